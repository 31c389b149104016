package com.obsavel.lib_ad.homeinterstitialad

import android.content.Context
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.lib_ad.listener.AdInterstitialListener

/**
 * Interstitial when the user stops a task and goes back home: daily-capped by the
 * functionStopBackHome settings in AdPref, never for VIP users. The listener always gets adClose.
 */
object FunctionStopBackHomeAdControl {
    private fun isShowAd(): Boolean {
        if (AdPref.functionStopBackHomeLimitStatus == 0 || VipPlayTools.isSuperVip()) return false
        val limit = AdPref.functionStopBackHomeLimitTimes
        if (limit == -1) return false
        val today = TimeUtil.getFormaurrentDate("yyyyMMdd")
        if (today != AdPref.functionStopBackHomeAdOpenDate) {
            AdPref.functionStopBackHomeAdOpenDate = today
            AdPref.functionStopBackHomeAdOpenTimes = 0
        }
        return limit == 0 || AdPref.functionStopBackHomeAdOpenTimes < limit
    }

    @JvmStatic
    @JvmOverloads
    fun isAdmobShow(context: Context, adListener: AdInterstitialListener, fromType: String = ""): Boolean {
        // No home interstitial is loaded in this build (AdmobInterstitialAdForHome is not built),
        // so an allowed show ends like a failed one.
        isShowAd()
        adListener.adClose(false)
        return false
    }
}
