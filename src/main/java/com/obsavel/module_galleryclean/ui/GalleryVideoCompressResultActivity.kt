/*
 * Compresses one video off the main thread, then either shows a failure title or plays the
 * compressed file with its size in the toolbar. initData reads the source path and quality index
 * from the intent, runs VideoCompressor on the IO dispatcher and hands the output file, or null,
 * to showResult on the main thread. showResult builds the AvPlayer, keeps it in avPlayer for
 * onDestroy and the callbacks, and wires the play button and the surface.
 * GalleryVideoCompressResultInitPlayer holds prepared and completion handlers that take the
 * activity. ResultUpdateSizeOutlineProvider gives a view a rounded-rectangle outline.
 */
package com.obsavel.module_galleryclean.ui

import android.graphics.Outline
import android.text.format.Formatter
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.module_galleryclean.databinding.GalleryVideoCompressResultActivityBinding
import hl.productor.aveditor.avplayer.AvPlayer
import hl.productor.aveditor.avplayer.VideoCompressor
import hl.productor.ijk.media.player.IMediaPlayer
import java.io.File

/** Compresses the video with the chosen quality, then plays the result and shows its size. */
@Route(path = "/gallery/video_compress_result")
class GalleryVideoCompressResultActivity : BaseActivity<GalleryVideoCompressResultActivityBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()
    override fun layoutResId() = R.layout.gallery_video_compress_result_activity
    override fun viewModelId() = BR.viewModel

    /**
     * Set only in showResult and cleared in onDestroy, so it is null before a successful
     * compression and after teardown; every use goes through a safe call.
     */
    var avPlayer: AvPlayer? = null
    /**
     * Null both before compression ends and after a failed one.
     */
    var outputFile: File? = null

    override fun initData() {
        val source = intent.getStringExtra(GalleryVideoCompressActivity.KEY_VIDEO_PATH).orEmpty()
        // A missing extra gives 0, and an out-of-range value is clamped, so 7 becomes 2 and -1
        // becomes 0 before it indexes QUALITY_FACTORS.
        val option = intent.getIntExtra(GalleryVideoCompressActivity.KEY_OPTION, 0).coerceIn(0, 2)
        // The progress layout shows and the video layout stays hidden until showResult swaps them.
        binding.clCompressing.visibility = View.VISIBLE
        binding.clVideo.visibility = View.GONE
        launchOnIO {
            // The output goes into the app's external "compress" folder under the source's file
            // name with a prefix, so /DCIM/a.mp4 becomes compress_a.mp4 there.
            val target = File(getExternalFilesDir("compress"), "compress_" + File(source).name)
            val ok = VideoCompressor.compress(source, target.path, GalleryVideoCompressActivity.QUALITY_FACTORS[option])
            // Views may only be touched on the main thread, so the result is switched back before
            // showResult runs; null marks a failed compression.
            withMainContext { showResult(if (ok) target else null) }
        }
    }

    private fun showResult(file: File?) {
        outputFile = file
        binding.clCompressing.visibility = View.GONE
        // On failure only the title changes, and the video layout stays hidden.
        if (file == null) {
            binding.includeToolbar.toolbar.setTitle(R.string.gallery_compress_failed)
            return
        }
        binding.includeToolbar.toolbar.title = getString(R.string.gallery_compress_done, Formatter.formatFileSize(this, file.length()))
        binding.clVideo.visibility = View.VISIBLE
        // The selected state of ivPlay stands for "playing": each tap flips it and starts or
        // pauses the player to match.
        binding.ivPlay.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) avPlayer?.start() else avPlayer?.pause()
        }
        // The player is stored before any callback can fire, so the handlers and onDestroy find it
        // through avPlayer.
        val player = AvPlayer()
        avPlayer = player
        val listener = MediaAndItemClickListener(this)
        player.setOnPreparedListener(listener)
        player.setOnCompletionListener(listener)
        // A throw from setDataSource, addCallback or prepareAsync is swallowed, which leaves the
        // title and size shown and nothing playing.
        runCatching {
            player.setDataSource(file.path)
            // The display is attached only when the surface exists, which can happen after
            // prepareAsync has been called.
            binding.ivCover.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(h: SurfaceHolder) = player.setDisplay(h)
                override fun surfaceChanged(h: SurfaceHolder, format: Int, width: Int, height: Int) {}
                override fun surfaceDestroyed(h: SurfaceHolder) {}
            })
            player.prepareAsync()
        }
    }

    /**
     * Releasing and nulling the player before super makes later calls through avPlayer do nothing.
     */
    override fun onDestroy() {
        avPlayer?.release()
        avPlayer = null
        super.onDestroy()
    }
}

/** The result page's player callbacks: start and fit when ready, stop and rewind at the end. */
object GalleryVideoCompressResultInitPlayer {
    fun onCompletion(activity: GalleryVideoCompressResultActivity, player: IMediaPlayer) {
        // Clears the "playing" state so the next tap on ivPlay starts the player again.
        activity.binding.ivPlay.isSelected = false
        activity.avPlayer?.pause()
        activity.avPlayer?.rewind()
    }

    fun onPrepared(activity: GalleryVideoCompressResultActivity, player: IMediaPlayer) {
        // Playback starts as soon as the player is ready, with no tap needed.
        player.start()
        // The size update runs only when both video dimensions are known; a zero width or height
        // skips it.
        if (player.videoWidth > 0 && player.videoHeight > 0) activity.runOnUiThread(VideoSizeUpdater(activity, 2))
        activity.binding.ivPlay.isSelected = true
    }
}

/** Rounded corners for the result screen's video. */
class ResultUpdateSizeOutlineProvider(private val activity: GalleryVideoCompressResultActivity) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The radius is 12 dp in pixels: at a density of 3.0 it is 36 px, and the rectangle covers
        // the whole view.
        outline.setRoundRect(0, 0, view.width, view.height, 12 * activity.resources.displayMetrics.density)
    }
}
