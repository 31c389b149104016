/*
 * Once the player is prepared, attaches the buffering listener and resizes the video view's width
 * so the picture keeps its aspect ratio at full container height. It then marks the activity as
 * playing and starts playback.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.media.MediaPlayer
import com.obsavel.framework.common.views.MyVideoView

/**
 * 视频准备监听器
 */
class VideoPreparedListener(
    private val activity: VideoPreviewActivity,
    private val videoView: MyVideoView
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        activity.let { act ->
            videoView.let { view ->
                // 缓冲更新监听
                mp.setOnBufferingUpdateListener(VideoBufferingListener(act))
                val videoWidth = mp.videoWidth
                val videoHeight = mp.videoHeight
                // 视频宽度和高度要适应屏幕
                val containerWidth = view.width
                val containerHeight = view.height

                // 保证播放图像为竖向全屏并且等比例缩放
                if (videoWidth <= containerWidth && videoHeight >= containerHeight) {
                    // 视频高度大于容器高度，缩放视频，让其高度等于容器高度
                    val param = view.layoutParams
                    // Width is containerHeight / (videoHeight / videoWidth). For example, a
                    // 720x1920 video in a 1080x1920 view gives 1920 / 2.667 = 720. Only the width
                    // changes, and when the video is shorter than the container neither branch
                    // runs and the layout stays as it is.
                    param.width =
                        (containerHeight / (videoHeight.toFloat() / videoWidth)).toInt()
                    view.layoutParams = param
                    // 视频宽度大于了容器宽度
                } else if (videoWidth > containerWidth && videoHeight >= containerHeight) {
                    val param = view.layoutParams
                    // The same formula applies to a wider video: 1440x2560 in a 1080x1920 view
                    // gives 1920 / 1.778 = 1080.
                    param.width =
                        (containerHeight.toFloat() / (videoHeight.toFloat() / videoWidth.toFloat())).toInt()
                    view.layoutParams = param
                }
                act.isPlaying = true
                view.start()
            }
        }
    }
}
