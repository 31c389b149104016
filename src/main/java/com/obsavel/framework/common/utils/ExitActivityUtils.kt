/*
 * Holds the home activity in a weak reference, so a destroyed home is not kept alive. Home
 * registers with addHomeActivity and clears itself with removeHomeActivity.
 */
package com.obsavel.framework.common.utils

import android.app.Activity
import com.obsavel.framework.common.router.routeTo
import java.lang.ref.WeakReference

/**
 * Keeps track of the home screen, so that leaving a feature screen lands on home.
 */
object ExitActivityUtils {

    private const val HOME_PATH = "/home/homepage"

    private var homeActivity: WeakReference<Activity>? = null

    fun addHomeActivity(activity: Activity) {
        homeActivity = WeakReference(activity)
    }

    fun removeHomeActivity() {
        homeActivity = null
    }

    /**
     * Finishes the screen. When no home screen is alive behind it (the screen was opened from a
     * push or a widget), home is opened first.
     */
    fun exitActivity(activity: Activity) {
        val home = homeActivity?.get()
        // A collected, finishing or destroyed home all count as absent. Home is routed to before
        // finish, so the task does not end empty.
        if (home == null || home.isFinishing || home.isDestroyed) {
            activity.routeTo(HOME_PATH)
        }
        activity.finish()
    }
}
