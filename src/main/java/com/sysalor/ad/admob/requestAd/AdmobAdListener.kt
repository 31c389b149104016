/*
 * Shared helpers of the AdMob requests: the empty SDK listener they extend, the paid-event report,
 * and the load success and failure reports. Both reports tell the listener first and then hand the
 * AdResult to back, where only the first result reaches the caller.
 */
package com.sysalor.ad.admob.requestAd

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.obsavel.lib_ad.paid.PaidEvent
import com.sysalor.ad.AdConfigure
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoadCallBackImpl
import com.sysalor.ad.util.adLog
import com.sysalor.ad.util.adLogE

/** An AdMob banner/native listener that ignores every event; the requests override the ones they need. */
open class AdmobAdListener : com.google.android.gms.ads.AdListener()

/** A paid impression: the revenue event, and its value to the global listener. */
fun analAdValue(adValue: AdValue, responseInfo: ResponseInfo?, placement: String) {
    PaidEvent.admobPaidEvent(adValue, placement, responseInfo?.mediationAdapterClassName)
    /**
     * valueMicros is in millionths, so 1_500_000 becomes 1.5.
     */
    AdConfigure.instance.onGlobalListener?.onValue(placement, adValue.valueMicros / 1_000_000.0)
}

internal fun onAdMobLoaded(bean: AdBean, adObject: Any, back: AdLoadCallBackImpl?, listener: AdListener?) {
    adLog("广告", "AdMob loaded: ${bean.placement}")
    // A null back or listener skips that step; a repeated load still reaches the listener.
    listener?.onAdLoaded(bean)
    back?.onResult(AdResult.SuccessAdResult(bean, adObject))
}

internal fun onAdMobFailed(bean: AdBean, error: LoadAdError, back: AdLoadCallBackImpl?, listener: AdListener?) {
    adLogE("广告", "AdMob load failed: ${bean.placement} $error")
    listener?.onAdLoadedFail(bean)
    back?.onResult(AdResult.FailAdResult(bean, error.message))
}
