/*
 * Adds the status bar height, as read by StatusBarUtil, to a view's top padding, top margin or
 * fixed height.
 */
package com.obsavel.framework.core.util

import android.view.View
import android.view.ViewGroup

/**
 * Moves views out from under a transparent status bar by the status bar height. Each call adds
 * the height once more, so call it once per view.
 */
object AdapterBarUtils {

    /**
     * For a bar such as a toolbar: a fixed height grows by the status bar height and the content
     * moves below the status bar through the top padding.
     */
    @JvmStatic
    fun adaptView(view: View) {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(view.context)
        val lp = view.layoutParams
        // Only a fixed positive height grows. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative
        // and stay as they are, while a wrap_content view still grows through the added padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight
            // Reassigning the params requests a new layout; changing the object alone would not.
            view.layoutParams = lp
        }
        // For example, a 56 px toolbar with a 24 px status bar becomes 80 px tall with 24 px more
        // top padding, so its content keeps 56 px.
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    /**
     * Adds the status bar height to the view's top padding.
     */
    @JvmStatic
    fun adaptViewPadding(view: View) {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(view.context)
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    /**
     * Adds the status bar height to the view's top margin; a view without margin layout params is
     * left as it is.
     */
    @JvmStatic
    fun adaptViewMargin(view: View) {
        // Plain ViewGroup.LayoutParams, or null params on a view with no parent yet, return here
        // unchanged.
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin += StatusBarUtil.getStatusBarHeight(view.context)
        view.layoutParams = lp
    }
}
