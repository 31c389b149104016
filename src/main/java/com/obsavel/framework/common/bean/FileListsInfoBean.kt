package com.obsavel.framework.common.bean

import java.util.ArrayList

/**
 * @Description 文件列表数据
 */
data class FileListsInfoBean(
    var fileLevel: Int,
    var fileSize: Long,
    var filesList: ArrayList<FilesInfoBean>
)
