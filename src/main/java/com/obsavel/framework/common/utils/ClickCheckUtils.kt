/*
 * Keeps one timestamp from elapsedRealtime, which is not affected by changes to the wall clock.
 */
package com.obsavel.framework.common.utils

import android.os.SystemClock

/**
 * Debounce for taps: a tap that comes within the interval after the last accepted tap is invalid.
 * One clock is shared by every caller, so a quick tap on a second button is also dropped.
 */
object ClickCheckUtils {

    private const val DEFAULT_INTERVAL = 500L

    private var lastClickTime = 0L

    @JvmStatic
    @JvmOverloads
    fun isInvalidClick(interval: Long = DEFAULT_INTERVAL): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The 0 check lets the very first tap through. For example, taps at 1000 and 1300 ms with
        // the default interval return false, then true, and the rejected tap does not move the
        // clock.
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return true
        }
        lastClickTime = now
        return false
    }
}
