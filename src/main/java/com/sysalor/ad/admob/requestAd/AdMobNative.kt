/*
 * Loads one native ad through AdLoader.Builder and reports this AdMobNative as the loaded object,
 * keeping the NativeAd in adView. The listener and callback are fields read when each event fires,
 * so AdmobNativeView can send clicks to a view's listener after the load.
 */
package com.sysalor.ad.admob.requestAd

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.sysalor.ad.ad.requestAd.RequestAd
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoadCallBackImpl

/** A native ad: the loaded AdMobNative itself is the result's adObject; adView is the loaded NativeAd. */
class AdMobNative : RequestAd {
    var adListener: AdListener? = null
    var adCallBack: AdLoadCallBackImpl? = null
    var adView: NativeAd? = null

    override fun load(context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?) {
        adListener = listener
        adCallBack = back
        AdLoader.Builder(context, bean.adId)
            .forNativeAd { ad ->
                adView = ad
                ad.setOnPaidEventListener { analAdValue(it, ad.responseInfo, bean.placement) }
                // this is the AdMobNative, not the lambda, since forNativeAd takes a plain
                // listener.
                onAdMobLoaded(bean, this, adCallBack, adListener)
            }
            .withAdListener(object : AdmobAdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = onAdMobFailed(bean, error, adCallBack, adListener)

                override fun onAdClicked() {
                    adListener?.onAdClick(bean)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
