/*
 * Maps a fixed kind code to one action on GalleryVideoCompressActivity. Kind 0 routes to the
 * compress result page, kinds 1 to 3 select options 0 to 2, and any other value toggles playback.
 */
package com.obsavel.module_galleryclean.ui

import android.view.View
import com.obsavel.framework.common.router.routeTo

internal class VideoCompressClickListener(private val activity: GalleryVideoCompressActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(activity) {
                    routeTo(
                        "/gallery/video_compress_result",
                        OpenResultPage(this)
                    )
                }
            }
            1 -> {
                activity.selectOption(0)
            }
            2 -> {
                activity.selectOption(1)
            }
            3 -> {
                activity.selectOption(2)
            }
            else -> {
                // The icon's selected state doubles as the play state: selected starts the player
                // and unselected pauses it. With no player, only the icon flips.
                with(activity.binding.ivPlay) {
                    isSelected = !isSelected
                    if (!isSelected) {
                        activity.avPlayer?.pause()
                    } else {
                        activity.avPlayer?.start()
                    }
                }
            }
        }
    }
}
