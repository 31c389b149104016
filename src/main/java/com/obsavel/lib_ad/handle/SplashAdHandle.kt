/*
 * Forwards the first two retry requests in a process to AdMobSplash.onLoadAd(0) and drops every
 * later one, because retries never resets.
 */
package com.obsavel.lib_ad.handle

import com.obsavel.lib_ad.splashad.AdMobSplash

/**
 * Retries a failed splash ad load a bounded number of times per process. AdMobSplash has one ad
 * id, so every retry uses index 0.
 */
object SplashAdHandle {
    private const val MAX_RETRIES = 2
    private var retries = 0

    fun onLoadAdHandle() {
        if (retries < MAX_RETRIES) {
            retries++
            AdMobSplash.onLoadAd(0)
        }
    }
}
