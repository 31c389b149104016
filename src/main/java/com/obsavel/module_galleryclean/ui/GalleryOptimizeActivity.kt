/*
 * Offers two scans, all photos and screenshots, each bound to a card. A card's
 * OptimizeClickListener is given an index, 0 or 1. The two coroutine builders at the end count
 * matching photos off the main thread, then call openList on the main thread. openList writes the
 * count into the card's label and routes to the photo list of that type, which runs its own query
 * again.
 */
package com.obsavel.module_galleryclean.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.module_galleryclean.databinding.GalleryOptmizeActivityBinding
import com.obsavel.module_galleryclean.ui.GalleryBurryCleanActivity.Companion.ImageType
import com.obsavel.module_galleryclean.utils.GalleryMediaLoader
import kotlinx.coroutines.CoroutineScope

/** Photo optimize: "all photos" or "screenshots"; each scans, then opens the list of that type. */
@Route(path = "/gallery/optimize")
class GalleryOptimizeActivity : BaseActivity<GalleryOptmizeActivityBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()
    override fun layoutResId() = R.layout.gallery_optmize_activity
    override fun viewModelId() = BR.viewModel

    override fun initView() {
        super.initView()
        binding.includeToolbar.toolbar.setTitle(R.string.gallery_photo_optimize)
        // Index 0 for the all-photos card and 1 for the screenshots card; OptimizeClickListener
        // receives this index.
        binding.cvAllPhotos.setOnClickListener(OptimizeClickListener(this, 0))
        binding.cvScreenshots.setOnClickListener(OptimizeClickListener(this, 1))
    }

    /** Shows the count found by the scan and opens the list of [type]. */
    fun openList(type: ImageType, count: Int) {
        // Only TYPE_PHOTO_SS updates the screenshot label; every other type writes to the
        // all-photos label.
        val text = if (type == ImageType.TYPE_PHOTO_SS) binding.tvScreenshotCount else binding.tvAllCount
        text.text = getString(R.string.gallery_photo_count, count)
        // The list screen receives only the type, not the count or the photos, and queries again
        // when it opens.
        routeTo("/gallery/burry_clean") { withString(GalleryBurryCleanActivity.KEY_IMAGE_TYPE, type.name) }
    }
}

/**
 * Counts every photo the loader returns, then switches to the main thread to update the label and
 * navigate.
 */
fun OptimizeAllCoroutine(activity: GalleryOptimizeActivity): suspend CoroutineScope.() -> Unit = {
    val count = GalleryMediaLoader.query(activity).size
    withMainContext { activity.openList(ImageType.TYPE_PHOTO, count) }
}

/**
 * Counts only the photos that isScreenshot accepts. For example, 200 photos of which 15 are
 * screenshots give 15.
 */
fun OptimizeScreenshotCoroutine(activity: GalleryOptimizeActivity): suspend CoroutineScope.() -> Unit = {
    val count = GalleryMediaLoader.query(activity).count { GalleryMediaLoader.isScreenshot(it) }
    withMainContext { activity.openList(ImageType.TYPE_PHOTO_SS, count) }
}
