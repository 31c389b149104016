package com.obsavel.inshow.home.data.entity

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obsavel.framework.common.utils.FileUtil
import java.io.Serializable

//mediaPath,mediaUri,mediaType可以为空
data class CachesMediaItemEntity(
    val mediaName:String,
    val mediaSize:Long,
    val mediaPath:String?=null,
    val mediaUri:Uri?=null,
    val mediaType:String?=null,
    var isSelected:Boolean=false
): BaseNode(), MultiItemEntity, Serializable {
    /**
     * Items are leaves; null means no deeper level to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * Type 2 keeps item rows distinct from group rows (type 1).
     */
    override val itemType: Int
        get() = 2

    val txtMediaSize:String
        get() {
            // Same format call as the group, so both show sizes alike.
            return FileUtil.getFileSizeFormat(mediaSize, 1099511627776L)
        }

}
