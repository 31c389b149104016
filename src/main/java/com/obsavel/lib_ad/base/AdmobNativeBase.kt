/*
 * Base for AdMob native ads. loadAd builds an AdLoader for mPalcementId once the main thread is
 * idle, then keeps the delivered NativeAd together with an expiry time. The success, failure,
 * click, impression and close callbacks forward to event hooks inherited from AdmobBase, and a
 * failed load asks the load listener for the next load. A successful load for the language or
 * user-guide placement also posts a matching sticky EventBus event.
 */
package com.obsavel.lib_ad.base

import android.os.Build
import android.os.Handler
import android.os.Looper

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.obsavel.framework.common.eventbusbean.SplashLanguageNativeAdBean
import com.obsavel.framework.common.eventbusbean.SplashUserGuideNativeAdBean
import com.obsavel.framework.common.ext.toast
import com.obsavel.framework.common.mmkv.KeepPref
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.lib_ad.adutils.AdExpireUtils
import com.obsavel.lib_ad.config.AdContext
import com.obsavel.lib_ad.nativead.AdMobForLanguageNativeAd
import com.obsavel.lib_ad.nativead.AdMobForUserGuideNativeAd
import com.obsavel.lib_ad.paid.PaidEvent
import com.obsavel.libgeneral.log.EnToolLog
import org.greenrobot.eventbus.EventBus

abstract class AdmobNativeBase : AdmobBase() {
    var mNativeAd: NativeAd? = null

    // 失效时间
    var expireTime: Long = 0

    open fun isNotExpire(): Boolean {
        return AdExpireUtils.isNotExpire(expireTime)
    }

    fun getNativeAd(): NativeAd? {
        return mNativeAd
    }

    /**
     * 加载广告
     */
    private fun realLoadAd() {
        // Skips the request when there is no context or when an ad is already held.
        val context = AdContext.context ?: return
        if (isLoaded()) {
            return
        }
        toast("开始")
        Handler(Looper.getMainLooper()).post {
            //在消息队列空闲的时候去处理addIdleHandler
            Looper.myQueue()
                .addIdleHandler {
                    val builder: AdLoader.Builder =
                        AdLoader.Builder(context, mPalcementId)
                            .forNativeAd { nativeAd ->
                                eventAdSuccess()
                                toast("成功")
                                // The expiry is reset for each delivered ad, so isNotExpire
                                // measures from the latest load.
                                expireTime = AdExpireUtils.resetExpireTime()
                                mNativeAd = nativeAd
                                mNativeAd?.setOnPaidEventListener {
                                    PaidEvent.admobPaidEvent(
                                        it, mPalcementId,
                                        nativeAd.responseInfo?.mediationAdapterClassName
                                    )
                                }
                                // The placement id is compared with the two singleton native ads
                                // to choose which sticky event to post; any other placement posts
                                // none.
                                if (mPalcementId == AdMobForLanguageNativeAd.instance.mPalcementId) {
                                    EventBus.getDefault().postSticky(SplashLanguageNativeAdBean())
                                } else if (mPalcementId == AdMobForUserGuideNativeAd.instance.mPalcementId) {
                                    EventBus.getDefault().postSticky(SplashUserGuideNativeAdBean())
                                }

                            }
                    val adLoader = builder.withAdListener(adListener).build()
                    adLoader.loadAd(adRequest)

                    false
                }

        }


    }

    /**
     * 销毁广告
     */
    fun destroyAd() {
        // On the device whose Build.DEVICE equals this value, the ad is neither destroyed nor
        // cleared, so isLoaded stays true.
        if (Build.DEVICE == "OP4C7D") {
            return
        }
        if (mNativeAd != null) {
            mNativeAd?.destroy()
        }
        mNativeAd = null
    }


    /**
     * Any Throwable from starting the load is logged rather than thrown, while errors inside the
     * later idle callback fall outside this try.
     */
    fun loadAd() {
        try {
            realLoadAd()
        } catch (e: Throwable) {
            EnToolLog.e(e.toString())
        }
    }

    /**
     * The getter builds a new listener on each access; only the failure, click, impression and
     * close callbacks add behaviour.
     */
    private val adListener: AdListener
        get() = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                getLoadListener()?.nextLoad()
                toast("失败")
                eventAdFail()
            }

            override fun onAdOpened() {
                super.onAdOpened()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                eventAdClick()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // On impression, today's date is recorded as the last ad-show day, the same record
                // the interstitial writes when it is shown.
                val mCurrentDateStr = TimeUtil.getFormaurrentDate("yyyy-MM-dd")
                KeepPref.setAdShowLastDate(mCurrentDateStr)
                eventAdShow()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                eventAdDismiss()
            }
        }

    /**
     * Treats any held ad as loaded regardless of expiry, which isNotExpire checks separately.
     */
    fun isLoaded(): Boolean = mNativeAd != null

}
