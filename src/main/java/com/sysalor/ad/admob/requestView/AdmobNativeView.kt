/*
 * Wraps the loaded NativeAd in a new NativeAdView, built on the context AdContext holds, or else
 * on the application.
 */
package com.sysalor.ad.admob.requestView

import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.lib_ad.config.AdContext
import com.sysalor.ad.adbase.AdContentView
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.admob.requestAd.AdMobNative

/** A NativeAdView registered with the loaded NativeAd; its events now go to the view's listener. */
class AdmobNativeView {
    fun getAdView(adResult: AdResult.SuccessAdResult, adView: AdContentView): View? {
        val native = adResult.adObject as? AdMobNative ?: return null
        // A native ad that has not loaded yet has no adView, which gives null.
        val ad = native.adView ?: return null
        native.adListener = adView.adListener
        return NativeAdView(AdContext.context ?: BaseApplication.instance).apply { setNativeAd(ad) }
    }
}
