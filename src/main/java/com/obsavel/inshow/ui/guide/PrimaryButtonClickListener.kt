/*
 * Clears the flag before routing, so the splash skips the guide on later launches even if the
 * no-ad page is left early. Finishing after routing takes the guide off the back stack.
 */
package com.obsavel.inshow.ui.guide

import android.app.Activity
import android.view.View
import com.obsavel.framework.common.mmkv.UserPref
import com.obsavel.framework.common.router.routeTo

/**
 * Accepts the terms: the first run is over, and the no-ads choice comes next, with the extras the
 * splash passed on.
 */
class PrimaryButtonClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        UserPref.getAppFirstRun = false
        activity.routeTo("/mainpage/noad") {
            with(activity.intent.extras)
        }
        activity.finish()
    }
}
