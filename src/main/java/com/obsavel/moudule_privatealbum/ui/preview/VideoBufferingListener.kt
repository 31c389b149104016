package com.obsavel.moudule_privatealbum.ui.preview

import android.media.MediaPlayer
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityVideoPreviewBinding

/**
 * 视频缓冲更新
 */
class VideoBufferingListener(private val activity: VideoPreviewActivity) :
    MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        val binding = activity.binding as AlbumActivityVideoPreviewBinding
        // Progress follows the playback position in milliseconds, not the buffered percent.
        binding.progressBar.progress = mp.currentPosition
    }

}
