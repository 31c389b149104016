/*
 * Loads and shows one rewarded ad that unlocks a pro privilege. onLoadAd requests the ad. On
 * success it attaches revenue reporting and full-screen callbacks that keep isAdShow and
 * mRewardedAd current, and on failure it passes control to ProPrivilegeAdHandle.
 * showAdmobInterstitialForVIPAd records the feature type and plays the stored ad, and the reward
 * callback reads that type to decide whether to save an unlock. Readiness needs both the isLoaded
 * flag and a non-null mRewardedAd, so a load must succeed before a show does anything.
 */
package com.obsavel.lib_ad.proprivilege

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.Tools
import com.obsavel.lib_ad.R
import com.obsavel.lib_ad.config.AdContext
import com.obsavel.lib_ad.handle.ProPrivilegeAdHandle
import com.obsavel.lib_ad.paid.PaidEvent
import com.obsavel.libgeneral.log.EnToolLog

class AdmobInterstitialVideo {
    /**
     * True from the moment the ad reports it is on screen until it is dismissed; a failed show
     * leaves it unchanged.
     */
    private var isAdShow = false
    private var isLoaded = false
    /**
     * Written just before each show and read by onRewarded when the reward arrives.
     */
    private var type: String = ""

    val mPalcementId = "YOUR_VIP_REWARDED_AD_UNIT_ID"

    var mRewardedAd: RewardedAd? = null

    companion object {
        private var sAdMobForShare: AdmobInterstitialVideo? = null

        /**
         * The first call creates the shared instance and later calls return that same object, so
         * the ad and its flags exist once.
         */
        fun getInstance(): AdmobInterstitialVideo {
            if (sAdMobForShare == null) {
                sAdMobForShare = AdmobInterstitialVideo()
            }
            return sAdMobForShare!!
        }
    }


    /**
     * Saves an unlock only for the type "photocompress". Any other type still shows the toast but
     * saves nothing. Nothing happens when AdContext has no context.
     */
    private fun onRewarded() {
        val context = AdContext.context ?: return

        if (type == "photocompress") {
            AdPref.setAdUnlockProPrivilege(type, true)
        }
        val tips = context.getString(R.string.ad_unlock_pro_privilege_tips)
        Toast.makeText(context, tips, Toast.LENGTH_LONG).show()
    }

    /**
     * For a null activity the check below is false, so the ad is shown only to an activity that is
     * not finishing. The lambda is the reward listener.
     */
    private fun playAd(activity: Activity?) {
        mRewardedAd ?: return
        if (activity?.isFinishing == false) {
            mRewardedAd?.show(activity) {
                onRewarded()
            }
        }
    }


    /**
     * Loads only when AdContext holds an Activity; otherwise the old ad and flags stay. isLoaded
     * is cleared first, so isLoaded() reports false while the request is pending.
     */
    fun onLoadAd() {
        val context = AdContext.context
        if (context != null && context is Activity) {
            this.isLoaded = false
            StatisticsAgent.onFbEvent("普通激励开始加载")
            RewardedAd.load(context, mPalcementId, AdRequest.Builder().build(), object :
                RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    EnToolLog.f("onAdFailedToLoad: code=${loadAdError.code}, message=${loadAdError.message}")
                    mRewardedAd = null
                    setLoaded(false)
                    if (Tools.isApkDebuggable()) {
                        EnToolLog.e("普通激励广告加载失败--AdId=${mPalcementId}")
                    }
                    StatisticsAgent.onFbEvent("普通激励加载失败")
                    ProPrivilegeAdHandle.getInstance().onLoadAdHandle()
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    super.onAdLoaded(rewardedAd)
                    EnToolLog.f("onAdLoaded: ")
                    mRewardedAd = rewardedAd
                    mRewardedAd?.let { ad ->
                        ad.onPaidEventListener = OnPaidEventListener { adValue ->
                            val adNetwork =
                                ad.responseInfo.mediationAdapterClassName
                            // Revenue is reported only when the response names a mediation
                            // adapter; null or blank names are dropped.
                            if (!adNetwork.isNullOrBlank()) {
                                PaidEvent.admobPaidEvent(adValue, mPalcementId, adNetwork)
                            }
                        }
                    }
                    mRewardedAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // The ad is single-use. After dismissal the isLoaded flag is still
                                // true, but isLoaded() returns false because mRewardedAd is null,
                                // so onLoadAd must run again before the next show.
                                mRewardedAd = null
                                setIsAdShow(false)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                StatisticsAgent.onFbEvent("普通激励展示失败")
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                StatisticsAgent.onFbEvent("普通激励展示成功")
                                setIsAdShow(true)
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                            }
                        }
                    if (Tools.isApkDebuggable()) {
                        EnToolLog.e("普通激励广告加载成功--AdId=${mPalcementId}")
                    }
                    // Set only after all listeners are attached, so a ready ad always carries its
                    // callbacks.
                    setLoaded(true)
                    StatisticsAgent.onFbEvent("普通激励加载成功")
                }
            })
        }
    }

    fun showAdmobInterstitialForVIPAd(activity: Activity?, type: String) {
        // Stored before playing because onRewarded reads this field when the reward fires.
        this.type = type
        playAd(activity)
    }

    fun isAdShow(): Boolean {
        return isAdShow
    }

    fun setIsAdShow(isAdShow: Boolean) {
        this.isAdShow = isAdShow
    }

    fun isLoaded(): Boolean {
        return isLoaded && mRewardedAd != null
    }

    fun setIsLoaded(isLoaded: Boolean) {
        this.isLoaded = isLoaded
    }

    /**
     * Has the same effect as setIsLoaded; the load callbacks use this one.
     */
    fun setLoaded(isLoaded: Boolean) {
        this.isLoaded = isLoaded
    }
}
