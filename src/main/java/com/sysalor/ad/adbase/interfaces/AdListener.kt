/*
 * The events of an ad's life, each keyed by its AdBean; onValue instead gets the placement and the
 * paid value in currency units.
 */
package com.sysalor.ad.adbase.interfaces

import com.sysalor.ad.adbase.bean.AdBean

interface AdListener {
    fun onAdShow(adBean: AdBean)
    fun onAdClose(adBean: AdBean)
    fun onAdSkip(adBean: AdBean)
    fun onValue(placement: String, value: Double)
    fun onAdClick(adBean: AdBean)
    fun onTimeOver(adBean: AdBean)
    fun onAdLoaded(adBean: AdBean)
    fun onAdDisLike(adBean: AdBean)
    fun onAdLoadedFail(adBean: AdBean)
    fun onAdRewarded(adBean: AdBean)
}
