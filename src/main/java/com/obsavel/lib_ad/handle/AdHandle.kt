/*
 * Routes ad work by placement key. "splash" goes to AdMobSplash and the app-open helpers, and
 * "home_interstitial" goes to HomeInterstitialAdHandle. Any other key is ignored.
 */
package com.obsavel.lib_ad.handle

import android.app.Activity
import android.content.Context
import com.obsavel.lib_ad.homeinterstitialad.AdmobInterstitialAdForHome
import com.obsavel.lib_ad.listener.AdInterstitialListener
import com.obsavel.lib_ad.splashad.AdMobSplash
import com.obsavel.lib_ad.splashad.AppOpenManager
import com.obsavel.lib_ad.splashad.SplashAdControl
import com.obsavel.lib_ad.splashad.SplashAdsUtils

/**
 * Shows a placement's loaded ad, and reloads a placement once its ad has been used.
 */
object AdHandle {
    fun updateAd(key: String) {
        // The splash reload always uses index 0.
        when (key) {
            "splash" -> AdMobSplash.onLoadAd(0)
            "home_interstitial" -> HomeInterstitialAdHandle.getInstance().reloadAd()
        }
    }

    /**
     * Shows the home interstitial (type as in AdmobInterstitialAdForHome.showAd) when one is loaded
     * and not expired; the listener then hears adClose on dismissal. False: nothing was shown and
     * the listener was not called.
     */
    @JvmOverloads
    fun showHomeInterstitialAd(context: Context, adListener: AdInterstitialListener, type: Int = 0): Boolean {
        // Whether an ad is available is decided by HomeInterstitialAdHandle, but the ad is shown
        // through AdmobInterstitialAdForHome. A true result does not depend on what that showAd
        // call does.
        if (context !is Activity || !HomeInterstitialAdHandle.getInstance().isAdSuccessAndNotExpired) return false
        AdmobInterstitialAdForHome.getInstance().showAd(context, adListener, type)
        return true
    }

    /** The app-open ad on a return to the app, within its daily cap, unless an ad click brought the user back. */
    fun showAd(activity: Activity, key: String) {
        // All conditions must hold: the key is "splash", the app was not entered from outside,
        // SplashAdControl allows the ad, and the ad is loaded and unexpired. Otherwise nothing
        // happens.
        if (key == "splash" && !AppOpenManager.isFromOutsideEnter() && SplashAdControl.isShowSplashAd() &&
            AdMobSplash.isLoaded && AdMobSplash.isNotExpire()
        ) {
            // The listener ignores both callbacks, so a show started here gives the caller nothing
            // to follow up on.
            SplashAdsUtils.showAds(activity, object : AdInterstitialListener {
                override fun adClose(fullScreen: Boolean) {}
                override fun adShowing() {}
            })
        }
    }
}
