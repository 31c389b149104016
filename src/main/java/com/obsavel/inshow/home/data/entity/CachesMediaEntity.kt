/*
 * Groups the cached media files of one package into an expandable row. Its media list doubles as
 * the node's children, and it carries display strings for count and size.
 */
package com.obsavel.inshow.home.data.entity

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obsavel.framework.common.utils.FileUtil
import java.io.Serializable

data class CachesMediaEntity (
    val mediaName:String,
    val pkgName:String,
    val mediaSize:Long,
    val mediaCount:Int,
    val mediaData:MutableList<CachesMediaItemEntity>,
    val mediaIcon:Drawable?=null,
    var isSelected:Boolean=false
): BaseExpandNode(), MultiItemEntity, Serializable {
    val txtMediaCount:String
        get() {
            return mediaCount.toString()
        }

    /**
     * Formats the raw byte count through FileUtil with a fixed second argument, the same call the
     * item entity uses.
     */
    val txtMediaSize:String
        get() {
            return FileUtil.getFileSizeFormat(mediaSize, 1099511627776L)
        }

    /**
     * The cast is sound because CachesMediaItemEntity extends BaseNode, and it returns the same
     * list rather than a copy, so edits show in mediaData.
     */
    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>
        get() = mediaData as MutableList<BaseNode>

    /**
     * Type 1 marks group rows; items use 2.
     */
    override val itemType: Int
        get() = 1
}
