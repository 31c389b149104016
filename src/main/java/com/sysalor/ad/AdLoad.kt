/*
 * Routes the app's ad calls to one Api instance. load looks up the placement's units there and
 * passes the global listener along. The show, pause, resume and destroy calls forward a
 * SuccessAdResult from an earlier load.
 */
package com.sysalor.ad

import android.app.Activity
import android.content.Context
import com.obsavel.lib_ad.config.AdContext
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.util.adLogE

/** The app's entry to the ad library: loads placements and shows or releases what was loaded. */
object AdLoad {
    private val api = Api()

    fun load(context: Context, placement: String, callBack: (AdResult) -> Unit) {
        api.load(context, api.getAdBeans(placement), callBack, AdConfigure.instance.onGlobalListener)
    }

    /** A null activity shows on the screen in front (the one that set AdContext). */
    fun showInterstitialAd(activity: Activity?, successResult: AdResult.SuccessAdResult, adListener: AdListener) {
        // With no activity, or a finishing one, the show is reported to adListener as a failed
        // load, so the caller's flow after the ad still goes on.
        val host = activity ?: AdContext.context as? Activity
        if (host == null || host.isFinishing) {
            adLogE("广告", "no activity to show ${successResult.adBean.placement}")
            adListener.onAdLoadedFail(successResult.adBean)
            return
        }
        api.showInterstitialAd(host, successResult, adListener)
    }

    fun showRewardedInterstitialAd(activity: Activity, successResult: AdResult.SuccessAdResult, adListener: AdListener) {
        api.showRewardedInterstitialAd(activity, successResult, adListener)
    }

    fun pause(successResult: AdResult.SuccessAdResult?) = api.pause(successResult)

    fun resume(successResult: AdResult.SuccessAdResult?) = api.resume(successResult)

    fun destroy(successResult: AdResult.SuccessAdResult?) = api.destroy(successResult)
}
