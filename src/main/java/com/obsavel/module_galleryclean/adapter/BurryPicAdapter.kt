/*
 * Fills each grid cell from an ImageDetailInfo: Glide loads the thumbnail from its path, the state
 * icon follows isSelect and the size text shows the formatted byte count. Taps on the state icon
 * reach the owner through the adapter's child-click listener, because init registers that view id.
 */
package com.obsavel.module_galleryclean.adapter

import android.text.format.Formatter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.common.rateusutils.DialogClickDispatcher

/** Photo grid of the blurry / screenshot / GPS / all-photos list; the state icon toggles the selection. */
class BurryPicAdapter : BaseQuickAdapter<ImageDetailInfo, BaseViewHolder>(R.layout.gallery_item_burry_pic_detail) {
    init {
        addChildClickViewIds(R.id.img_file_detail_state)
    }

    override fun convert(holder: BaseViewHolder, item: ImageDetailInfo) {
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.iv_thumb))
        // Set on every bind, so a recycled cell never keeps another photo's icon.
        holder.setImageResource(R.id.img_file_detail_state, if (item.isSelect) R.drawable.ic_photo_select else R.drawable.ic_photo_unselect)
        // A null size is shown as 0 bytes.
        holder.setText(R.id.tv_size, Formatter.formatFileSize(context, item.size ?: 0L))
        // A photo with a location (the GPS list) shows its longitude and latitude when tapped.
        holder.itemView.setOnClickListener(if (item.lng.isNullOrEmpty()) null else DialogClickDispatcher(6, this, item))
    }
}
