/*
 * Represents one group in an expandable tree list and derives its selected size and selection
 * state from its child files. When filesList is empty, the group's own fileSize and isSelected are
 * used. Otherwise only the children's flags count, and the group's own isSelected is ignored.
 */
package com.obsavel.framework.common.bean

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obsavel.framework.common.R
import com.obsavel.framework.core.base.BaseApplication
import java.util.ArrayList

/**
 * Description 文件信息数据，可包含子文件列表
 */
data class FilesInfoBean(
    var fileType: Int,
    var fileSize: Long,
    var fileSizeString: String = "",
    var fileIcon: Drawable?,
    var fileName: String = "sss",
    var filesList: ArrayList<FileInfoBean>,
    override var childNode: MutableList<BaseNode>?,
    var selectedFileSize: Long = 0L,
    var isSelected: Boolean = true,
    var canExpand: Boolean = false,
    var description: String = BaseApplication.getInstance().getString(R.string.needs_cleanup),
) : BaseExpandNode() {

    /**
     * 计算选中文件的总大小；没有子文件时按自身的选中状态计算
     */
    fun getSelectedSize(): Long {
        var selectSize = 0L
        if (filesList.isEmpty()) {
            if (isSelected) {
                selectSize = fileSize
            }
        } else {
            //累加选中的子文件大小
            filesList.forEach {
                if (it.isSelected) {
                    selectSize += it.fileSize
                }
            }
        }
        return selectSize
    }

    fun hasSelected(): Boolean? {
        var selectCount = 0
        if (filesList.isEmpty()) {
            return isSelected
        } else {
            filesList.forEach {
                if (it.isSelected) {
                    selectCount++
                }
            }

            // The selection has three states: true when every child is selected, null when none
            // is, and false for a partial selection. For example, 1 of 3 selected returns false.
            return if (selectCount == filesList.size) {
                true
            } else if (selectCount == 0) {
                null
            } else {
                false
            }
        }
    }
}
