/*
 * Global flags that the full-screen ad callbacks set on show and clear on dismissal.
 */
package com.obsavel.lib_ad.adutils

/** Whether a full-screen ad is on screen. */
object AdState {
    @JvmField
    var isShowSplashAd = false

    @JvmField
    var isShowInterstitialAd = false
}
