/*
 * When playback ends, the activity's isPlaying flag is cleared before onPlayCompleted runs, so
 * that handler sees the stopped state.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.media.MediaPlayer

/**
 * 视频结束监听器
 */
class VideoCompletionListener(private val activity: VideoPreviewActivity) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        activity.let { act ->
            act.isPlaying = false
            act.onPlayCompleted()
        }
    }
}
