/*
 * On any player error the view stops playback. Returning true marks the error as handled, so
 * MediaPlayer skips the completion callback.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.media.MediaPlayer
import com.obsavel.framework.common.views.MyVideoView

/**
 * 错误监听
 */
class VideoErrorListener(private val videoView: MyVideoView) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        videoView.let { view ->
            view.stopPlayback()
        }
        return true
    }
}
