/*
 * Loads and shows a single AdMob rewarded interstitial that grants a pro privilege. onLoadAd
 * requests the ad through the Activity held in AdContext. Its callback stores the ad, attaches the
 * show and paid-event listeners, and then sets the loaded flag. showAdmobInterstitialForVIPAd
 * records the privilege type and shows the stored ad. Subclasses supply the placement id and the
 * event hooks called at each stage, and the loaded flag is cleared when a load starts or fails,
 * when the reward is earned, and when the ad is dismissed.
 */
package com.obsavel.lib_ad.base

import android.app.Activity
import android.widget.Toast

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.mmkv.KeepPref
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.utils.Tools
import com.obsavel.lib_ad.R
import com.obsavel.lib_ad.config.AdContext
import com.obsavel.lib_ad.handle.ProPrivilegeAdHandle
import com.obsavel.lib_ad.paid.PaidEvent
import com.obsavel.libgeneral.log.EnToolLog

/**
 * @Description pro权益激励插页广告
 */
abstract class AdmobInterstitialForVIPPrivilegeBase {

    private val TAG = "AdmobInterstitialForVIPPrivilegeBase"

    abstract fun eventStartRequest()
    abstract fun eventAdSuccess()
    abstract fun eventAdFail()
    abstract fun eventAdShow()
    abstract fun eventAdShowFail()

    /**
     * The ad is kept after it has been shown, but the reward and dismiss callbacks clear the
     * loaded flag, so a shown ad no longer counts as ready in isLoaded.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Becomes true when the ad's full-screen content appears and returns to false on dismiss; Java
     * callers see the setter as setIsAdShow.
     */
    @set:JvmName("setIsAdShow")
    var isAdShow = false
    var mPalcementId: String = ""

    /**
     * Does nothing if no ad has been loaded or the activity is null or finishing, and any
     * exception thrown by show is printed and swallowed. The reward callback clears the loaded
     * flag before granting the reward.
     */
    private fun playAd(activity: Activity?) {
        if (rewardedInterstitialAd == null) {
            return
        }
        if (activity != null && !activity.isFinishing) {
            try {
                rewardedInterstitialAd?.show(activity) {
                    loaded = false
                    onRewarded()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun getDefaultPalcementId(): String {
        return ""
    }

    open fun getDefaultType(): String {
        return ""
    }

    /**
     * Returns without a request when AdContext.context is null or is not an Activity, because the
     * load call needs an Activity. The loaded flag is cleared first, so isLoaded reports false
     * while the request is in flight.
     */
    open fun onLoadAd() {
        if (AdContext.context == null || AdContext.context !is Activity) {
            return
        }
        setIsLoaded(false)
        mPalcementId = getDefaultPalcementId()
        eventStartRequest()
        RewardedInterstitialAd.load(AdContext.context as Activity,
            mPalcementId,
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    try {
                        rewardedInterstitialAd = ad
                        rewardedInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    isAdShow = false
                                    setIsLoaded(false)
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Stores today's date in yyyy-MM-dd form as the last day an ad
                                    // was shown.
                                    val mCurrentDateStr =
                                        TimeUtil.getFormaurrentDate("yyyy-MM-dd")
                                    KeepPref.setAdShowLastDate(mCurrentDateStr)
                                    isAdShow = true
                                    eventAdShow()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    eventAdShowFail()
                                }

                            }

                        // Revenue is reported only when the response names a mediation adapter
                        // class; otherwise the paid event is dropped.
                        rewardedInterstitialAd?.onPaidEventListener =
                            OnPaidEventListener { adValue: AdValue ->
                                val adapterClassName =
                                    rewardedInterstitialAd?.responseInfo?.mediationAdapterClassName
                                adapterClassName?.let {
                                    PaidEvent.admobPaidEvent(
                                        adValue, mPalcementId,
                                        it
                                    )
                                }
                            }

                        if ((Tools.isApkDebuggable())) {
                            EnToolLog.e("插页激励广告加载成功---${mPalcementId}---")
                        }
                        // The flag is set only after both listeners are attached, so a caller that
                        // sees isLoaded as true gets an ad whose callbacks are already in place.
                        setIsLoaded(true)
                        eventAdSuccess()
                    } catch (e: Exception) {

                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    setIsLoaded(false)
                    if ((Tools.isApkDebuggable())) {
                        EnToolLog.e("插页激励广告加载失败---${mPalcementId}---")
                    }
                    eventAdFail()
                    // After the failure is reported, control passes to
                    // ProPrivilegeAdHandle.onLoadAdHandle.
                    ProPrivilegeAdHandle.getInstance().onLoadAdHandle()
                }
            })
    }

    private var loaded = false

    /**
     * Holds the privilege type of the current show request; showAdmobInterstitialForVIPAd sets it
     * and onRewarded reads it.
     */
    private var type: String = ""

    open fun setIsLoaded(isLoaded: Boolean) {
        loaded = isLoaded
    }

    open fun isLoaded(): Boolean {
        // True only when a load has succeeded and has not since been consumed by a reward or
        // dismiss, and an ad object is held.
        return loaded && rewardedInterstitialAd != null
    }

    /**
     * Only the photocompress type is saved as unlocked in AdPref. The toast is shown for any type,
     * provided AdContext.context is not null.
     */
    open fun onRewarded() {
        AdContext.context?.let {
            if (type == "photocompress") {
                AdPref.setAdUnlockProPrivilege(type, true)
            }
            Toast.makeText(
                it,
                it.getString(R.string.unlock_pro_privilege_tips),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The type must be stored before playAd, because the reward callback that reads it fires
     * during the show.
     */
    open fun showAdmobInterstitialForVIPAd(activity: Activity, type: String) {
        this.type = type
        playAd(activity)
    }
}
