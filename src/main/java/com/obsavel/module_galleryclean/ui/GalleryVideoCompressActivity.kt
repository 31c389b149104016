/*
 * Previews a video and lets the user choose one of three compression qualities before the result
 * page opens. Each quality's estimated size is the file length multiplied by its factor. The
 * estimates fill the three option labels at startup, and selectOption updates the summary whenever
 * the choice changes. A single AvPlayer is created in initData and released in onDestroy.
 * OpenResultPage carries the path and the chosen option index to the result page under this
 * screen's keys.
 */
package com.obsavel.module_galleryclean.ui

import android.graphics.Outline
import android.text.format.Formatter
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.module_galleryclean.databinding.GalleryVideoCompressActivityBinding
import hl.productor.aveditor.avplayer.AvPlayer
import java.io.File

/** Video compress: preview the video, pick one of three qualities, then compress on the result page. */
@Route(path = "/gallery/video_compress")
class GalleryVideoCompressActivity : BaseActivity<GalleryVideoCompressActivityBinding, BaseViewModel>() {
    companion object {
        const val KEY_VIDEO_PATH = "video_path"
        const val KEY_OPTION = "compress_option"

        /** Bitrate factor of each quality option: high, medium, low. */
        val QUALITY_FACTORS = floatArrayOf(0.7f, 0.5f, 0.3f)
    }

    override val viewModel: BaseViewModel by viewModels()
    override fun layoutResId() = R.layout.gallery_video_compress_activity
    override fun viewModelId() = BR.viewModel

    /**
     * An absent extra becomes an empty path; nothing here checks that the file exists.
     */
    val videoPath: String by lazy { intent.getStringExtra(KEY_VIDEO_PATH).orEmpty() }
    /**
     * An index into QUALITY_FACTORS, kept in 0 to 2; the result page receives this same index.
     */
    var selectedOption = 0
    var avPlayer: AvPlayer? = null

    override fun initView() {
        super.initView()
        binding.includeToolbar.toolbar.setTitle(R.string.gallery_video_compress)
        binding.flCompress.setOnClickListener(VideoCompressClickListener(this, 0))
        binding.clOption0.setOnClickListener(VideoCompressClickListener(this, 1))
        binding.clOption1.setOnClickListener(VideoCompressClickListener(this, 2))
        binding.clOption2.setOnClickListener(VideoCompressClickListener(this, 3))
        binding.ivPlay.setOnClickListener(VideoCompressClickListener(this, 4))
        // The file is read once for the three labels. For 100 MB they show about 70, 50 and 30 MB.
        val size = File(videoPath).length()
        listOf(binding.tvOption0Size, binding.tvOption1Size, binding.tvOption2Size).forEachIndexed { i, tv ->
            tv.text = Formatter.formatFileSize(this, (size * QUALITY_FACTORS[i]).toLong())
        }
        // The first option starts selected, so the index sent to the result page is 0 until the
        // user picks another.
        selectOption(0)
    }

    override fun initData() {
        val player = AvPlayer()
        avPlayer = player
        val listener = VideoPlayerListener(this)
        player.setOnPreparedListener(listener)
        player.setOnCompletionListener(listener)
        // Any failure in setting the source or preparing is swallowed; the player stays unprepared
        // until onDestroy releases it.
        runCatching {
            player.setDataSource(videoPath)
            // Display binding waits for the surface to be created, because a holder without a
            // surface cannot be drawn on.
            binding.ivCover.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(h: SurfaceHolder) = player.setDisplay(h)
                override fun surfaceChanged(h: SurfaceHolder, format: Int, width: Int, height: Int) {}
                override fun surfaceDestroyed(h: SurfaceHolder) {}
            })
            player.prepareAsync()
        }
    }

    /** Marks quality [option] and shows its estimated size. */
    fun selectOption(option: Int) {
        selectedOption = option
        // Exactly one option view is selected, the one whose index matches option.
        listOf(binding.clOption0, binding.clOption1, binding.clOption2).forEachIndexed { i, v -> v.isSelected = i == option }
        // option must be 0 to 2, or QUALITY_FACTORS throws. For example, option 1 on a 40 MB file
        // estimates 20 MB.
        val estimate = (File(videoPath).length() * QUALITY_FACTORS[option]).toLong()
        binding.tvEstimateSize.text = getString(R.string.gallery_estimated_size, Formatter.formatFileSize(this, estimate))
    }

    override fun onDestroy() {
        // The player is released before the activity's own teardown, and the reference is cleared.
        avPlayer?.release()
        avPlayer = null
        super.onDestroy()
    }
}

/** Extras of the result page: the source video and the chosen quality. */
fun OpenResultPage(activity: GalleryVideoCompressActivity): Postcard.() -> Unit = {
    withString(GalleryVideoCompressActivity.KEY_VIDEO_PATH, activity.videoPath)
    withInt(GalleryVideoCompressActivity.KEY_OPTION, activity.selectedOption)
}

/** Rounded corners for the compress screen's video. */
class UpdateSizeOutlineProvider(private val activity: GalleryVideoCompressActivity) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The radius is 12 dp converted to pixels, so a density of 2.0 gives 24 px. The outline
        // clips the view only when the view has clipToOutline set.
        outline.setRoundRect(0, 0, view.width, view.height, 12 * activity.resources.displayMetrics.density)
    }
}
