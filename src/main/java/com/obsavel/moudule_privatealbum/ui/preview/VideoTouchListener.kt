/*
 * Each touch calls performClick, and only ACTION_UP (1) also runs onPreviewClick and consumes the
 * event. Other events, or a null event, return false.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.view.MotionEvent
import android.view.View

/**
 *  页面触摸
 */
class VideoTouchListener(private val activity: VideoPreviewActivity) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        activity.let { act ->
            v.performClick()
            if (1 == event?.action) {
                act.onPreviewClick()
                return true
            }
            return false
        }
    }

}
