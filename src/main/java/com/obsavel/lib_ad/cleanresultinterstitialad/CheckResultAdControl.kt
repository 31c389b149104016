/*
 * Decides whether the clean-result interstitial appears before a check result. It uses a per-day
 * counter in AdPref that is reset whenever the stored yyyyMMdd date differs from today.
 */
package com.obsavel.lib_ad.cleanresultinterstitialad

import android.app.Activity
import android.content.Context
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.lib_ad.listener.AdInterstitialListener

/**
 * Interstitial before a check's result (the sensitive-permission scan): daily-capped by the
 * checkResult settings in AdPref, never for VIP users. The listener always gets adClose.
 * The ad is the clean-result interstitial (AdTrafficControl.initCleanResultAd loads it).
 */
object CheckResultAdControl {
    private fun isShowAd(): Boolean {
        // A status of 0 switches the ad off entirely.
        if (AdPref.checkResultAdLimitStatus == 0 || VipPlayTools.isSuperVip()) return false
        val limit = AdPref.checkResultAdLimitTimes
        // A limit of -1 also disables the ad, and 0 means no daily cap. For example, a limit of 3
        // with 3 shows counted today returns false.
        if (limit == -1) return false
        val today = TimeUtil.getFormaurrentDate("yyyyMMdd")
        // A new day resets the counter before the comparison, so yesterday's count never blocks
        // today.
        if (today != AdPref.checkResultAdOpenDate) {
            AdPref.checkResultAdOpenDate = today
            AdPref.checkResultAdOpenTimes = 0
        }
        return limit == 0 || AdPref.checkResultAdOpenTimes < limit
    }

    @JvmStatic
    @JvmOverloads
    fun isAdmobShow(context: Context, adListener: AdInterstitialListener, fromType: String = ""): Boolean {
        // A shown ad is counted for today and remembered (checkResultAdIsShow) so that leaving the
        // screen skips the back-home ad; the listener hears adClose when it is dismissed.
        if (isShowAd() && context is Activity &&
            AdmobCleanResultInterstitialAd.getInstance().showAd(context, adListener)
        ) {
            // The count goes up only after showAd returns true, which means the show was posted,
            // not that it succeeded.
            AdPref.checkResultAdOpenTimes = AdPref.checkResultAdOpenTimes + 1
            AdPref.checkResultAdIsShow = true
            return true
        }
        adListener.adClose(false)
        return false
    }
}
