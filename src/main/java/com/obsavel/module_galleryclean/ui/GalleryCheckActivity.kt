/*
 * Entry screen that links to each photo and video cleaning screen. Each row's click routes by
 * path. The two similar-clean rows share one route and differ only in the type extra. The blurry
 * and GPS rows open the shared photo list and pass the enum constant's name, which that screen
 * parses back with valueOf.
 */
package com.obsavel.module_galleryclean.ui

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.module_galleryclean.databinding.GalleryCheckActivityBinding
import com.obsavel.module_galleryclean.ui.GalleryBurryCleanActivity.Companion.ImageType

/** The photo-clean hub (deep links PhotoClean / photo_clean / PhotoClean_fu): one row per gallery screen. */
@Route(path = "/gallery/check")
class GalleryCheckActivity : BaseActivity<GalleryCheckActivityBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()
    override fun layoutResId() = R.layout.gallery_check_activity
    override fun viewModelId() = BR.viewModel

    override fun initListener() {
        // The photo and video rows open the same route; only the KEY_TYPE value tells the target
        // screen which engine to run.
        row(R.id.tv_check_similar_photo) {
            routeTo("/gallery/similar_clean") { withString(GallerySimilarCleanActivity.KEY_TYPE, GallerySimilarCleanActivity.TYPE_SIMILAR_PHOTO) }
        }
        row(R.id.tv_check_similar_video) {
            routeTo("/gallery/similar_clean") { withString(GallerySimilarCleanActivity.KEY_TYPE, GallerySimilarCleanActivity.TYPE_SIMILAR_VIDEO) }
        }
        // Opens the optimize screen with no extras.
        row(R.id.tv_check_optimize) { routeTo("/gallery/optimize") }
        row(R.id.tv_check_blurry) { openList(ImageType.TYPE_PHOTO_BLURRY) }
        row(R.id.tv_check_gps) { openList(ImageType.TYPE_PHOTO_GPS) }
    }

    /**
     * Each id must exist in this activity's layout; findViewById returns null otherwise and
     * setting the listener throws.
     */
    private fun row(id: Int, open: () -> Unit) = findViewById<View>(id).setOnClickListener { open() }

    /**
     * Passes type.name, the exact string GalleryBurryCleanActivity needs for ImageType.valueOf;
     * any other string would fall back to all photos there.
     */
    private fun openList(type: ImageType) =
        routeTo("/gallery/burry_clean") { withString(GalleryBurryCleanActivity.KEY_IMAGE_TYPE, type.name) }
}
