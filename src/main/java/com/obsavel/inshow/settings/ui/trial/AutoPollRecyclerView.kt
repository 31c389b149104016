/*
 * Drives a carousel with a runnable that posts itself again. startAutoPoll sets the flag and
 * queues the task, each run scrolls 2 px on both axes and queues itself again 16 ms later, and
 * detaching clears the flag and the queue.
 */
package com.obsavel.inshow.settings.ui.trial

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel: once started it scrolls on by itself, a few pixels a frame, until stopped or
 * detached.
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** True while the carousel scrolls. */
    var autoPollEnabled = false

    /**
     * The task queues itself again only while autoPollEnabled holds, so clearing the flag ends the
     * loop at its next run.
     */
    private val autoPollTask = object : Runnable {
        override fun run() {
            if (autoPollEnabled) {
                scrollBy(STEP_PX, STEP_PX)
                postDelayed(this, FRAME_MS)
            }
        }
    }

    fun startAutoPoll() {
        autoPollEnabled = true
        // Removing any queued task first means repeated starts never run two loops at once, which
        // would double the speed.
        removeCallbacks(autoPollTask)
        postDelayed(autoPollTask, FRAME_MS)
    }

    override fun onDetachedFromWindow() {
        autoPollEnabled = false
        removeCallbacks(autoPollTask)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP_PX = 2
        const val FRAME_MS = 16L
    }
}
