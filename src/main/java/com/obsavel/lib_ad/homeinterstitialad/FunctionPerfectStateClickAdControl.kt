/*
 * Gates and shows the interstitial for a click on a feature's best-state screen. It uses the
 * cleanResultAd status and limit, but counts opens under its own functionPerfectState date and
 * count keys. isAdmobShow checks the quota, shows the ad through AdHandle and records the result
 * in AdPref.cleanResultAdIsShow. Callers raise the count with addHomeInterAdOpenTimes.
 */
package com.obsavel.lib_ad.homeinterstitialad

import android.content.Context

import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.lib_ad.handle.AdHandle
import com.obsavel.lib_ad.listener.AdInterstitialListener

/**
 *
 * 功能扎堆最佳状态点击
 */
object FunctionPerfectStateClickAdControl {
    /**
     * Status 0, a limit of -1 or a super VIP blocks the ad, and a limit of 0 means no cap.
     * Otherwise today's count must be below the limit, and a change of date first resets the count
     * to 0.
     */
    private fun isShowHomeInter(): Boolean {
        val status = AdPref.cleanResultAdLimitStatus
        if (status == 0)
            return false
        val limitCount = AdPref.cleanResultAdLimitTimes
        if (limitCount == -1 || VipPlayTools.isSuperVip())
            return false
        val curTime = TimeUtil.getFormaurrentDate("yyyyMMdd")
        val limitTime = AdPref.functionPerfectStateClickAdOpenDate
        if (curTime != limitTime) {
            AdPref.functionPerfectStateClickAdOpenDate = curTime
            AdPref.functionPerfectStateAdOpenTimes = 0
        }
        val openAdTimes = AdPref.functionPerfectStateAdOpenTimes
        return if (limitCount == 0)
            true
        else
            openAdTimes < limitCount
    }

    /**
     * The count is cleared before the increment when the stored date is stale, so a new day starts
     * at 1.
     */
    fun addHomeInterAdOpenTimes() {
        val curTime = TimeUtil.getFormaurrentDate("yyyyMMdd")
        if (curTime != AdPref.functionPerfectStateClickAdOpenDate) {
            AdPref.functionPerfectStateAdOpenTimes = 0
        }
        AdPref.functionPerfectStateClickAdOpenDate = curTime
        val times = AdPref.functionPerfectStateAdOpenTimes
        AdPref.functionPerfectStateAdOpenTimes = times + 1
    }

    fun isAdmobShow(context: Context, adListener: AdInterstitialListener): Boolean {
        if (!isShowHomeInter()) {
            adListener.adClose(false)
            return false
        }

        var isLoadSucc = AdHandle.showHomeInterstitialAd(
            context,
            adListener,
            4
        )
        return if (isLoadSucc) {
            // The flag is set on both branches, so it reflects the latest attempt that passed the
            // quota. A blocked call leaves it unchanged.
            AdPref.cleanResultAdIsShow = true
            StatisticsAgent.onFbEvent("最佳状态跳转插屏广告展示成功")
            true
        } else {
            AdPref.cleanResultAdIsShow = false
            adListener.adClose(false)
            false
        }
    }

}
