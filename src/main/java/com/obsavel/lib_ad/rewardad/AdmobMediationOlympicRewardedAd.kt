/*
 * Keeps one rewarded ad ready and reports the outcome of each viewing to listeners through
 * EventBus. initAd loads the ad and attaches full-screen and revenue callbacks. showAdmobVideoAd
 * either shows the ad or posts a failure and starts a reload. isRewarded is cleared at each load,
 * set by the reward listener, and read by onRewardedVideoAdClosed, which posts success only when a
 * reward was earned and then reloads. Dismissal and release both clear the ad and isLoaded before
 * calling the close handler, because reLoadAd skips loading while isLoaded is true.
 */
package com.obsavel.lib_ad.rewardad

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.obsavel.framework.common.eventbusbean.OlympicRewardedBean
import com.obsavel.framework.common.utils.Tools
import com.obsavel.lib_ad.config.AdContext
import com.obsavel.lib_ad.paid.PaidEvent
import com.obsavel.libgeneral.log.EnToolLog
import org.greenrobot.eventbus.EventBus

/**
 * Reports results as an OlympicRewardedBean posted on EventBus: adState false means no ad
 * could be shown.
 */
class AdmobMediationOlympicRewardedAd {
    private val TAG: String = "AdmobMediationOlympicRewardedAd"
    /**
     * Set when a show starts. release acts only while this is true and an ad is still held.
     */
    private var isShowed: Boolean = false
    /**
     * Cleared at the start of initAd, which runs after onRewardedVideoAdClosed has read it, so one
     * viewing's reward does not carry into the next.
     */
    private var isRewarded = false
    var mRewardedAd: RewardedAd? = null
    /**
     * Set on a successful load and cleared on dismissal or release; a failed load clears only
     * mRewardedAd.
     */
    var isLoaded = false
    val adUnitId = "YOUR_OLYMPIC_REWARDED_AD_UNIT_ID"
    var adName = "被动激励广告"

    companion object {
        /**
         * Kotlin's lazy creates the instance on first access, synchronized by default, and returns
         * the same object afterwards.
         */
        val instance: AdmobMediationOlympicRewardedAd by lazy {
            AdmobMediationOlympicRewardedAd()
        }
    }

    /**
     * The else branch covers isLoaded being true with no ad held, for example a load failure after
     * an earlier success. The caller then receives adState false.
     */
    private fun showAd(activity: Activity) {
        if (mRewardedAd != null) {
            isShowed = true
            mRewardedAd?.show(
                activity,
                OnUserEarnedRewardListener() {
                    isRewarded = true
                }
            )
        } else {
            val olympicRewardedBean = OlympicRewardedBean()
            olympicRewardedBean.setAdState(false)
            EventBus.getDefault().post(olympicRewardedBean)
            EnToolLog.g(TAG, "The rewarded ad wasn't ready yet.")
        }
    }

    /**
     * Does nothing unless AdContext holds an Activity. The load is asynchronous, so the log at the
     * end runs before either callback.
     */
    fun initAd() {
        isRewarded = false
        AdContext.context?.let {
            if (it is Activity) {
                RewardedAd.load(it, adUnitId, AdRequest.Builder().build(), object :
                    RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mRewardedAd = null
                        EnToolLog.b(TAG, "${adName}=====AdFailedToLoad==i=$adError")
                        if (Tools.isApkDebuggable()) {
                            EnToolLog.e("${adName}=加载失败")
                        }
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        isLoaded = true
                        mRewardedAd = ad
                        mRewardedAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    EnToolLog.b(TAG, "Ad was dismissed.")
                                    mRewardedAd = null
                                    // The shown ad is consumed, so let the close handler load a new one
                                    isLoaded = false
                                    onRewardedVideoAdClosed()
                                }

                                // The ad and isLoaded are kept; the caller is told that no ad played.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    EnToolLog.b(TAG, "Ad failed to show.")
                                    val olympicRewardedBean = OlympicRewardedBean()
                                    olympicRewardedBean.setAdState(false)
                                    EventBus.getDefault().post(olympicRewardedBean)
                                    if (Tools.isApkDebuggable()) {
                                        adName
                                        adError.toString()
                                    }
                                }

                                override fun onAdShowedFullScreenContent() {
                                    EnToolLog.b(TAG, "Ad was shown.")
                                }
                            }
                        ad.onPaidEventListener = OnPaidEventListener { adValue ->
                            val adNetwork = ad.responseInfo.mediationAdapterClassName
                            // Only a null adapter name is skipped here, so a blank name still
                            // reports revenue.
                            if (adNetwork != null) {
                                PaidEvent.admobPaidEvent(
                                    adValue,
                                    adUnitId,
                                    adNetwork
                                )
                            }
                        }
                    }
                })
                EnToolLog.g(TAG, "${adName}开始加载")
            }
        }

    }

    /**
     * Trace: the user earns a reward, so isRewarded is true, and dismissal calls this. It posts
     * adState true, then reLoadAd sees isLoaded false and calls initAd, which clears isRewarded.
     * Without a reward nothing is posted and only the reload happens.
     */
    fun onRewardedVideoAdClosed() {
        if (isRewarded) {
            val olympicRewardedBean = OlympicRewardedBean()
            olympicRewardedBean.setAdState(true)
            EventBus.getDefault().post(olympicRewardedBean)
        }
        reLoadAd()
    }

    fun reLoadAd() {
        // Stops a second load while a ready ad is held.
        if (isLoaded) {
            return
        }
        initAd()
    }

    /**
     * Detaches the ad's listeners so none fire after teardown, then runs the close handler, which
     * posts the reward if one was earned and starts a reload. After a normal dismissal mRewardedAd
     * is already null, so this returns at once.
     */
    fun release() {
        if (!isShowed || mRewardedAd == null) return
        isShowed = false
        mRewardedAd?.setFullScreenContentCallback(null)
        mRewardedAd?.setOnAdMetadataChangedListener(null)
        mRewardedAd?.onPaidEventListener = null
        mRewardedAd = null
        isLoaded = false
        onRewardedVideoAdClosed()
    }

    /**
     * An ad that is not ready is reported at once as adState false and a load is started; this
     * call itself shows nothing.
     */
    fun showAdmobVideoAd(activity: Activity) {
        if (!isLoaded) {
            val olympicRewardedBean = OlympicRewardedBean()
            olympicRewardedBean.setAdState(false)
            EventBus.getDefault().post(olympicRewardedBean)
            reLoadAd()
            return
        }
        showAd(activity)
    }
}
