package com.obsavel.lib_ad.handle

import com.obsavel.lib_ad.splashad.AdMobSplash

/**
 * Reloads a placement once its ad has been used.
 */
object AdHandle {
    fun updateAd(key: String) {
        when (key) {
            "splash" -> AdMobSplash.onLoadAd(0)
        }
    }
}
