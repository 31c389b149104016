/*
 * A leaf list node for one file: childNode is always null, and new instances start selected.
 */
package com.obsavel.framework.common.bean

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Description 单个垃圾文件(叶子节点)
 */
data class FileInfoBean(
    var filePath: String,
    var fileSize: Long,
    var isSelected: Boolean = true,
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
