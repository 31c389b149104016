/*
 * Keeps a per-day count of shown splash ads in AdPref and decides whether another may be shown.
 * AdMobSplash calls addOpenSplashAdTimes on each show; isShowSplashAd compares today's yyyyMMdd
 * count with the configured limit.
 */
package com.obsavel.lib_ad.splashad

import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.vip.VipPlayTools

/**
 * 管理开屏广告
 */
object SplashAdControl {

    /**
     * 增加开屏广告展示次数
     */
    fun addOpenSplashAdTimes() {
        val yyyyMMdd = TimeUtil.getFormaurrentDate("yyyyMMdd")
        // A new day restarts the count: stored date differs and count is 5, so it becomes 0, then
        // 1.
        if (yyyyMMdd != AdPref.openAdvertAdDate) {
            //如果与记录的日期不同，重置次数
            AdPref.open_splash_advert_ad_times = 0
        }
        AdPref.openAdvertAdDate = yyyyMMdd
        var openAdvertAdTimes = AdPref.open_splash_advert_ad_times
        openAdvertAdTimes += 1
        AdPref.open_splash_advert_ad_times = openAdvertAdTimes
    }


    /**
     * 开屏广告是否可展示
     */
    fun isShowSplashAd(): Boolean {
        //开屏广告限制状态
        val openingAdvertLimitStatus = AdPref.openingAdvertLimitStatus
        //是否限制展示
        if (openingAdvertLimitStatus == 0) {
            // Status 0 blocks showing.
            return false
        }

        //开屏广告限频值
        val openingAdvertLimitTimes = AdPref.openingAdvertLimitTimes
        // A limit of -1, like a super VIP user, falls through to false.
        if (openingAdvertLimitTimes != -1) {
            if (!VipPlayTools.isSuperVip()) {
                val yyyyMMdd = TimeUtil.getFormaurrentDate("yyyyMMdd")
                // Resets the count without storing the date, so addOpenSplashAdTimes also resets
                // it on the next show.
                if (yyyyMMdd != AdPref.openAdvertAdDate) {
                    //如果与记录的日期不同，重置次数
                    AdPref.open_splash_advert_ad_times = 0
                }
                val openAdvertAdTimes = AdPref.open_splash_advert_ad_times
                //如果限频设置值等于 0，则不限制展示次数
                if (openingAdvertLimitTimes == 0) {
                    return true
                } else {
                    // With limit 3, a count of 2 allows a show and a count of 3 does not.
                    return openAdvertAdTimes < openingAdvertLimitTimes
                }
            }
        }
        return false
    }
}
