/*
 * Every callback returns without effect, so subclasses such as AdBroadcast override only the
 * events they forward.
 */
package com.sysalor.ad.adbase.interfaces

import com.sysalor.ad.adbase.bean.AdBean

/** An AdListener that ignores every event; callers override the ones they need. */
open class NormalAdListener : AdListener {
    override fun onAdShow(adBean: AdBean) {}
    override fun onAdClose(adBean: AdBean) {}
    override fun onAdSkip(adBean: AdBean) {}
    override fun onValue(placement: String, value: Double) {}
    override fun onAdClick(adBean: AdBean) {}
    override fun onTimeOver(adBean: AdBean) {}
    override fun onAdLoaded(adBean: AdBean) {}
    override fun onAdDisLike(adBean: AdBean) {}
    override fun onAdLoadedFail(adBean: AdBean) {}
    override fun onAdRewarded(adBean: AdBean) {}
}
