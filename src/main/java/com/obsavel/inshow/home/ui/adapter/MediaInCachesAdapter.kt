/*
 * Shows a two-level list in which each app row expands to the files under it. init registers the
 * two node providers, and getItemType picks one from each node's own itemType. A node's itemType
 * must therefore be 1 or 2 and match its class, or the cast in convert fails. Both rows draw their
 * checkbox from the entity's isSelected; the adapter itself never changes a selection.
 */
package com.obsavel.inshow.home.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.inshow.home.data.entity.CachesMediaEntity
import com.obsavel.inshow.home.data.entity.CachesMediaItemEntity

/**
 * App-cache media of one kind, grouped by app: an app row (CachesMediaEntity, type 1) expands to
 * its files (CachesMediaItemEntity, type 2). Clicks go to the listeners set on the adapter.
 */
class MediaInCachesAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(AppNodeProvider())
        addNodeProvider(MediaNodeProvider())
    }

    /**
     * Every node on the list must implement MultiItemEntity; any other BaseNode throws
     * ClassCastException here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        (data[position] as MultiItemEntity).itemType

    private class AppNodeProvider : BaseNodeProvider() {
        override val itemViewType = 1
        override val layoutId = R.layout.home_item_media_caches_folder_node

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val app = item as CachesMediaEntity
            helper.setImageDrawable(R.id.ivApp, app.mediaIcon)
            helper.setText(R.id.tvApp, app.mediaName)
            // txtMediaCount is already formatted text and fills the placeholder of the count
            // string.
            helper.setText(R.id.tvMediaCount, context.getString(R.string.media_cleanup_files, app.txtMediaCount))
            helper.setText(R.id.tvMediaSize, app.txtMediaSize)
            // The same pair of drawables marks selection on both levels, so an app row and its
            // files read alike.
            helper.setImageResource(R.id.cbAppFirst, if (app.isSelected) R.drawable.ic_app_select else R.drawable.ic_app_unselect)
        }

        // Expand, collapse and a child's click redraw the app row with a payload.
        override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) = convert(helper, item)
    }

    private class MediaNodeProvider : BaseNodeProvider() {
        override val itemViewType = 2
        override val layoutId = R.layout.home_item_media_in_caches

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val media = item as CachesMediaItemEntity
            // When a file has both a mediaUri and a mediaPath, the URI is loaded and the path is
            // ignored.
            Glide.with(context).load(media.mediaUri ?: media.mediaPath).into(helper.getView(R.id.itemMedia))
            helper.setText(R.id.tvMediaName, media.mediaName)
            helper.setText(R.id.tvMediaSize, media.txtMediaSize)
            helper.setImageResource(R.id.cbAppSecond, if (media.isSelected) R.drawable.ic_app_select else R.drawable.ic_app_unselect)
        }
    }
}
