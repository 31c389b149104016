/*
 * A date section node for the album lists, expanded from the start so its media rows show as soon
 * as it is added.
 */
package com.obsavel.moudule_privatealbum.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** A date header of the album lists; its children are the date's PrivateAlbumInfo items. */
class AlbumHeaderNode(val date: String?, override val childNode: MutableList<BaseNode>?) : BaseExpandNode() {
    /**
     * Whether the section's check box is drawn as checked.
     */
    var isChecked = false
    var selectCount = 0

    init {
        isExpanded = true
    }
}
