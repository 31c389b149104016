/*
 * Describes one cached media file as a leaf row under CachesMediaEntity. Path, Uri and type are
 * optional, and it has its own selection flag.
 */
package com.obsavel.inshow.home.data.entity

import android.net.Uri
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obsavel.framework.common.utils.FileUtil
import kotlinx.parcelize.Parcelize
import java.io.Serializable

//mediaPath,mediaUri,mediaType可以为空
// Parcelable, as the preview routes carry it and its Uri is Parcelable, not Serializable.
@Parcelize
data class CachesMediaItemEntity(
    val mediaName:String,
    val mediaSize:Long,
    val mediaPath:String?=null,
    val mediaUri:Uri?=null,
    val mediaType:String?=null,
    var isSelected:Boolean=false
): BaseNode(), MultiItemEntity, Serializable, Parcelable {
    /**
     * Null children make this a leaf node with nothing to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * Type 2 separates item rows from the group rows, which use type 1.
     */
    override val itemType: Int
        get() = 2

    /**
     * Uses the same formatting call as the group, so the sizes of groups and items read alike.
     */
    val txtMediaSize:String
        get() {
            return FileUtil.getFileSizeFormat(mediaSize, 1099511627776L)
        }

}
