/*
 * Shows one item of a similar group large, with the group's thumbnails in a horizontal strip. The
 * group arrives as paths; size is read from each file. Both initData and onCurrentDeleted show an
 * item by calling the player listener's onItemChildClick, the same path a thumbnail tap takes.
 * showPreview releases any previous player, then loads a picture with Glide or builds an AvPlayer
 * bound to the video surface. The single-delete coroutine at the end deletes the item whose path
 * equals mPath and, on success, calls onCurrentDeleted on the main thread.
 */
package com.obsavel.module_galleryclean.ui

import android.view.SurfaceHolder
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.module_galleryclean.adapter.SimilarPreviewPicAdapter
import com.obsavel.module_galleryclean.databinding.GallerySimilarPreviewActivityBinding
import com.obsavel.module_galleryclean.utils.GalleryMediaLoader
import hl.productor.aveditor.avplayer.AvPlayer
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** One item of a similar group large, the group's thumbnails below; videos play in place. */
@Route(path = "/gallery/similar_preview")
class GallerySimilarPreviewActivity : BaseActivity<GallerySimilarPreviewActivityBinding, BaseViewModel>() {
    companion object {
        const val KEY_PATHS = "paths"
        const val KEY_INDEX = "index"
        const val KEY_FROM = "from"

        /**
         * Returns the stored path unchanged; the player is given this value as its data source.
         */
        fun getFilePath(info: ImageDetailInfo): String = info.path
    }

    override val viewModel: BaseViewModel by viewModels()
    override fun layoutResId() = R.layout.gallery_similar_preview_activity
    override fun viewModelId() = BR.viewModel

    val adapter = SimilarPreviewPicAdapter()
    /**
     * At most one player exists: every new preview and onDestroy go through releasePlayer first.
     */
    var avPlayer: AvPlayer? = null
    var mIndex = 0
    /**
     * The path the current item is compared against, both by onCurrentDeleted and by the delete
     * coroutine.
     */
    var mPath: String = ""
    /**
     * Any missing extra means photo mode, so videos are played only when the caller passes
     * TYPE_SIMILAR_VIDEO.
     */
    val mFrom: String by lazy { intent.getStringExtra(KEY_FROM) ?: GallerySimilarCleanActivity.TYPE_SIMILAR_PHOTO }
    private val playerListener = SimilarPreviewPlayerListener(this)
    private var surfaceCallback: SurfaceHolder.Callback? = null

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Thumbnail taps go to the same listener that initData and onCurrentDeleted call directly,
        // so every way of switching items takes one path.
        adapter.setOnItemChildClickListener(playerListener)
        binding.llDelete.setOnClickListener(SimilarPreviewClickListener(this, 0))
        binding.ivPlay.setOnClickListener(SimilarPreviewClickListener(this, 1))
    }

    override fun initData() {
        val items = intent.getStringArrayListExtra(KEY_PATHS).orEmpty().map { path ->
            ImageDetailInfo().apply {
                this.path = path
                // File.length returns 0 for a file that does not exist.
                size = File(path).length()
            }
        }
        adapter.setList(items)
        // Clamps the index into the list. For example, 5 items with index 9 give 4, and an empty
        // list gives 0.
        mIndex = intent.getIntExtra(KEY_INDEX, 0).coerceIn(0, (items.size - 1).coerceAtLeast(0))
        // With no items nothing is shown, and the screen stays without a preview.
        if (items.isNotEmpty()) playerListener.onItemChildClick(adapter, binding.recyclerView, mIndex)
    }

    /** Shows [item] large: a picture in the photo view, a video in the player. */
    fun showPreview(item: ImageDetailInfo) {
        // Releases the previous player and removes its surface callback before a new item is
        // shown.
        releasePlayer()
        // The mode comes from the extra, not from the file, so every item in one preview is
        // treated the same way.
        val video = mFrom == GallerySimilarCleanActivity.TYPE_SIMILAR_VIDEO
        binding.photoView.visibility = if (video) View.GONE else View.VISIBLE
        binding.clVideo.visibility = if (video) View.VISIBLE else View.GONE
        // Resets the play button to its unselected state for the new item.
        binding.ivPlay.isSelected = false
        if (!video) {
            Glide.with(this).load(item.path).into(binding.photoView)
            return
        }
        val player = AvPlayer()
        avPlayer = player
        player.setOnPreparedListener(playerListener)
        player.setOnCompletionListener(playerListener)
        // A failure in setDataSource or display setup stops the block quietly. The player stays in
        // avPlayer unprepared, and releasePlayer frees it later.
        runCatching {
            player.setDataSource(getFilePath(item))
            val holder = binding.ivCover.holder
            // Binds at once if the surface already exists; otherwise the callback below binds it
            // when the surface is created.
            if (holder.surface?.isValid == true) player.setDisplay(holder)
            // The callback is stored so releasePlayer can remove it, and a later surfaceCreated
            // then never reaches a released player.
            surfaceCallback = object : SurfaceHolder.Callback {
                override fun surfaceCreated(h: SurfaceHolder) = player.setDisplay(h)
                override fun surfaceChanged(h: SurfaceHolder, format: Int, width: Int, height: Int) {}
                override fun surfaceDestroyed(h: SurfaceHolder) {}
            }.also { holder.addCallback(it) }
            player.prepareAsync()
        }
    }

    /** After the current file is deleted: shows the next item, or closes when none is left. */
    fun onCurrentDeleted() {
        // Looks the item up by path, because the adapter list may have changed since it was shown.
        val position = adapter.data.indexOfFirst { it.path == mPath }
        // A path that is not found gives -1; nothing is removed then, and the clamp below shows
        // item 0.
        if (position >= 0) adapter.removeAt(position)
        if (adapter.data.isEmpty()) {
            finish()
            return
        }
        // The next item slides into the freed position. For example, with 3 items and the one at
        // index 2 deleted, 2 remain and index 1 is shown.
        playerListener.onItemChildClick(adapter, binding.recyclerView, position.coerceIn(0, adapter.data.size - 1))
    }

    private fun releasePlayer() {
        // Removes the callback before releasing, so a surfaceCreated arriving afterwards cannot
        // call setDisplay on a released player.
        surfaceCallback?.let { binding.ivCover.holder.removeCallback(it) }
        surfaceCallback = null
        // Both references are cleared, so a second call does nothing.
        avPlayer?.release()
        avPlayer = null
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }
}

/** Deletes the previewed file. */
fun SimilarSingleDeleteCoroutine(activity: GallerySimilarPreviewActivity): suspend CoroutineScope.() -> Unit = {
    val item = activity.adapter.data.firstOrNull { it.path == activity.mPath }
    if (item != null && GalleryMediaLoader.delete(activity, item)) withMainContext { activity.onCurrentDeleted() }
}
