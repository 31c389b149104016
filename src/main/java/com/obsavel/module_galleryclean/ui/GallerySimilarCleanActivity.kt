/*
 * Finds groups of similar photos or videos with a dedup engine and lets the user select and delete
 * them. initData starts the engine chosen by the type extra. Progress callbacks update a text view
 * through runOnUiThread. On completion, showGroups turns each group's URIs into ImageDetailInfo
 * items, puts the engine's best pick first, and swaps them into similarGroupMap on the main
 * thread. Selection lives in picInfoBean and is changed by toggle and by the click listeners.
 * Deletes from this screen or from the preview both end in removeDeleted, which keeps groups,
 * selection and size consistent.
 */
package com.obsavel.module_galleryclean.ui

import android.net.Uri
import android.text.format.Formatter
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.lornelio.media.dedup.ImageSimilarityEngine
import com.lornelio.media.dedup.VideoSimilarityEngine
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.module_galleryclean.adapter.SimilarGroupAdapter
import com.obsavel.module_galleryclean.bean.PicInfoBean
import com.obsavel.module_galleryclean.databinding.GallerySimilarCleanActivityBinding
import com.obsavel.module_galleryclean.utils.GalleryMediaLoader
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Similar photos (or videos, extra [KEY_TYPE] = [TYPE_SIMILAR_VIDEO]): the dedup engine groups the
 * device's items, the best one of each group comes first and is kept by smart select.
 */
@Route(path = "/gallery/similar_clean")
class GallerySimilarCleanActivity : BaseActivity<GallerySimilarCleanActivityBinding, BaseViewModel>() {
    companion object {
        const val KEY_TYPE = "type"
        const val TYPE_SIMILAR_PHOTO = "type_similar_photo"
        const val TYPE_SIMILAR_VIDEO = "type_similar_video"
    }

    override val viewModel: BaseViewModel by viewModels()
    override fun layoutResId() = R.layout.gallery_similar_clean_activity
    override fun viewModelId() = BR.viewModel

    /**
     * Any missing extra means photos; any value other than TYPE_SIMILAR_VIDEO is also treated as
     * photos by the checks below.
     */
    val type: String by lazy { intent.getStringExtra(KEY_TYPE) ?: TYPE_SIMILAR_PHOTO }
    val picInfoBean = PicInfoBean()
    val adapter = SimilarGroupAdapter(this)
    /**
     * Keys are each group's index in the engine's output. Because dropped groups leave gaps, keys
     * can run 0, 2, 5; insertion order is the display order.
     */
    var similarGroupMap: MutableMap<Int, MutableList<ImageDetailInfo>> = linkedMapOf()
    /**
     * Holds whichever engine was started, typed as Closeable, so onDestroy can close either kind.
     */
    private var engine: Closeable? = null

    override fun initView() {
        super.initView()
        toolbar?.setTitle(if (type == TYPE_SIMILAR_VIDEO) R.string.gallery_similar_videos else R.string.gallery_similar_photos)
        findViewById<RecyclerView>(R.id.rv_similar).apply {
            layoutManager = LinearLayoutManager(this@GallerySimilarCleanActivity)
            adapter = this@GallerySimilarCleanActivity.adapter
        }
        findViewById<View>(R.id.btn_similar_delete).setOnClickListener(SimilarCleanClickListener(this, 0))
        findViewById<View>(R.id.btn_deselect).setOnClickListener(SimilarCleanClickListener(this, 1))
        findViewById<View>(R.id.btn_smart_select).setOnClickListener(SimilarCleanClickListener(this, 2))
        updateSelectedView()
    }

    override fun initData() {
        val progress = findViewById<TextView>(R.id.tv_similar_progress)
        // Callbacks may arrive off the main thread, so every text update is posted with
        // runOnUiThread. onStarted shows 0 of the total.
        val onStarted: (Int) -> Unit = { total -> runOnUiThread { progress.text = getString(R.string.gallery_scan_progress, 0, total) } }
        val onProgress: (Int, Int) -> Unit = { done, total -> runOnUiThread { progress.text = getString(R.string.gallery_scan_progress, done, total) } }
        if (type == TYPE_SIMILAR_VIDEO) {
            val e = VideoSimilarityEngine(this)
            engine = e
            // The best items are picked from the same groups that are shown, so each group's
            // keeper is among its own items.
            e.scanVideos(onStarted, onProgress) { groups -> showGroups(groups, e.pickBestFromGroups(groups)) }
        } else {
            val e = ImageSimilarityEngine(this)
            engine = e
            e.scanImages(onStarted, onProgress) { groups -> showGroups(groups, e.pickBestFromGroups(groups)) }
        }
    }

    /** On the engine's worker thread: turns the groups into items, the best one first. */
    private fun showGroups(groups: List<List<Uri>>, best: List<Uri>) {
        // Built locally and published to similarGroupMap only on the main thread, so the map is
        // never half-filled while the adapter reads it.
        val map = linkedMapOf<Int, MutableList<ImageDetailInfo>>()
        groups.forEachIndexed { index, group ->
            val keep = best.firstOrNull { it in group }
            // sortedBy is stable, so only the keeper moves. For example, [a, b, c] with keeper b
            // becomes [b, a, c]. URIs that detailOf cannot resolve are dropped.
            val items = group.sortedBy { if (it == keep) 0 else 1 }.mapNotNull { GalleryMediaLoader.detailOf(this, it) }
            // A group needs at least two resolved items to be shown. Two URIs where one fails to
            // resolve leave a single item, and the group is skipped.
            if (items.size > 1) map[index] = items.toMutableList()
        }
        runOnUiThread {
            similarGroupMap = map
            findViewById<TextView>(R.id.tv_similar_progress).text = getString(R.string.gallery_similar_groups, map.size)
            adapter.setList(map.values.toList())
            updateSelectedView()
        }
    }

    fun updateSelectedView() {
        val button = findViewById<Button>(R.id.btn_similar_delete)
        // Disabled while nothing is selected; the label shows the count and the formatted total
        // size.
        button.isEnabled = picInfoBean.selectedList.isNotEmpty()
        button.text = getString(
            R.string.gallery_delete_selected_size, picInfoBean.selectedList.size,
            Formatter.formatFileSize(this, picInfoBean.selectedSize)
        )
    }

    /** Toggles one item of a group. */
    fun toggle(item: ImageDetailInfo) {
        // The flag on the item and its membership in selectedList are flipped together, and the
        // adapter draws from the flag.
        item.isSelect = !item.isSelect
        if (item.isSelect) {
            picInfoBean.selectedList.add(item)
            // A null size counts as 0, which is the same rule used when the total is recomputed in
            // removeDeleted.
            picInfoBean.selectedSize += item.size ?: 0L
        } else {
            picInfoBean.selectedList.remove(item)
            picInfoBean.selectedSize -= item.size ?: 0L
        }
        // The whole adapter is redrawn, because an item's check state can appear in any group row.
        adapter.notifyDataSetChanged()
        updateSelectedView()
    }

    /** Opens the preview of one group at [index]. */
    fun openPreview(group: List<ImageDetailInfo>, index: Int) {
        // Passes paths only. The preview rebuilds items from them, reading each size from the
        // file.
        routeTo("/gallery/similar_preview") {
            withStringArrayList(GallerySimilarPreviewActivity.KEY_PATHS, ArrayList(group.map { it.path }))
            withInt(GallerySimilarPreviewActivity.KEY_INDEX, index)
            // The preview uses this type to decide between the photo view and the video player.
            withString(GallerySimilarPreviewActivity.KEY_FROM, this@GallerySimilarCleanActivity.type)
        }
    }

    /** Back from the preview: drops what its delete removed from disk. */
    override fun onResume() {
        super.onResume()
        // Files the preview deleted no longer exist on disk. On the first resume the map is empty,
        // so nothing is found.
        val gone = similarGroupMap.values.flatten().filter { !File(it.path).exists() }
        if (gone.isNotEmpty()) removeDeleted(gone)
    }

    /** After a delete: drops the deleted items, and groups left with one item; the selection keeps what is still shown. */
    fun removeDeleted(deleted: List<ImageDetailInfo>) {
        // Relies on equals of ImageDetailInfo, the same as the filter and retainAll calls below.
        similarGroupMap.values.forEach { it.removeAll(deleted) }
        // Drops groups left with fewer than two items. For example, deleting b from [a, b] leaves
        // [a], and the group goes away even though a still exists.
        similarGroupMap.entries.removeAll { it.value.size < 2 }
        // Any selected item that was in a dropped group also leaves the selection, so the delete
        // button never counts items that are not shown.
        picInfoBean.selectedList.retainAll(similarGroupMap.values.flatten())
        // The total is recomputed from the remaining selection; null sizes count as 0.
        picInfoBean.selectedSize = picInfoBean.selectedList.sumOf { it.size ?: 0L }
        adapter.setList(similarGroupMap.values.toList())
        findViewById<TextView>(R.id.tv_similar_progress).text = getString(R.string.gallery_similar_groups, similarGroupMap.size)
        updateSelectedView()
    }

    override fun onDestroy() {
        // The engine is closed before the activity's own teardown runs.
        engine?.close()
        super.onDestroy()
    }
}

/** Deletes the selected items of the similar groups. */
fun SimilarPreviewDeleteCoroutine(activity: GallerySimilarCleanActivity): suspend CoroutineScope.() -> Unit = {
    val deleted = activity.picInfoBean.selectedList.filter { GalleryMediaLoader.delete(activity, it) }
    withMainContext { activity.removeDeleted(deleted) }
}
