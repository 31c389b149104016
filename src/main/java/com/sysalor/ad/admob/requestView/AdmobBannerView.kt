/*
 * An AdView can have only one parent, so it is removed from its old one before it is returned.
 */
package com.sysalor.ad.admob.requestView

import android.view.View
import android.view.ViewGroup
import com.sysalor.ad.adbase.AdContentView
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.admob.requestAd.AdMobBanner

/** The loaded banner's AdView, taken out of any previous parent; its events now go to the view's listener. */
class AdmobBannerView {
    fun getAdView(adResult: AdResult.SuccessAdResult, adView: AdContentView): View? {
        val banner = adResult.adObject as? AdMobBanner ?: return null
        banner.adListener = adView.adListener
        return banner.adView?.also { (it.parent as? ViewGroup)?.removeView(it) }
    }
}
