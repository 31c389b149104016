/*
 * Lists the device photos of one category, selected through an intent extra, in a three-column
 * grid and lets the user select and act on them. initData shows the loading overlay and calls
 * loadImages on the IO dispatcher. loadImages queries and filters the photos, then hands the list
 * to showImages on the main thread. Selection state lives in picInfoBean and is shared with the
 * click listeners and the two action lambdas at the end. After a delete or a location strip, those
 * lambdas call loadImages again, so the list and the selection are rebuilt from the media store.
 */
package com.obsavel.module_galleryclean.ui

import android.text.format.Formatter
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.module_galleryclean.adapter.BurryPicAdapter
import com.obsavel.module_galleryclean.bean.PicInfoBean
import com.obsavel.module_galleryclean.databinding.GalleryBurryCleanActivityBinding
import com.obsavel.module_galleryclean.utils.GalleryMediaLoader
import kotlinx.coroutines.CoroutineScope

/** Photo list of one [ImageType]: select photos, then delete them (or strip their location for GPS). */
@Route(path = "/gallery/burry_clean")
class GalleryBurryCleanActivity : BaseActivity<GalleryBurryCleanActivityBinding, BaseViewModel>() {
    companion object {
        const val KEY_IMAGE_TYPE = "image_type"

        enum class ImageType { TYPE_PHOTO, TYPE_PHOTO_SS, TYPE_PHOTO_GPS, TYPE_PHOTO_BLURRY }
    }

    override val viewModel: BaseViewModel by viewModels()
    override fun layoutResId() = R.layout.gallery_burry_clean_activity
    override fun viewModelId() = BR.viewModel

    val imageType: ImageType by lazy {
        // The !! throws for a missing extra and valueOf throws for an unknown name; runCatching
        // turns both cases into TYPE_PHOTO. The extra must be an exact enum constant name, such as
        // "TYPE_PHOTO_GPS".
        runCatching { ImageType.valueOf(intent.getStringExtra(KEY_IMAGE_TYPE)!!) }.getOrDefault(ImageType.TYPE_PHOTO)
    }
    val picInfoBean = PicInfoBean()
    val adapter = BurryPicAdapter()
    var imageList: List<ImageDetailInfo?>? = null

    override fun initView() {
        super.initView()
        toolbar?.setTitle(
            when (imageType) {
                ImageType.TYPE_PHOTO -> R.string.gallery_all_photos
                ImageType.TYPE_PHOTO_SS -> R.string.gallery_screenshots
                ImageType.TYPE_PHOTO_GPS -> R.string.gallery_gps_photos
                ImageType.TYPE_PHOTO_BLURRY -> R.string.gallery_blurry_photos
            }
        )
        // Three columns: 10 photos fill 4 rows, the last holding one photo.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(MediaAndItemClickListener(this))
        binding.btnDelete.setOnClickListener(BurryCleanClickListener(this, 0))
        binding.rlSelectAll.setOnClickListener {
            // Before the first load imageList is null, so the comparison is false and mode 2 is
            // passed.
            val all = picInfoBean.selectedList.size == imageList?.size
            BurryCleanClickListener(this, if (all) 1 else 2).onClick(it)
        }
        // Sets the button state before any data arrives, so delete starts disabled with a count of
        // 0.
        updateSelectedView()
    }

    override fun initData() {
        binding.flLoading.visibility = View.VISIBLE
        // The overlay stays visible until showImages hides it on the main thread.
        launchOnIO { loadImages() }
    }

    /** Reads the photos of this screen's type, then shows them (or the empty view). */
    suspend fun loadImages() {
        // The whole media store is queried on every call, and each category filter runs over the
        // full result.
        val list = GalleryMediaLoader.query(this).filter {
            when (imageType) {
                ImageType.TYPE_PHOTO -> true
                ImageType.TYPE_PHOTO_SS -> GalleryMediaLoader.isScreenshot(it)
                // Keeps only photos for which readGps returns true. Once a photo's location has
                // been stripped, it drops out on the next reload.
                ImageType.TYPE_PHOTO_GPS -> GalleryMediaLoader.readGps(it)
                ImageType.TYPE_PHOTO_BLURRY -> GalleryMediaLoader.isBlurry(it)
            }
        }
        // View changes must happen on the main thread, so the filtered list is passed back there.
        withMainContext { showImages(list) }
    }

    private fun showImages(list: List<ImageDetailInfo>) {
        imageList = list
        // Drops selected entries that are no longer in the new list, such as photos that were just
        // deleted, so the selection never refers to items that are not shown.
        picInfoBean.selectedList.retainAll(list)
        // The size is recomputed rather than adjusted, and a null size counts as 0. For example,
        // sizes of 2 MB and null add up to 2 MB.
        picInfoBean.selectedSize = picInfoBean.selectedList.sumOf { it.size ?: 0L }
        adapter.setList(list)
        binding.flLoading.visibility = View.GONE
        // The empty view and the content group are mutually exclusive: exactly one of them is
        // visible.
        binding.emptyLayout.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.groupContent.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        updateSelectedView()
    }

    /** Button text and state from the selection. */
    fun updateSelectedView() {
        val count = picInfoBean.selectedList.size
        // With nothing selected the action button cannot be pressed.
        binding.btnDelete.isEnabled = count > 0
        // GPS mode only removes location data and frees no space, so the label shows the count
        // only. The other modes also show the total size, formatted by Formatter.
        binding.btnDelete.text = if (imageType == ImageType.TYPE_PHOTO_GPS) {
            getString(R.string.gallery_remove_location, count)
        } else {
            getString(R.string.gallery_delete_selected_size, count, Formatter.formatFileSize(this, picInfoBean.selectedSize))
        }
        // Requires count > 0, so an empty list shows "select all" rather than "deselect all".
        val all = count > 0 && count == imageList?.size
        binding.tvSelectAll.setText(if (all) R.string.gallery_deselect_all else R.string.gallery_select_all)
    }
}

/** Strips the location from the selected photos' EXIF, then reloads the GPS list. */
fun RemoveGpsMsgAction(activity: GalleryBurryCleanActivity): suspend CoroutineScope.() -> Unit = {
    activity.picInfoBean.selectedList.toList().forEach {
        // The loop walks a snapshot taken with toList, so changes to the selection while it runs
        // do not affect it. loadImages runs only after every photo has been processed.
        com.obsavel.framework.common.utils.ImageLocationUtils.removeImageGpsMsg(it.path)
    }
    activity.loadImages()
}

/** Deletes the selected photos, then reloads the list. */
fun DeleteImageAction(activity: GalleryBurryCleanActivity): suspend CoroutineScope.() -> Unit = {
    activity.picInfoBean.selectedList.toList().forEach { GalleryMediaLoader.delete(activity, it) }
    activity.loadImages()
}
