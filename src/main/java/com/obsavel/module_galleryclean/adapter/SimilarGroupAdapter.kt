/*
 * Shows a list of photo groups, one row each: a title built from the group's count, the group's
 * total size and a three-column grid of its photos. The inner SimilarPicAdapter holds the group
 * list itself as its data, so positions in its listeners index that same list. The select icon
 * calls activity.toggle with the photo, and a tap on the cell calls activity.openPreview with the
 * group and position.
 */
package com.obsavel.module_galleryclean.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.module_galleryclean.ui.GallerySimilarCleanActivity

/** One row per similar group; its items in a grid, the first (the best) tagged. */
class SimilarGroupAdapter(private val activity: GallerySimilarCleanActivity) :
    BaseQuickAdapter<MutableList<ImageDetailInfo>, BaseViewHolder>(R.layout.gallery_item_similar_lay) {

    override fun convert(holder: BaseViewHolder, item: MutableList<ImageDetailInfo>) {
        holder.setText(R.id.tv_group_title, context.getString(R.string.gallery_group_title, item.size))
        // Null sizes count as zero: sizes of 2 MB, null and 1 MB give a 3 MB total.
        holder.setText(R.id.tv_group_size, Formatter.formatFileSize(context, item.sumOf { it.size ?: 0L }))
        val rv = holder.getView<RecyclerView>(R.id.rv_group)
        // A fresh layout manager and adapter on each bind keep a recycled row from showing the
        // previous group.
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = SimilarPicAdapter(activity, item)
    }

    class SimilarPicAdapter(private val activity: GallerySimilarCleanActivity, private val group: MutableList<ImageDetailInfo>) :
        BaseQuickAdapter<ImageDetailInfo, BaseViewHolder>(R.layout.gallery_item_similar_pic_detail, group) {
        init {
            addChildClickViewIds(R.id.iv_select)
            setOnItemChildClickListener { _, _, position -> activity.toggle(group[position]) }
            setOnItemClickListener { _, _, position -> activity.openPreview(group, position) }
        }

        override fun convert(holder: BaseViewHolder, item: ImageDetailInfo) {
            Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.iv_thumb))
            holder.setImageResource(R.id.iv_select, if (item.isSelect) R.drawable.ic_photo_select else R.drawable.ic_photo_unselect)
            // The tag shows where indexOf gives 0, that is on the group's first element.
            holder.getView<View>(R.id.rl_best_tag).visibility = if (group.indexOf(item) == 0) View.VISIBLE else View.GONE
        }
    }
}
