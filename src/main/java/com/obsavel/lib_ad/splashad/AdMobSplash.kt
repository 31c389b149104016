/*
 * Loads and shows one app open ad through the Google Mobile Ads SDK, keeping all state in this
 * singleton. onLoadAd picks an ad unit id by index, builds the load and full-screen callbacks,
 * then requests a portrait ad; a successful load stores the ad and its expiry and sets isLoaded.
 * showAd keeps the listener, posts a loading dialog on the main thread and shows the ad 100 ms
 * later. The full-screen callback hides the dialog, updates shared flags and, on dismissal, drops
 * the ad and calls adClose(true). onLoadAd must run, and its load must succeed, before showAd has
 * an ad to show.
 */
package com.obsavel.lib_ad.splashad

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.obsavel.framework.common.mmkv.KeepPref
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.Tools
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.utils.UIBusyDrawingUtils
import com.obsavel.lib_ad.adutils.AdLoadingDialog
import com.obsavel.lib_ad.adutils.AdExpireUtils
import com.obsavel.lib_ad.adutils.AdState
import com.obsavel.lib_ad.config.AdContext
import com.obsavel.lib_ad.handle.AdHandle
import com.obsavel.lib_ad.handle.SplashAdHandle
import com.obsavel.lib_ad.listener.AdInterstitialListener
import com.obsavel.lib_ad.paid.PaidEvent

/**
 * Class to handle logic for Admob app open ads.
 */
object AdMobSplash {
    private const val TAG = "AdMobSplash"

    //admobId-组数
    private val ids = arrayOf("ca-app-pub-0000000000000000/0000000000")

    /**
     * Debug log prefixes, indexed in step with ids.
     */
    private val events = arrayOf("open_screen_def")

    private var appOpenAd: AppOpenAd? = null
    private var appOpenAdId = ""
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var fullScreenContentCallback: FullScreenContentCallback? = null
    /**
     * Set on each successful load and checked through AdExpireUtils by isNotExpire.
     */
    var expireTime: Long = 0
    private var mIndex = 0
    private var mLoadingDialog: Dialog? = null
    /**
     * Read with isLoaded by SplashAdsUtils to decide whether showAd may be called.
     */
    var isAdShowing = false
    var isLoaded = false
    /**
     * Held from showAd until the ad is dismissed, then cleared so adClose fires once per show.
     */
    private var mAdListener: AdInterstitialListener? = null

    fun isNotExpire(): Boolean {
        return AdExpireUtils.isNotExpire(expireTime)
    }

    private fun dismissLoadingDialog() {
        // The reference is cleared only when dismiss does not throw.
        if (mLoadingDialog != null && mLoadingDialog?.isShowing == true) {
            try {
                mLoadingDialog?.dismiss()
                mLoadingDialog = null
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Returns without loading when the context or loadCallback is null, so onLoadAd must set
     * loadCallback first.
     */
    private fun loadAds() {
        // Create a new ad request.
        if (AdContext.context == null) {
            return
        }
        val request = AdRequest.Builder()
            .build()
        // Load a new app open ad.
        AppOpenAd.load(
            AdContext.context ?: return, appOpenAdId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback ?: return
        )
    }

    /**
     * Show loading dialog.
     */
    private fun showLoadingDialog(currentActivity: Activity) {
        // Drops any earlier dialog reference without dismissing it; a new dialog is made only for
        // an activity that is not finishing.
        mLoadingDialog = null
        if (!currentActivity.isFinishing) {
            mLoadingDialog = AdLoadingDialog.generateDialog(currentActivity)
            mLoadingDialog?.show()
        }
    }


    /**
     * Show the loaded ad.
     */
    private fun showAppOpenAd(currentActivity: Activity) {
        // If the application context is null, just return
        val applicationContext = currentActivity.applicationContext ?: return

        // If the application context is a finishing activity, just return.
        if (applicationContext is Activity) {
            if (applicationContext.isFinishing) {
                return
            }
        }

        // Show the ad.
        appOpenAd?.run {
            // The callback is attached before show so show and dismiss events reach it; the daily
            // counter rises when show is called, not when display is confirmed.
            setFullScreenContentCallback(fullScreenContentCallback)
            show(currentActivity)
            SplashAdControl.addOpenSplashAdTimes()
        }
    }

    fun onLoadAd(index: Int) {
        // Cleared before the new request so callers see no ready ad until this load succeeds.
        isLoaded = false
        mIndex = index
        if (AdContext.context == null) {
            return
        }
        appOpenAdId = ids[index]
        // The debug log uses the captured index, while the statistics branches read mIndex.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                if (Tools.isApkDebuggable()) {
                    LoggerDebug.err(events[index] + "开屏广告：成功")
                }
                appOpenAd = ad
                // Each successful load restarts the expiry window.
                expireTime = AdExpireUtils.resetExpireTime()
                isLoaded = true
                StatisticsAgent.onFbEvent("开屏广告加载成功合计", Bundle())
                if (mIndex == 0){
                    StatisticsAgent.onFbEvent("开屏广告低加载成功")
                }
                // Revenue events are forwarded with the current ad unit id and the mediation
                // adapter name.
                ad.setOnPaidEventListener(OnPaidEventListener {
                    onAdPaidEvent(ad, it)
                })
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // isLoaded stays false; SplashAdHandle decides what happens after the failure.
                SplashAdHandle.onLoadAdHandle()
                if (Tools.isApkDebuggable()) {
                    LoggerDebug.err(events[index] + "开屏广告：失败")
                }
                StatisticsAgent.onFbEvent("开屏广告加载失败合计", Bundle())
                if (mIndex == 0){
                    StatisticsAgent.onFbEvent("开屏广告低加载失败")
                }
            }
        }

        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                StatisticsAgent.onFbEvent("开屏广告点击合计", Bundle())
                if (mIndex == 0){
                    StatisticsAgent.onFbEvent("开屏广告低点击")
                }
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Resets the shared flags, drops the used ad and asks AdHandle to refresh the
                // "splash" slot before the listener hears adClose(true).
                AdState.isShowSplashAd = false
                UIBusyDrawingUtils.isUIDrawNotBusy = true
                isAdShowing = false
                isLoaded = false
                appOpenAd = null
                AdHandle.updateAd("splash")
                StatisticsAgent.onFbEvent("开屏广告关闭合计", Bundle())
                if (mIndex == 0){
                    StatisticsAgent.onFbEvent("开屏广告低关闭")
                }

                if (mAdListener != null) {
                    mAdListener?.adClose(true)
                    mAdListener = null
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                AdState.isShowSplashAd = false
                UIBusyDrawingUtils.isUIDrawNotBusy = true
                isAdShowing = false
                StatisticsAgent.onFbEvent("开屏广告展示失败合计", Bundle())
                if (mIndex == 0){
                    StatisticsAgent.onFbEvent("开屏广告低展示失败")
                }
                // Hides the dialog, then reuses the dismissal path, so the ad is discarded and the
                // listener still gets adClose(true).
                dismissDialog()
                try {
                    onAdDismissedFullScreenContent()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                AdState.isShowSplashAd = true

                val format = "yyyy-MM-dd"
                val showTime = TimeUtil.getFormaurrentDate(format)
                // Records today's date as yyyy-MM-dd as the last day an ad was shown.
                KeepPref.setAdShowLastDate(showTime)

                StatisticsAgent.onFbEvent("开屏广告展示成功合计", Bundle())
                if (mIndex == 0){
                    StatisticsAgent.onFbEvent("开屏广告低展示成功")
                }
                isAdShowing = true

                dismissDialog()
            }
        }

        if (mIndex == 0){
            StatisticsAgent.onFbEvent("开屏广告低开始加载")
        }

        // Load an ad.
        loadAds()
    }

    private fun onAdPaidEvent(ad: AppOpenAd, adValue: AdValue) {
        PaidEvent.admobPaidEvent(adValue, appOpenAdId, ad.responseInfo?.mediationAdapterClassName)
    }

    fun showAd(
        currentActivity: Activity,
        adListener: AdInterstitialListener
    ) {
        mAdListener = adListener

        if (!currentActivity.isFinishing) {
            // Marks the UI busy; only the dismissal or show-failure callbacks set it back. On a
            // finishing activity the listener is stored but never called.
            UIBusyDrawingUtils.isUIDrawNotBusy = false

            Handler(Looper.getMainLooper()).post { showLoadingDialog(currentActivity) }
            // Both posts go to the main looper, so the dialog appears first and the ad shows 100
            // ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                showAppOpenAd(currentActivity)
            }, 100)
        }
    }

    /**
     * Posted so SDK callbacks on any thread hide the dialog on the main thread.
     */
    internal fun dismissDialog() {
        Handler(Looper.getMainLooper()).post { dismissLoadingDialog() }
    }
}
