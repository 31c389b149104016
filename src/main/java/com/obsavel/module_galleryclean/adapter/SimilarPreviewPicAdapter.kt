/*
 * Lists the thumbnails of one group and frames the one whose position equals selectPosition.
 * setSelectPosition moves the frame and redraws every item, and taps on a thumbnail reach the
 * owner as child clicks.
 */
package com.obsavel.module_galleryclean.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.ImageDetailInfo

/** Thumbnails of the previewed group; the shown one is framed. */
class SimilarPreviewPicAdapter : BaseQuickAdapter<ImageDetailInfo, BaseViewHolder>(R.layout.gallery_similar_preview_pic_item) {
    /**
     * Starts at 0, so the first thumbnail is framed before any call.
     */
    private var selectPosition = 0

    init {
        addChildClickViewIds(R.id.iv_preview_thumb)
    }

    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ImageDetailInfo) {
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.iv_preview_thumb))
        holder.getView<View>(R.id.fl_selected).isSelected = getItemPosition(item) == selectPosition
    }
}
