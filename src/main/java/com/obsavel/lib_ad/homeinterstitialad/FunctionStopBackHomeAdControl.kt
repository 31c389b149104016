/*
 * Gates the home interstitial shown when the user stops a task. isShowAd checks the AdPref switch,
 * the VIP state and a daily limit, then isAdmobShow shows the ad through AdHandle as type 3.
 * addHomeInterAdOpenTimes is the counter that the type-3 path increments. The count and its
 * yyyyMMdd date are both kept in AdPref.
 */
package com.obsavel.lib_ad.homeinterstitialad

import android.content.Context
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.lib_ad.handle.AdHandle
import com.obsavel.lib_ad.listener.AdInterstitialListener

/**
 * Interstitial when the user stops a task and goes back home: daily-capped by the
 * functionStopBackHome settings in AdPref, never for VIP users. The listener always gets adClose.
 */
object FunctionStopBackHomeAdControl {
    private fun isShowAd(): Boolean {
        // A status of 0 or a super-VIP user always means no ad.
        if (AdPref.functionStopBackHomeLimitStatus == 0 || VipPlayTools.isSuperVip()) return false
        val limit = AdPref.functionStopBackHomeLimitTimes
        // A limit of -1 disables the ad and 0 means unlimited. For example, a limit of 2 with 2
        // shows today gives false.
        if (limit == -1) return false
        val today = TimeUtil.getFormaurrentDate("yyyyMMdd")
        // A check made on a new day also stamps the date and resets the count, so only a check is
        // needed to roll the day over.
        if (today != AdPref.functionStopBackHomeAdOpenDate) {
            AdPref.functionStopBackHomeAdOpenDate = today
            AdPref.functionStopBackHomeAdOpenTimes = 0
        }
        return limit == 0 || AdPref.functionStopBackHomeAdOpenTimes < limit
    }

    /** Counts a shown ad for today (AdmobInterstitialAdForHome calls it for type 3). */
    fun addHomeInterAdOpenTimes() {
        val today = TimeUtil.getFormaurrentDate("yyyyMMdd")
        // A stale date resets the count, then today is stamped and one is added. For example, a
        // count of 4 stored under yesterday's date becomes 1.
        if (today != AdPref.functionStopBackHomeAdOpenDate) {
            AdPref.functionStopBackHomeAdOpenTimes = 0
        }
        AdPref.functionStopBackHomeAdOpenDate = today
        AdPref.functionStopBackHomeAdOpenTimes = AdPref.functionStopBackHomeAdOpenTimes + 1
    }

    /** Shows the home interstitial (type 3); when it is not shown the listener hears adClose(false). */
    @JvmStatic
    @JvmOverloads
    fun isAdmobShow(context: Context, adListener: AdInterstitialListener, fromType: String = ""): Boolean {
        // Nothing here increments the count. That happens only through AdmobInterstitialAdForHome
        // calling addHomeInterAdOpenTimes for type 3.
        if (isShowAd() && AdHandle.showHomeInterstitialAd(context, adListener, 3)) {
            return true
        }
        adListener.adClose(false)
        return false
    }
}
