/*
 * Sets the global ad context, starts a splash ad load only if none is loaded and splash ads are
 * on, then calls the listener synchronously, before that load finishes.
 */
package com.obsavel.lib_ad

import android.content.Context
import com.obsavel.lib_ad.config.AdContext
import com.obsavel.lib_ad.splashad.AdMobSplash
import com.obsavel.lib_ad.splashad.SplashAdControl

/** Readies the ad layer on a screen that will show ads, then tells the listener. */
object AdManager {
    interface InitListener {
        fun onInitComplete()
    }

    fun initAd(context: Context, listener: InitListener) {
        AdContext.setGlobalContext(context)
        if (!AdMobSplash.isLoaded && SplashAdControl.isShowSplashAd()) {
            AdMobSplash.onLoadAd(0)
        }
        listener.onInitComplete()
    }
}
