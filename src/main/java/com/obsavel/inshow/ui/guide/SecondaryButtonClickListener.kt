/*
 * Leaves UserPref untouched, so the splash's first-run check still picks the guide on the next
 * launch.
 */
package com.obsavel.inshow.ui.guide

import android.app.Activity
import android.view.View

/** Declines the terms: the app closes, and the guide comes again on the next launch. */
class SecondaryButtonClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
