/*
 * Shows private album media as date sections for the RecyclerView node adapter. groupByDate turns
 * a flat list into expanded AlbumHeaderNode items whose children are the media, and the adapter
 * flattens them into header and media rows. The two providers bind those rows by the view type
 * that getItemType returns. Check boxes show only when the showCheck lambda returns true.
 */
package com.obsavel.moudule_privatealbum.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.moudule_privatealbum.bean.AlbumHeaderNode
import java.io.File

/**
 * Media grouped under date headers, for the picker and the album's tabs. showCheck decides whether
 * the check boxes show (the picker always, the album only in select mode).
 */
class AlbumNodeAdapter(private val showCheck: () -> Boolean) : BaseNodeAdapter() {

    init {
        // Each provider's itemViewType must equal a value that getItemType returns, or its rows
        // would have no provider.
        addNodeProvider(HeaderProvider())
        addNodeProvider(MediaProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        if (data[position] is AlbumHeaderNode) TYPE_HEADER else TYPE_MEDIA

    private inner class HeaderProvider : BaseNodeProvider() {
        override val itemViewType = TYPE_HEADER
        override val layoutId = R.layout.album_section_item

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val header = item as AlbumHeaderNode
            helper.setText(R.id.tvAlbumDate, header.date)
            helper.getView<ImageView>(R.id.cbAlbumHeader).apply {
                // showCheck is read on every bind, so after the mode changes the rows need a
                // rebind before the boxes show or hide.
                visibility = if (showCheck()) View.VISIBLE else View.GONE
                setImageResource(if (header.isChecked) R.drawable.ic_photo_select else R.drawable.ic_photo_unselect)
            }
        }
    }

    private inner class MediaProvider : BaseNodeProvider() {
        override val itemViewType = TYPE_MEDIA
        override val layoutId = R.layout.album_item_media_single

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val media = item as PrivateAlbumInfo
            helper.getView<ImageView>(R.id.cbAlbumItem).apply {
                visibility = if (showCheck()) View.VISIBLE else View.GONE
                setImageResource(if (media.isSelect) R.drawable.ic_photo_select else R.drawable.ic_photo_unselect)
            }
            // The duration text is filled only for mediatype 0, from time truncated to Int; other
            // types get an empty label so a recycled row shows no old text.
            helper.setText(R.id.tvDuration, if (media.mediatype == 0) TimeUtil.formatTime(media.time.toInt()) else "")
            // A null path skips the Glide load entirely.
            media.path?.let { Glide.with(context).load(File(it)).into(helper.getView(R.id.ivThumb)) }
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_MEDIA = 1

        /** Media in the given order, a header before each new date. */
        @JvmStatic
        fun groupByDate(list: List<PrivateAlbumInfo>): MutableList<BaseNode> =
            list.groupBy { it.date }.map { (date, items) ->
                AlbumHeaderNode(date, items.toMutableList<BaseNode>()) as BaseNode
            }.toMutableList()
    }
}
