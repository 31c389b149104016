package com.obsavel.inshow.home.ui.memory

import android.app.Activity
import com.obsavel.lib_ad.listener.AdInterstitialListener

/** After the stop-task ad (shown or not), leaves the screen. */
class StopBackHomeCallback(private val activity: Activity) : AdInterstitialListener {
    override fun adClose(fullScreen: Boolean) {
        activity.finish()
    }

    override fun adShowing() {}
}
