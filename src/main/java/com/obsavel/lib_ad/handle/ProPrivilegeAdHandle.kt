/*
 * Counts retry requests in one process-wide instance and forwards at most two of them to
 * AdmobInterstitialVideo.onLoadAd. Later calls are ignored.
 */
package com.obsavel.lib_ad.handle

import com.obsavel.lib_ad.proprivilege.AdmobInterstitialVideo

/**
 * Retries a failed load of the pro-privilege rewarded ad a bounded number of times per process.
 */
class ProPrivilegeAdHandle private constructor() {
    private var retries = 0

    fun onLoadAdHandle() {
        if (retries < MAX_RETRIES) {
            // The counter never resets, so the third and later requests in a process load nothing.
            retries++
            AdmobInterstitialVideo.getInstance().onLoadAd()
        }
    }

    companion object {
        private const val MAX_RETRIES = 2
        private val instance = ProPrivilegeAdHandle()

        @JvmStatic
        fun getInstance(): ProPrivilegeAdHandle = instance
    }
}
