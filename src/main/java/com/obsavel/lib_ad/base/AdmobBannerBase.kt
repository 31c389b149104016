/*
 * Owns one AdView per subclass and drives its lifecycle. loadAd builds and requests the view on
 * the main thread, the listener stores it in mBanner only once it has loaded, and destroy detaches
 * and releases it. isLoaded just checks whether a loaded view is held: it stops repeat loads and
 * tells callers that bannerView is ready. expireTime is reset on each successful load and checked
 * through isNotExpire, and every ad event is passed on to the subclass hooks.
 */
package com.obsavel.lib_ad.base

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.obsavel.framework.common.mmkv.KeepPref
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.lib_ad.adutils.AdExpireUtils
import com.obsavel.lib_ad.paid.PaidEvent
import com.obsavel.libgeneral.log.EnToolLog

abstract class AdmobBannerBase : AdmobBase() {

    private var mBanner: AdView? = null
    /**
     * Zero until the first successful load, then set from AdExpireUtils.resetExpireTime.
     */
    var expireTime: Long = 0

    fun destroy() {
        // Clears the whole container the banner sits in before destroying the view. Setting
        // mBanner to null lets the next loadAd start over.
        if (mBanner?.parent != null) {
            (mBanner?.parent as ViewGroup).removeAllViews()
        }
        mBanner?.destroy()
        mBanner = null
    }

    val bannerView: AdView?
        get() = mBanner

    val isLoaded: Boolean
        get() = mBanner != null

    open fun isNotExpire(): Boolean {
        return AdExpireUtils.isNotExpire(expireTime)
    }


    fun loadAd(mAdSize: AdSize, bundle: Bundle? = null) {
        // Returns early once a banner has loaded; call destroy first to load a fresh one.
        if (isLoaded) {
            return
        }
        EnToolLog.b("AdMobBannerAd", "加载广告---$mPalcementId---开始")
        //广告加载中
        toast("开始")

        // View creation and the request are posted to the main looper, so loadAd returns at once
        // and the work runs later, even when it is called from another thread.
        Handler(Looper.getMainLooper()).post {
            // Because of the isLoaded check, mBanner is normally null here, so a new view is
            // usually created.
            val adView = mBanner ?: AdView(BaseApplication.instance)
            adView.adListener = object : AdListener() {

                override fun onAdClicked() {
                    super.onAdClicked()
                    eventAdClick()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // On failure the load listener, if one is set, is asked for its next load.
                    // mBanner is cleared so that isLoaded stays false and a later loadAd can
                    // retry.
                    getLoadListener()?.nextLoad()
                    toast("失败")
                    EnToolLog.b("AdMobBannerAd", "加载广告---$mPalcementId---失败:${adError.message}")
                    eventAdFail()
                    mBanner = null
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    try {
                        EnToolLog.b("AdMobBannerAd", "加载广告---$mPalcementId---成功")
                        eventAdSuccess()
                        toast("成功")
                        expireTime = AdExpireUtils.resetExpireTime() //重置为未过期状态
                        // The view is published only after it has loaded, and this is what makes
                        // isLoaded true.
                        mBanner = adView

                        // Each paid event reports its revenue value together with the placement id
                        // and the mediation adapter that served the ad.
                        mBanner?.onPaidEventListener = OnPaidEventListener { adValue ->
                            PaidEvent.admobPaidEvent(
                                adValue,
                                mPalcementId,
                                mBanner?.responseInfo?.mediationAdapterClassName
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    eventAdShow()  //展示
                    val formaurrentDate = TimeUtil.getFormaurrentDate("yyyy-MM-dd")
                    // Each impression stores today's date, formatted yyyy-MM-dd, in KeepPref.
                    KeepPref.setAdShowLastDate(formaurrentDate)
                }
            }
            //设置Banner广告的大小
            try {
                adView.setAdSize(mAdSize)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the size cannot be set, the posted block ends without loading, so no listener
                // callback fires and isLoaded stays false.
                return@post
            }
//            设置要使用的广告单元ID
            adView.adUnitId = mPalcementId
            adView.setBackgroundColor(Color.WHITE)
            // 加载广告
            if (bundle != null) {
                // Extras such as the collapsible setting are attached for the AdMob adapter;
                // without them the plain request from AdmobBase is used.
                val adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                    .build()
                adView.loadAd(adRequest)
            } else {
                adView.loadAd(adRequest)
            }
        }
    }
}
