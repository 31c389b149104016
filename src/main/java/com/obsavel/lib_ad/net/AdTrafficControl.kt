package com.obsavel.lib_ad.net

import android.app.Activity
import com.obsavel.lib_ad.splashad.AdMobSplash
import com.obsavel.lib_ad.splashad.SplashAdControl

/**
 * Ad loading once home is up, and ad traffic settings for the result screens.
 */
object AdTrafficControl {
    /**
     * Gets the app-open ad ready for the next return to the app, when the daily cap and the VIP
     * state allow one and none is loaded.
     */
    fun getShuffleAd(activity: Activity) {
        if (!activity.isFinishing && !AdMobSplash.isLoaded && SplashAdControl.isShowSplashAd()) {
            AdMobSplash.onLoadAd(0)
        }
    }

    /**
     * Prepares the clean-result ads before a cleanup finishes. No clean-result ad source is in this
     * build, so there is nothing to load yet.
     */
    @JvmStatic
    fun initCleanResultAd() {
    }
}
