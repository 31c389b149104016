package com.obsavel.lib_ad.net

import android.app.Activity
import com.obsavel.lib_ad.splashad.AdMobSplash
import com.obsavel.lib_ad.splashad.SplashAdControl

/**
 * Ad loading once home is up.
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
}
