/*
 * Lists the device's videos and lets the user pick some to delete or open one for compression.
 * VideoCleanViewModel loads the list on IO and posts it, and the observer swaps the scan progress
 * for the list and fills the adapter. Selection lives in each item's isSelect flag, which the
 * select icon toggles; updateSelectedView recomputes the delete button from it after every change.
 * Deleting runs on IO and then reloads, so the observer redraws the list.
 */
package com.obsavel.module_galleryclean.ui.video

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.module_galleryclean.databinding.GalleryActivityVideoCleanBinding
import com.obsavel.module_galleryclean.ui.GalleryVideoCompressActivity
import com.obsavel.module_galleryclean.utils.GalleryMediaLoader

/** Video clean: the device's videos; select and delete them, or tap one to compress it. */
@Route(path = "/gallery/video_clean")
class GalleryVideoCleanActivity : BaseActivity<GalleryActivityVideoCleanBinding, VideoCleanViewModel>() {
    override val viewModel: VideoCleanViewModel by viewModels()
    override fun layoutResId() = R.layout.gallery_activity_video_clean
    override fun viewModelId() = BR.viewModel

    /**
     * The adapter's data is the only record of what is selected; selected() and updateSelectedView
     * read it directly.
     */
    val adapter = VideoAdapter()

    override fun initView() {
        super.initView()
        binding.includeToolbar.toolbar.setTitle(R.string.gallery_video_clean)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only taps on the select icon toggle selection; a tap anywhere else on the row opens
        // compression instead.
        adapter.addChildClickViewIds(R.id.iv_video_select)
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.data[position].isSelect = !adapter.data[position].isSelect
            adapter.notifyItemChanged(position)
            updateSelectedView()
        }
        adapter.setOnItemClickListener { _, _, position ->
            routeTo("/gallery/video_compress") { withString(GalleryVideoCompressActivity.KEY_VIDEO_PATH, adapter.data[position].path) }
        }
        binding.btnDelete.setOnClickListener { confirmDelete() }
        // The list stays hidden until the first posted result arrives in the observer.
        binding.groupContent.visibility = View.GONE
        binding.btnScan.setProgress(0)
        // Run once before any data arrives, so the button starts disabled with a count of zero.
        updateSelectedView()
    }

    /**
     * Called again after each delete, so the same observer handles the first load and every
     * refresh.
     */
    override fun initData() = viewModel.loadVideos(this)

    override fun initObserver() {
        viewModel.videos.observe(this) { list ->
            binding.btnScan.setProgress(100)
            binding.flScan.visibility = View.GONE
            binding.groupContent.visibility = View.VISIBLE
            // setList replaces the whole list rather than merging, so the rows match the newest
            // query.
            adapter.setList(list)
            updateSelectedView()
        }
    }

    private fun selected() = adapter.data.filter { it.isSelect }

    /**
     * The label shows both count and total size; a null size counts as 0, so items of 1 MB and
     * unknown size give "2" and 1 MB.
     */
    fun updateSelectedView() {
        val selected = selected()
        binding.btnDelete.isEnabled = selected.isNotEmpty()
        binding.btnDelete.text = getString(
            R.string.gallery_delete_selected_size, selected.size, Formatter.formatFileSize(this, selected.sumOf { it.size ?: 0L })
        )
    }

    private fun confirmDelete() {
        // The selection is captured when the dialog opens; the same items are deleted on
        // confirmation.
        val selected = selected()
        MaterialDialog(this).show {
            title(R.string.delete_selected)
            message(text = getString(R.string.items_removed_from_device, selected.size))
            positiveButton(R.string.delete) {
                launchOnIO {
                    // Each item's delete result is ignored; the reload shows whatever is still on
                    // disk and in MediaStore.
                    selected.forEach { GalleryMediaLoader.delete(this@GalleryVideoCleanActivity, it) }
                    viewModel.loadVideos(this@GalleryVideoCleanActivity)
                }
            }
            negativeButton(R.string.cancel)
        }
    }

    class VideoAdapter : BaseQuickAdapter<ImageDetailInfo, BaseViewHolder>(R.layout.gallery_item_video_clean) {
        override fun convert(holder: BaseViewHolder, item: ImageDetailInfo) {
            // Glide takes the thumbnail straight from the file path.
            Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.iv_thumb))
            holder.setText(R.id.tv_video_name, item.name)
            holder.setText(R.id.tv_video_size, Formatter.formatFileSize(context, item.size ?: 0L))
            // The icon follows isSelect, so changing the flag needs notifyItemChanged to redraw
            // the row.
            holder.setImageResource(R.id.iv_video_select, if (item.isSelect) R.drawable.ic_photo_select else R.drawable.ic_photo_unselect)
        }
    }
}
