/*
 * Handles player callbacks for the compress screen and keeps the play icon matching the player's
 * state.
 */
package com.obsavel.module_galleryclean.ui

import hl.productor.ijk.media.player.IMediaPlayer

internal class VideoPlayerListener(private val activity: GalleryVideoCompressActivity) : IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener {
    /**
     * Clearing the icon means the next toggle click calls start on the rewound player.
     */
    override fun onCompletion(mp: IMediaPlayer) {
        with(activity) {
            binding.ivPlay.isSelected = false
            avPlayer?.pause()
            avPlayer?.rewind()
        }
    }

    override fun onPrepared(mp: IMediaPlayer) {
        with(activity) {
            mp.start()
            val videoWidth = avPlayer?.getVideoWidth() ?: 0
            val videoHeight = avPlayer?.getVideoHeight() ?: 0
            // The cover is resized on the UI thread only once both dimensions are known to be
            // positive.
            if (videoWidth > 0 && videoHeight > 0) {
                runOnUiThread(VideoSizeUpdater(this, 1))
            }
            binding.ivPlay.isSelected = true
        }
    }
}
