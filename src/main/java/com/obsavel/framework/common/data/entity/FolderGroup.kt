/*
 * One folder's file count and preview files. fileCount simply returns count.
 */
package com.obsavel.framework.common.data.entity

/**
 * 数据恢复扫描结果按文件夹分组; "All" 组包含全部文件
 */
data class FolderGroup(
    val folderName: String,
    val count: Int,
    val previewFiles: List<RecoverableFile>,
    val selectedCount: Int = 0
) {
    val fileCount: Int
        get() = count
}
