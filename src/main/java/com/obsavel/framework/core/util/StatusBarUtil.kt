/*
 * Reads the platform's status_bar_height dimension by name and applies it to placeholder views.
 */
package com.obsavel.framework.core.util

import android.content.Context
import android.view.View

/**
 * Sizes status-bar placeholder views, for layouts drawn under a transparent status bar.
 */
object StatusBarUtil {

    /**
     * The status bar height in pixels, or 0 when the system does not define it.
     */
    internal fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 for an unknown name, which is the case the resId > 0 check
        // covers.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Gives a placeholder view the height of the status bar.
     */
    @JvmStatic
    fun updateStatusBarView(view: View) {
        // A view without layout params, such as one not yet added to a parent, is left alone.
        val lp = view.layoutParams ?: return
        lp.height = getStatusBarHeight(view.context)
        // Reassigning the params requests a layout pass with the new height.
        view.layoutParams = lp
    }

    /**
     * Sizes a placeholder view to the status bar, as [updateStatusBarView], and shows it.
     */
    @JvmStatic
    fun applyStatusBarView(view: View) {
        // The view is sized before it is shown, so it never appears at its old height.
        updateStatusBarView(view)
        view.visibility = View.VISIBLE
    }
}
