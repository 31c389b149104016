/*
 * Starts ad loads once home is up. getShuffleAd may reload the splash ad through AdMobSplash, and
 * initCleanResultAd reloads the two result-screen interstitials through their handles. Each load
 * is skipped while its ad is ready, so calling again does not stack requests.
 */
package com.obsavel.lib_ad.net

import android.app.Activity
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.lib_ad.handle.CleanResultScreenAdHandle
import com.obsavel.lib_ad.handle.HomeInterstitialAdHandle
import com.obsavel.lib_ad.homeinterstitialad.CleanResultAdControl
import com.obsavel.lib_ad.splashad.AdMobSplash
import com.obsavel.lib_ad.splashad.SplashAdControl

/**
 * Ad loading once home is up, and ad traffic settings for the result screens.
 */
object AdTrafficControl {
    /**
     * Gets the app-open ad ready for the next return to the app, when the daily cap and the VIP
     * state allow one and none is loaded, and the interstitials the result screens show.
     */
    fun getShuffleAd(activity: Activity) {
        // The splash check looks only at isLoaded, not expiry. A finishing activity skips just the
        // splash load; initCleanResultAd still runs.
        if (!activity.isFinishing && !AdMobSplash.isLoaded && SplashAdControl.isShowSplashAd()) {
            AdMobSplash.onLoadAd(0)
        }
        initCleanResultAd()
    }

    /**
     * Prepares the ads shown around a cleanup's result (the home interstitial that the result and
     * back-home controls show, and the clean-result interstitial while its switch is on), unless
     * the user is a subscriber or one is already loaded.
     */
    @JvmStatic
    fun initCleanResultAd() {
        if (VipPlayTools.isSuperVip()) return
        // The home interstitial reloads whenever it is missing or expired, with no switch check.
        if (!HomeInterstitialAdHandle.getInstance().isAdSuccessAndNotExpired()) {
            HomeInterstitialAdHandle.getInstance().reloadAd()
        }
        // The clean-result ad also needs CleanResultAdControl.canShowCleanAd().
        if (CleanResultAdControl.canShowCleanAd() && !CleanResultScreenAdHandle.getInstance().isAdSuccessAndNotExpired()) {
            CleanResultScreenAdHandle.getInstance().reloadAd()
        }
    }
}
