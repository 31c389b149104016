/*
 * Adapts the Google Mobile Ads SDK to the AdLoader contract. load maps an AdBean's adType string
 * to a request object and hands it to loadByStrategy. Every other method receives a
 * SuccessAdResult, and the runtime type of its adObject chooses the branch taken. getAdView turns
 * banner and native results into views, the show methods display full-screen ads, and pause,
 * resume and destroy act on whatever object the result holds. Each display path reports events
 * both to the caller's AdListener and to the optional global listener on AdConfigure.instance.
 */
package com.sysalor.ad.admob

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sysalor.ad.AdConfigure
import com.sysalor.ad.ad.requestAd.EmptyAd
import com.sysalor.ad.adbase.AdContentView
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.AdResult.SuccessAdResult
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoadCallBackImpl
import com.sysalor.ad.adbase.interfaces.AdLoader
import com.sysalor.ad.admob.requestAd.AdMobBanner
import com.sysalor.ad.admob.requestAd.AdMobInterstitial
import com.sysalor.ad.admob.requestAd.AdMobNative
import com.sysalor.ad.admob.requestAd.AdMobRewardedVideo
import com.sysalor.ad.admob.requestAd.AdmobAdListener
import com.sysalor.ad.admob.requestAd.AdmobRewardedInterstitial
import com.sysalor.ad.admob.requestAd.AdmobSplash
import com.sysalor.ad.admob.requestAd.analAdValue
import com.sysalor.ad.admob.requestView.AdmobBannerView
import com.sysalor.ad.admob.requestView.AdmobNativeView
import com.sysalor.ad.exception.AdLoadFailException
import com.sysalor.ad.util.adLog
import com.sysalor.ad.util.adLogE
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * Holds no fields, so one instance can serve any number of results; all per-ad state travels in
 * the SuccessAdResult that is passed in.
 */
class AdMobLoader: AdLoader {
    /**
     * Tears down according to the runtime type of adObject. A null result, a null adObject or any
     * other type matches no branch, and nothing happens. The banner and native branches first
     * clear their own listener and callback fields, so later SDK events no longer reach the app's
     * callbacks, and then release the underlying view.
     */
    override fun destroy(adResult: SuccessAdResult?) {
        val adObj = adResult?.adObject
        when (adObj) {
            is AdMobBanner -> {
                adLog("广告", "销毁AdMob 横幅广告")
                adObj.adListener = null
                adObj.adCallBack = null

                adObj.adView?.removeAllViews()
                // Installs a fresh AdmobAdListener rather than clearing the field, which detaches
                // the view from the listener it held before.
                adObj.adView?.adListener = AdmobAdListener()
                adObj.adView?.setOnPaidEventListener(null)
                adObj.adView?.setOnClickListener(null)
                adObj.adView?.videoController?.videoLifecycleCallbacks = null
                // Video callbacks are dropped and playback is stopped before destroy, so the
                // controller has nothing left to report for this view.
                adObj.adView?.videoController?.stop()
                adObj.adView?.destroy()
            }
            is AdMobNative -> {
                adLog("广告", "销毁AdMob 原生广告")
                adObj.adListener = null
                adObj.adCallBack = null

                // An empty lambda replaces whatever mute listener was set before.
                adObj.adView?.setMuteThisAdListener {  }
                adObj.adView?.setOnPaidEventListener(null)
                adObj.adView?.destroy()
            }
            is InterstitialAd -> {
                adLog("广告", "销毁AdMob 插屏广告")
                // Full-screen ads hold no view here. Dropping the content and paid-event callbacks
                // is the whole teardown, for this branch and for the next three.
                adObj.fullScreenContentCallback = null
                adObj.onPaidEventListener = null
            }
            is AppOpenAd-> {
                adLog("广告", "销毁AdMob 开屏广告监听")
                adObj.fullScreenContentCallback = null
                adObj.onPaidEventListener = null
            }
            is RewardedAd -> {
                adLog("广告", "销毁 激励视频广告监听")
                adObj.fullScreenContentCallback = null
                adObj.onPaidEventListener = null
            }
            is RewardedInterstitialAd-> {
                adLog("广告", "销毁 激励插屏广告监听")
                adObj.fullScreenContentCallback = null
                adObj.onPaidEventListener = null
            }
        }
    }

    /**
     * Only banner and native results yield a view; any other adType, or a null result or bean,
     * returns null. The !! in each branch cannot throw, because a non-null adType can only come
     * from a non-null adResult. onAdShow is reported before the view is built, to both the content
     * view's listener and the global one. Banner notifies the local listener first, while native
     * notifies the global one first.
     */
    override fun getAdView(adResult: SuccessAdResult?, adView: AdContentView): View? {
        var view: View? = null
        when (adResult?.adBean?.adType) {
            "banner" -> {
                adLog("广告", "Banner 广告 onAdShow")
                adView.adListener?.onAdShow(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdShow(adResult!!.adBean)
                view = AdmobBannerView().getAdView(adResult!!, adView)
            }
            "native" -> {
                adLog("广告", "Native 广告 onAdShow")
                AdConfigure.instance.onGlobalListener?.onAdShow(adResult!!.adBean)
                adView.adListener?.onAdShow(adResult!!.adBean)
                view = AdmobNativeView().getAdView(adResult!!, adView)
            }
        }
        return view
    }

    /**
     * Chooses a request object from adType, and an unrecognised type yields EmptyAd instead of
     * failing. The optional callBack is wrapped in AdLoadCallBackImpl before it reaches
     * loadByStrategy. Any Exception thrown synchronously on this path is caught, so load does not
     * throw to its caller.
     */
    override fun load(context: Context, adBean: AdBean, callBack: ((AdResult) -> Unit)?, adListener: AdListener?) {
        try {
            loadByStrategy(
                request = when (adBean.adType) {
                    "banner" -> AdMobBanner()
                    "native" -> AdMobNative()
                    "splash" -> AdmobSplash()
                    "interstitial" -> AdMobInterstitial()
                    "rewardedvideo" -> AdMobRewardedVideo()
                    "rewardedInterstitial" -> AdmobRewardedInterstitial()
                    else -> EmptyAd()
                },
                context = context,
                bean = adBean,
                back = AdLoadCallBackImpl(callBack),
                listener = adListener
            )
        }
        catch (exception : Exception) {
            // Only AdLoadFailException is logged; any other exception caught here is dropped
            // without output.
            if (exception is AdLoadFailException) {
                adLogE(
                    "广告",
                    "广告加载失败，跳过本次广告请求"
                )
            }
        }
    }

    /**
     * Only a banner has something to pause: its adView is paused. Native and full-screen types are
     * only logged, and a null or unknown object is ignored.
     */
    override fun pause(adResult: SuccessAdResult?) {
        val adObj = adResult?.adObject
        when (adObj) {
            is AdMobBanner -> {
                adLog("广告", "暂停 横幅广告")
                adObj.adView?.pause()
            }
            is AdMobNative -> {
                adLog("广告", "暂停 原生广告")
            }
            is InterstitialAd -> {
                adLog("广告", "暂停 插屏广告")
            }
            is AppOpenAd-> {
                adLog("广告", "暂停 开屏广告监听")
            }
            is RewardedAd -> {
                adLog("广告", "暂停 激励视频广告监听")
            }
            is RewardedInterstitialAd-> {
                adLog("广告", "暂停 激励插屏广告监听")
            }
        }
    }

    /**
     * Mirrors pause: only a banner's adView is resumed, and the other known types are only logged.
     */
    override fun resume(adResult: SuccessAdResult?) {
        val adObj = adResult?.adObject
        when (adObj) {
            is AdMobBanner -> {
                adLog("广告", "可见可交互 横幅广告")
                adObj.adView?.resume()
            }
            is AdMobNative -> {
                adLog("广告", "可见可交互 原生广告")
            }
            is InterstitialAd -> {
                adLog("广告", "可见可交互 插屏广告")
            }
            is AppOpenAd-> {
                adLog("广告", "可见可交互 开屏广告监听")
            }
            is RewardedAd -> {
                adLog("广告", "可见可交互 激励视频广告监听")
            }
            is RewardedInterstitialAd-> {
                adLog("广告", "可见可交互 激励插屏广告监听")
            }
        }
    }

    /**
     * If adObject is not an InterstitialAd, ad is null and every later step is skipped, so nothing
     * is shown and no listener is called. The content callback and the paid listener are attached
     * before show, so events raised during display are delivered. Each callback forwards first to
     * the caller's adListener and then to the global listener.
     */
    override fun showInterstitialAd(activity: Activity, adResult: SuccessAdResult, adListener: AdListener) {
        val adObj = adResult!!.adObject
        val ad = (if (adObj is InterstitialAd) adObj else null)
        ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                adListener.onAdClick(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdClick(adResult!!.adBean)
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adListener.onAdClose(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdClose(adResult!!.adBean)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                // A failure to show is reported as onAdLoadedFail, the same event that is used for
                // load failures.
                adListener.onAdLoadedFail(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdLoadedFail(adResult!!.adBean)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adListener.onAdShow(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdShow(adResult!!.adBean)
            }
        }

        // Each paid event is handed to analAdValue together with the ad's response info and the
        // bean's placement.
        ad?.setOnPaidEventListener {
            analAdValue(it, ad.responseInfo, adResult.adBean.placement)
        }

        ad?.show(activity)
    }

    /**
     * Uses the same wiring as showInterstitialAd, but for a RewardedInterstitialAd. If adObject
     * has another type, the whole method does nothing.
     */
    override fun showRewardedInterstitialAd(activity: Activity, adResult: SuccessAdResult, adListener: AdListener) {
        val adObj = adResult!!.adObject
        val ad = (if (adObj is RewardedInterstitialAd) adObj else null)

        ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                adListener.onAdClick(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdClick(adResult!!.adBean)
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adListener.onAdClose(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdClose(adResult!!.adBean)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                adListener.onAdLoadedFail(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdLoadedFail(adResult!!.adBean)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adListener.onAdShow(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdShow(adResult!!.adBean)
            }
        }

        ad?.setOnPaidEventListener {
            analAdValue(it, ad.responseInfo, adResult.adBean.placement)
        }

        // The reward arrives through the lambda passed to show, not through
        // FullScreenContentCallback. It goes to the caller's listener first and then to the global
        // one.
        ad?.show(activity) {
            adListener.onAdRewarded(adResult.adBean)
            AdConfigure.instance.onGlobalListener?.onAdRewarded(adResult.adBean)
        }
    }

    /**
     * Follows the same flow for a RewardedAd: callbacks are set before show, and the reward is
     * delivered by the show lambda. If adObject is not a RewardedAd, nothing is shown and no event
     * fires.
     */
    override fun showRewardedVideo(activity: Activity, adResult: SuccessAdResult, adListener: AdListener) {
        val adObj = adResult!!.adObject
        val ad = (if (adObj is RewardedAd) adObj else null)

        ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                adListener.onAdClick(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdClick(adResult!!.adBean)
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adListener.onAdClose(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdClose(adResult!!.adBean)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                adListener.onAdLoadedFail(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdLoadedFail(adResult!!.adBean)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adListener.onAdShow(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdShow(adResult!!.adBean)
            }
        }

        ad?.setOnPaidEventListener {
            analAdValue(it, ad.responseInfo, adResult.adBean.placement)
        }

        ad?.show(activity) {
            adListener.onAdRewarded(adResult.adBean)
            AdConfigure.instance.onGlobalListener?.onAdRewarded(adResult.adBean)
        }
    }

    /**
     * Shows an AppOpenAd over the given activity and does nothing if adObject has any other type.
     * The callback is built into a local first and then attached, with the same forwarding order
     * as the other full-screen paths.
     */
    override fun showSplash(activity: Activity, viewGroup: ViewGroup?, adResult: SuccessAdResult, adListener: AdListener) {
        val adObj = adResult!!.adObject
        val ad = (if (adObj is AppOpenAd) adObj else null)
        val callback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                adListener.onAdClick(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdClick(adResult.adBean)
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adListener.onAdClose(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdClose(adResult.adBean)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                // As with the other full-screen ads, a failed display is reported through
                // onAdLoadedFail.
                adListener.onAdLoadedFail(adResult.adBean)
                AdConfigure.instance.onGlobalListener?.onAdLoadedFail(adResult.adBean)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adListener.onAdShow(adResult!!.adBean)
                AdConfigure.instance.onGlobalListener?.onAdShow(adResult.adBean)
            }
        }

        ad?.fullScreenContentCallback = callback

        ad?.setOnPaidEventListener {
            analAdValue(it, ad.responseInfo, adResult.adBean.placement)
        }

        // Unlike the rewarded paths, show takes no reward lambda here, so only the four content
        // events and paid events are reported.
        ad?.show(activity)
    }
}
