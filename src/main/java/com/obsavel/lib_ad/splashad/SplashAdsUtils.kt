/*
 * Shows the splash ad only when the context is an Activity and an ad is loaded and not already
 * showing; every other case, including an exception from showAd, reports adClose(false) at once.
 */
package com.obsavel.lib_ad.splashad

import android.app.Activity
import android.content.Context

import com.obsavel.lib_ad.listener.AdInterstitialListener

object SplashAdsUtils {

    fun showAds(context: Context, adInterstitialListener: AdInterstitialListener) {
        if (context is Activity) {
            try {
                if (AdMobSplash.isLoaded && !AdMobSplash.isAdShowing) {
                    AdMobSplash.showAd(context, adInterstitialListener)
                } else {
                    adInterstitialListener.adClose(false)
                }
            } catch (e: Exception) {
                adInterstitialListener.adClose(false)
            }
        } else {
            adInterstitialListener.adClose(false)
        }
    }
}
