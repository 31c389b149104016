/*
 * Full-screen viewer for one hidden picture. The picture's id, path, name and type travel as
 * intent extras: putMedia writes them and readMedia reads them back, and the video preview reuses
 * readMedia. A cache-cleanup item passed under CACHES_MEDIA_BEAN takes priority and is shown
 * without the bottom actions. The bottom buttons share ImagePreviewClickListener by code, and the
 * callbacks at the end close the screen once the picture is unhidden or deleted.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.constant.BundleArgsKey
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.utils.AppUtil
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.home.data.entity.CachesMediaItemEntity
import com.obsavel.framework.common.rateusutils.DialogClickDispatcher
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumMakeVideoNativeAd
import com.obsavel.moudule_privatealbum.utils.AlbumBottomFunctionUtils
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityImagePreviewBinding
import com.obsavel.moudule_privatealbum.ui.album.PrivateAlbumShareTask
import java.io.File

/** Shows one hidden picture full screen, with share, unhide, delete and close. */
@Route(path = "/album/image_preview")
class ImagePreviewActivity : BaseActivity<AlbumActivityImagePreviewBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()

    /**
     * The media is read from the intent on first use; the cache branch returns before touching it.
     */
    private val media: PrivateAlbumInfo by lazy { readMedia(this) }

    val mediaType: Int get() = media.mediatype

    override fun layoutResId(): Int = R.layout.album_activity_image_preview

    override fun viewModelId(): Int = BR.viewModel

    override fun initView() {
        super.initView()
        // A file from app-cache cleanup: shown by its uri, without the album's actions.
        intent.getParcelableExtra<CachesMediaItemEntity>(BundleArgsKey.CACHES_MEDIA_BEAN)?.let {
            // The uri is used when present; otherwise the path is used.
            Glide.with(this).load(it.mediaUri ?: it.mediaPath).into(binding.photoView)
            binding.bottomLayout.root.visibility = View.GONE
            return
        }
        // A missing path leaves the view empty, and no error is shown.
        media.path?.let { Glide.with(this).load(File(it)).into(binding.photoView) }
        // Make-video shows only when its ad is loaded and the app this check looks for is not
        // installed.
        binding.bottomLayout.btnPreviewMakeVideo.visibility =
            if (AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance().isLoaded && !AppUtil.checkPrivateAlbumMakeVideoAppInstall(this)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Compress is the album's cross-promotion: offered as in the album's video tab.
        binding.bottomLayout.btnPreviewCompress.visibility =
            if (AlbumBottomFunctionUtils.isCompressVideoOffered(this)) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        binding.bottomLayout.btnPreviewShare.setOnClickListener(ImagePreviewClickListener(this, 0))
        binding.bottomLayout.btnPreviewUnhide.setOnClickListener(ImagePreviewClickListener(this, 1))
        binding.bottomLayout.btnPreviewDelete.setOnClickListener(ImagePreviewClickListener(this, 2))
        binding.bottomLayout.btnPreviewMakeVideo.setOnClickListener(ImagePreviewClickListener(this, 4))
        // Compress uses DialogClickDispatcher with its own code and the binding, not the preview
        // listener.
        binding.bottomLayout.btnPreviewCompress.setOnClickListener(DialogClickDispatcher(8, binding, this))
        binding.toolbar.setNavigationOnClickListener(ImagePreviewClickListener(this, 5))
    }

    /**
     * Returns a single-item list so the shared actions can treat one picture like a selection.
     */
    fun getCurrentMediaList(): List<PrivateAlbumInfo> = listOf(media)

    fun closePreview() = finish()

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_PATH = "path"
        const val EXTRA_NAME = "name"
        const val EXTRA_MEDIA_TYPE = "mediatype"

        /** The hidden media a preview route shows (its row id, file, name and type). */
        @JvmStatic
        fun putMedia(postcard: Postcard, info: PrivateAlbumInfo?) {
            // A null info writes nothing, so readMedia later falls back to its defaults.
            info ?: return
            postcard.withInt(EXTRA_ID, info.id).withString(EXTRA_PATH, info.path)
                .withString(EXTRA_NAME, info.name).withInt(EXTRA_MEDIA_TYPE, info.mediatype)
        }

        @JvmStatic
        fun readMedia(activity: android.app.Activity): PrivateAlbumInfo = PrivateAlbumInfo().apply {
            // Missing extras give id 0, a null path and name, and mediatype 1. A route with no
            // media therefore opens a picture preview that shows nothing.
            id = activity.intent.getIntExtra(EXTRA_ID, 0)
            path = activity.intent.getStringExtra(EXTRA_PATH)
            name = activity.intent.getStringExtra(EXTRA_NAME)
            mediatype = activity.intent.getIntExtra(EXTRA_MEDIA_TYPE, 1)
        }
    }
}

/** Share from the image preview. */
@Suppress("FunctionName")
fun ImagePreviewShareAction(activity: ImagePreviewActivity, list: List<PrivateAlbumInfo>) =
    PrivateAlbumShareTask(activity, list)

/** After the picture is unhidden, the preview has nothing left to show. */
class ImagePreviewUnhideCallback(private val activity: ImagePreviewActivity) : () -> Unit {
    // closePreview only calls finish, so all three callbacks end the preview the same way.
    override fun invoke() = activity.closePreview()
}

/** After the picture is deleted, the preview has nothing left to show. */
class ImagePreviewDeleteCallback(private val activity: ImagePreviewActivity) : () -> Unit {
    override fun invoke() = activity.closePreview()
}

/** Delete without events (action 3): the same ending as a delete. */
class ImagePreviewInitViewCallback(private val activity: ImagePreviewActivity) : () -> Unit {
    override fun invoke() = activity.closePreview()
}
