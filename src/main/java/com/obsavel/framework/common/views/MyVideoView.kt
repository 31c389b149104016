/*
 * A VideoView that ignores the video's dimensions when measuring and takes its size only from the
 * parent's measure specs.
 */
package com.obsavel.framework.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The VideoView of the preview screens; its size is set by the screen (layout params), not by the
 * video.
 */
class MyVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize with 0 gives the spec size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
    }
}
