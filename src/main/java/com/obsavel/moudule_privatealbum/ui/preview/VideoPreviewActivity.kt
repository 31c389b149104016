/*
 * Player for one hidden video, which reads the same extras as the picture preview through
 * ImagePreviewActivity.readMedia. VideoView callbacks go to small listener classes, which call
 * back into onPlayCompleted and, through the touch listener, onPreviewClick. isPlaying and the
 * play icon's visibility together decide what a tap does. A cache-cleanup item takes priority and
 * plays without the bottom actions.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.view.View
import androidx.activity.viewModels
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
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityVideoPreviewBinding
import com.obsavel.moudule_privatealbum.ui.album.PrivateAlbumShareTask

/** Plays one hidden video, with share, unhide, delete; a tap shows or hides the controls. */
@Route(path = "/album/video_preview")
class VideoPreviewActivity : BaseActivity<AlbumActivityVideoPreviewBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()

    private val media: PrivateAlbumInfo by lazy { ImagePreviewActivity.readMedia(this) }

    /**
     * onPreviewClick checks this together with the play icon: a tap restarts playback only when it
     * is false.
     */
    var isPlaying = false

    override fun layoutResId(): Int = R.layout.album_activity_video_preview

    override fun viewModelId(): Int = BR.viewModel

    override fun initView() {
        super.initView()
        val videoView = binding.videoView
        // Listeners are attached before any source is set, so the prepare, completion and error
        // events reach them once loading starts.
        videoView.setOnPreparedListener(VideoPreparedListener(this, videoView))
        videoView.setOnCompletionListener(VideoCompletionListener(this))
        videoView.setOnErrorListener(VideoErrorListener(videoView))
        binding.flVideo.setOnTouchListener(VideoTouchListener(this))
        binding.bottomLayout.btnPreviewMakeVideo.visibility =
            if (AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance().isLoaded && !AppUtil.checkPrivateAlbumMakeVideoAppInstall(this)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Compress is the album's cross-promotion: offered as in the album's video tab.
        binding.bottomLayout.btnPreviewCompress.visibility =
            if (AlbumBottomFunctionUtils.isCompressVideoOffered(this)) View.VISIBLE else View.GONE
        // A file from app-cache cleanup: played from its uri, without the album's actions.
        val cached = intent.getParcelableExtra<CachesMediaItemEntity>(BundleArgsKey.CACHES_MEDIA_BEAN)
        // The button visibilities above are still computed, and then the whole bottom layout is
        // hidden.
        if (cached != null) {
            binding.bottomLayout.root.visibility = View.GONE
            // The path is used only when the uri is null.
            cached.mediaUri?.let { videoView.setVideoURI(it) } ?: videoView.setVideoPath(cached.mediaPath)
            return
        }
        // With no path, the view gets no source and stays blank.
        media.path?.let { videoView.setVideoPath(it) }
    }

    override fun initListener() {
        binding.bottomLayout.btnPreviewShare.setOnClickListener(VideoClickListener(this, 0))
        binding.bottomLayout.btnPreviewUnhide.setOnClickListener(VideoClickListener(this, 1))
        binding.bottomLayout.btnPreviewDelete.setOnClickListener(VideoClickListener(this, 2))
        binding.ivPlay.setOnClickListener(VideoClickListener(this, 3))
        binding.bottomLayout.btnPreviewMakeVideo.setOnClickListener(VideoClickListener(this, 4))
        binding.bottomLayout.btnPreviewCompress.setOnClickListener(DialogClickDispatcher(9, binding, this))
    }

    fun getCurrentMediaList(): List<PrivateAlbumInfo> = listOf(media)

    /** A tap: plays again after the end, else shows or hides the controls. */
    fun onPreviewClick() {
        // After completion the icon is visible. If isPlaying is still false, the tap hides the
        // icon and starts playback; otherwise the tap only toggles the controls.
        if (!isPlaying && binding.ivPlay.visibility == View.VISIBLE) {
            binding.ivPlay.visibility = View.GONE
            isPlaying = true
            binding.videoView.start()
            return
        }
        binding.contentLayout.visibility =
            if (binding.contentLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Resets the progress bar and brings back the play icon and controls, so that the next tap can
     * restart playback.
     */
    fun onPlayCompleted() {
        binding.progressBar.progress = 0
        binding.ivPlay.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
    }
}

/** Share from the video preview. */
@Suppress("FunctionName")
fun VideoShareAction(activity: VideoPreviewActivity, list: List<PrivateAlbumInfo>) =
    PrivateAlbumShareTask(activity, list)

/**
 * Unhide and delete both finish the preview because the video is no longer in the album.
 */
class VideoUnhideCallback(private val activity: VideoPreviewActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}

class VideoDeleteCallback(private val activity: VideoPreviewActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
