/*
 * Contract for interstitial ad callbacks: one reports a close with a full-screen flag, the other
 * reports that the ad is showing.
 */
package com.obsavel.lib_ad.listener

interface AdInterstitialListener {
    fun adClose(fullScreen: Boolean)
    fun adShowing()
}
