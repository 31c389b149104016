/*
 * Sends ad loading and display requests to an AdLoader, chosen through Utils.getAdLoader from an
 * ad bean's advertiser string. Callers gather AdBean entries per placement with getAdBeans and
 * pass them to load. They then receive one or more AdResult values through the callback. A
 * SuccessAdResult then acts as the handle for the show, pause, resume, destroy and view methods,
 * each of which looks up its loader again from the result's bean. Loading is limited per placement
 * by AdThreadManager permits: one is taken before each loader call and given back when that call
 * reports its result.
 */
package com.sysalor.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sysalor.ad.adbase.AdContentView
import com.sysalor.ad.adbase.AdPlacement
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.AdThreadManager
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoader
import com.sysalor.ad.util.adLog
import com.sysalor.ad.util.adLogE
import com.sysalor.ad.util.Utils
import kotlinx.coroutines.flow.flowOf

class Api {
    /**
     * Looks up the loader from a plain advertiser string; load calls this once, with the first
     * bean's advertiser.
     */
    private fun getAdManager(advertisers: String): AdLoader? = Utils.getAdLoader(advertisers)

    /**
     * Wraps one EmptyAdResult, with a blank AdBean and platform type 2, in a cold Flow that emits
     * it once and then completes.
     */
    fun emptyAdResult(message: String) = flowOf(
        AdResult.EmptyAdResult(
            adBean = AdBean(),
            sdkAdPlatType = 2,
            msg = message,
        )
    )

    /**
     * Joins the beans of every placement id in argument order. Ids for which AdPlacement returns
     * null are skipped, and duplicates are kept, so getAdBeans("a", "a") returns a's beans twice.
     */
    fun getAdBeans(vararg adPlacementIds: String): List<AdBean> {
        val list = mutableListOf<AdBean>()
        adPlacementIds.forEach {
            val adBeans = AdPlacement.getAdBeans(it)
            if (adBeans != null) {
                list.addAll(adBeans)
            }
        }
        return list
    }

    /**
     * Reports problems as EmptyAdResult through callBack instead of throwing. callBack may run
     * several times, once for each bean that is refused or answered by the loader. The early
     * checks end the call after a single callback: ads switched off globally, an empty list, or no
     * loader for the first bean's advertiser.
     */
    fun load(
        context: Context,
        adBeans: List<AdBean>,
        callBack: ((AdResult) -> Unit)?,
        adListener: AdListener?,
    ) {
        // Any Throwable raised synchronously in this block, including one thrown by callBack while
        // it runs inside the try, goes to the catch below and produces one more EmptyAdResult.
        try {
            // 1. 检查全局开关
            if (!AdConfigure.instance.openAd) {
                val msg = "广告已全局关闭"
                adLog("广告", msg)
                callBack?.invoke(
                    AdResult.EmptyAdResult(
                        AdBean(),
                        2,
                        msg
                    )
                )
                return
            }

            // 2. 检查广告列表
            if (adBeans.isEmpty()) {
                adLog("广告", "广告配置列表为空")
                callBack?.invoke(
                    AdResult.EmptyAdResult(
                        AdBean(),
                        2,
                        "广告配置列表为空"
                    )
                )
                return
            }

            // 3. 获取广告管理器
            val adBean = adBeans.first()
            // Only the first bean's advertiser picks the loader; that same loader then loads every
            // bean in the list.
            val adManager = getAdManager(adBean.advertiser)
            if (adManager == null) {
                val msg = "无法获取广告提供商实例: ${adBean.advertiser}"
                adLogE("广告", msg)
                callBack?.invoke(
                    AdResult.EmptyAdResult(
                        adBean,
                        2,
                        msg
                    )
                )
                return
            }

            adLog("广告", "开始加载广告: ${adBean.placement} (${adBean.advertiser})")

            // 4. 遍历广告列表进行加载
            adBeans.forEach { ad ->
                // 5. 获取加载许可（并发控制）
                if (AdThreadManager.getInstance().tryAcquireLoadPermit(ad.placement)) {
                    // Example: with three beans where the second placement's permit is refused,
                    // beans one and three go to the loader. callBack gets an immediate
                    // EmptyAdResult for bean two, and the loop carries on.
                    adManager.load(
                        context = context,
                        adBean = ad,
                        callBack = {
                            try {
                                // Logs according to the result type, then forwards the result. The
                                // finally below gives back the placement's permit even if the
                                // caller's callBack throws, so a failing consumer does not leave
                                // the permit held.
                                if (it is AdResult.SuccessAdResult) {
                                    adLog("广告", "广告加载成功: ${ad.placement}")
                                } else if (it is AdResult.FailAdResult) {
                                    adLogE("广告", "广告加载失败: ${ad.placement} - ${it.msg}")
                                } else {
                                    adLog("广告", "广告加载结果: ${it.msg}")
                                }
                                callBack?.invoke(it)
                            } finally {
                                // 6. 释放加载许可
                                AdThreadManager.getInstance()
                                    .releaseLoadPermit(ad.placement)
                            }
                        },
                        adListener = object : AdListener {
                            // Each override forwards to the caller's listener only when one was
                            // given, so load can hand the loader a non-null AdListener even when
                            // adListener is null.
                            override fun onAdShow(adBean: AdBean) {
                                adListener?.onAdShow(adBean)
                            }

                            override fun onAdClose(adBean: AdBean) {
                                adListener?.onAdClose(adBean)
                            }

                            override fun onAdSkip(adBean: AdBean) {
                                adListener?.onAdSkip(adBean)
                            }

                            override fun onValue(placement: String, value: Double) {
                                adListener?.onValue(placement, value)
                            }

                            override fun onAdClick(adBean: AdBean) {
                                adListener?.onAdClick(adBean)
                            }

                            override fun onTimeOver(adBean: AdBean) {
                                adListener?.onTimeOver(adBean)
                            }

                            override fun onAdLoaded(adBean: AdBean) {
                                adListener?.onAdLoaded(adBean)
                            }

                            override fun onAdDisLike(adBean: AdBean) {
                                adListener?.onAdDisLike(adBean)
                            }

                            override fun onAdLoadedFail(adBean: AdBean) {
                                adListener?.onAdLoadedFail(adBean)
                            }

                            override fun onAdRewarded(adBean: AdBean) {
                                adListener?.onAdRewarded(adBean)
                            }

                        }
                    )
                } else {
                    // The statistics appear only in the log. The result passed to callBack carries
                    // the refused bean and a fixed English message.
                    val msg = "无法获取加载许可 (并发数已达上限): ${ad.placement}. ${AdThreadManager.getInstance().statistics}"
                    adLogE("广告", msg)
                    callBack?.invoke(
                        AdResult.EmptyAdResult(
                            ad,
                            2,
                            "Load rejected: concurrent limit exceeded"
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            // The result carries a blank AdBean, so the caller cannot tell from it which bean was
            // loading when the exception occurred.
            val msg = "广告加载异常: ${e.message}"
            adLogE("广告", msg, e)
            callBack?.invoke(
                AdResult.EmptyAdResult(
                    AdBean(),
                    2,
                    "加载异常: ${e.message}"
                )
            )
        }
    }

    fun showInterstitialAd(
        activity: Activity,
        successResult: AdResult.SuccessAdResult,
        adListener: AdListener,
    ) {
        // The show, pause, resume, destroy and view methods all look up the loader again from the
        // result's advertiser. When no loader is found, the call is skipped without notice and the
        // view getters return null.
        getAdManager(successResult)?.showInterstitialAd(activity, successResult, adListener)
    }

    fun showRewardedInterstitialAd(
        activity: Activity,
        successResult: AdResult.SuccessAdResult,
        adListener: AdListener,
    ) {
        getAdManager(successResult)?.showRewardedInterstitialAd(
            activity,
            successResult,
            adListener
        )
    }

    fun showRewardedVideo(
        activity: Activity,
        successResult: AdResult.SuccessAdResult,
        adListener: AdListener,
    ) {
        getAdManager(successResult)?.showRewardedVideo(activity, successResult, adListener)
    }

    fun showSplash(
        activity: Activity,
        viewGroup: ViewGroup?,
        successResult: AdResult.SuccessAdResult,
        adListener: AdListener,
    ) {
        getAdManager(successResult)?.showSplash(activity, viewGroup, successResult, adListener)
    }

    /**
     * A null result is still passed on: the lookup gets a null advertiser, and pause runs only if
     * Utils.getAdLoader returns a loader for it.
     */
    fun pause(successResult: AdResult.SuccessAdResult?) {
        getAdManager(successResult)?.pause(successResult)
    }

    fun resume(successResult: AdResult.SuccessAdResult?) {
        getAdManager(successResult)?.resume(successResult)
    }

    fun destroy(successResult: AdResult.SuccessAdResult?) {
        getAdManager(successResult)?.destroy(successResult)
    }

    fun getAdView(successResult: AdResult.SuccessAdResult?, nativeAdView: AdContentView): View? {
        return getAdManager(successResult)?.getAdView(successResult, nativeAdView)
    }

    /**
     * getNativeAdView and getBannerAdView make the same getAdView call as getAdView, so the loader
     * alone decides which view the result produces.
     */
    fun getNativeAdView(
        successResult: AdResult.SuccessAdResult?,
        nativeAdView: AdContentView,
    ): View? {
        return getAdManager(successResult)?.getAdView(successResult, nativeAdView)
    }

    fun getBannerAdView(
        successResult: AdResult.SuccessAdResult?,
        nativeAdView: AdContentView,
    ): View? {
        return getAdManager(successResult)?.getAdView(successResult, nativeAdView)
    }

    /**
     * A null result or bean gives a null advertiser, which is passed to Utils.getAdLoader
     * unchanged.
     */
    private fun getAdManager(successResult: AdResult.SuccessAdResult?) =
        Utils.getAdLoader(successResult?.adBean?.advertiser)
}
