/*
 * The contract each ad network implements; Utils.getAdLoader picks one by advertiser. The show,
 * pause, resume, destroy and getAdView calls take a SuccessAdResult from the same network's load
 * and read its adObject. getAdView turns a loaded banner or native ad into a displayable View. The
 * nullable parameters let callers pass an ad that never loaded.
 */
package com.sysalor.ad.adbase.interfaces

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sysalor.ad.adbase.AdContentView
import com.sysalor.ad.adbase.AdResult

/** One ad network: loads ads for an AdBean and shows or releases what it loaded. */
interface AdLoader {
    fun load(context: Context, adBean: com.sysalor.ad.adbase.bean.AdBean, callBack: ((AdResult) -> Unit)?, adListener: AdListener?)
    fun showInterstitialAd(activity: Activity, successResult: AdResult.SuccessAdResult, adListener: AdListener)
    fun showRewardedInterstitialAd(activity: Activity, successResult: AdResult.SuccessAdResult, adListener: AdListener)
    fun showRewardedVideo(activity: Activity, successResult: AdResult.SuccessAdResult, adListener: AdListener)
    fun showSplash(activity: Activity, viewGroup: ViewGroup?, successResult: AdResult.SuccessAdResult, adListener: AdListener)
    fun pause(adResult: AdResult.SuccessAdResult?)
    fun resume(adResult: AdResult.SuccessAdResult?)
    fun destroy(adResult: AdResult.SuccessAdResult?)
    fun getAdView(adResult: AdResult.SuccessAdResult?, adView: AdContentView): View?
}
