/*
 * On each buffering update the progress bar takes the player's current position, and the percent
 * argument is not read.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.media.MediaPlayer

/**
 * 视频缓冲更新
 */
class VideoBufferingListener(private val activity: VideoPreviewActivity) :
    MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        activity.binding.progressBar.progress = mp.currentPosition
    }

}
