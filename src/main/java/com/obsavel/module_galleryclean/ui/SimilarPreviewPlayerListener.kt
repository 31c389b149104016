/*
 * Connects the similar preview screen's media player and thumbnail strip to its views. Player
 * callbacks keep the play button's selected flag in step with playback: it is set once the player
 * is prepared and started, and cleared on completion, where the player is also paused and rewound.
 * Tapping a thumbnail makes it the current item, storing its index and path, showing its preview,
 * moving the adapter highlight and showing a first-item tag only at position 0.
 */
package com.obsavel.module_galleryclean.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import hl.productor.ijk.media.player.IMediaPlayer

class SimilarPreviewPlayerListener(val activity: GallerySimilarPreviewActivity): IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnPreparedListener, OnItemChildClickListener {
    override fun onCompletion(player: IMediaPlayer) {
        // Clearing the flag means the next play click, which flips it back to selected, calls
        // start rather than pause.
        activity.binding.ivPlay.isSelected = false
        activity.avPlayer?.pause()
        activity.avPlayer?.rewind()
    }

    override fun onPrepared(player: IMediaPlayer) {
        // start is called on the callback's player, while the sizes below are read from avPlayer.
        player.start()
        // Both sizes default to 0 when avPlayer is null. The runnable is posted only when both are
        // positive.
        var videoRealWidth = activity.avPlayer?.getVideoWidth() ?: 0
        val videoRealHeight = activity.avPlayer?.getVideoHeight() ?: 0
        if (videoRealWidth > 0 && videoRealHeight > 0) {
            activity.runOnUiThread(VideoSizeUpdater(activity, 0))
        }
        activity.binding.ivPlay.isSelected = true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.mIndex = position
        // The cast expects every adapter item to be an ImageDetailInfo.
        val file = adapter.data[position] as ImageDetailInfo
        activity.mPath = GallerySimilarPreviewActivity.getFilePath(file)
        activity.showPreview(file)
        activity.adapter.setSelectPosition(position)
        // Position 0 shows firstVideoTag for the video source and firstItemTag otherwise; other
        // positions hide both tags for video and only firstItemTag for other sources.
        if (position != 0) {
            if (activity.mFrom == "type_similar_video") {
                activity.binding.firstVideoTag.setVisibility(View.GONE)
                activity.binding.firstItemTag.setVisibility(View.GONE)
            } else {
                activity.binding.firstItemTag.setVisibility(View.GONE)
            }
        } else {
            if (activity.mFrom == "type_similar_video") {
                activity.binding.firstVideoTag.setVisibility(View.VISIBLE)
                activity.binding.firstItemTag.setVisibility(View.GONE)
            } else {
                activity.binding.firstItemTag.setVisibility(View.VISIBLE)
            }
        }
    }

}
