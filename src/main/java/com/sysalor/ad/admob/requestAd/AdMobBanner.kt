/*
 * Loads a standard-size banner into an AdView and reports itself as the loaded object. Its
 * listener and callback sit in fields that are read when each event fires, so AdmobBannerView can
 * point later clicks at a new listener after the load.
 */
package com.sysalor.ad.admob.requestAd

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.sysalor.ad.ad.requestAd.RequestAd
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoadCallBackImpl

/** A banner: the loaded AdMobBanner itself is the result's adObject; its AdView is shown. */
class AdMobBanner : RequestAd {
    var adListener: AdListener? = null
    var adCallBack: AdLoadCallBackImpl? = null
    var adView: AdView? = null

    override fun load(context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?) {
        adListener = listener
        adCallBack = back
        val view = AdView(context)
        adView = view
        // The size and unit id are set before loadAd, which the SDK needs before it makes the
        // request.
        view.setAdSize(AdSize.BANNER)
        view.adUnitId = bean.adId
        view.adListener = object : AdmobAdListener() {
            override fun onAdLoaded() = onAdMobLoaded(bean, this@AdMobBanner, adCallBack, adListener)

            override fun onAdFailedToLoad(error: LoadAdError) = onAdMobFailed(bean, error, adCallBack, adListener)

            override fun onAdClicked() {
                adListener?.onAdClick(bean)
            }
        }
        // Paid events go to analAdValue together with the view's response info.
        view.setOnPaidEventListener { analAdValue(it, view.responseInfo, bean.placement) }
        view.loadAd(AdRequest.Builder().build())
    }
}
