/*
 * Decides whether the home interstitial is shown when the user returns from a cleanup result
 * screen, and logs the outcome. The daily quota is kept in AdPref as a date plus a count:
 * isShowHomeInter checks the count against the limit, and addHomeInterAdOpenTimes raises it.
 * isAdmobShow never raises the count itself, so callers must call addHomeInterAdOpenTimes after a
 * display for the cap to apply.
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
 *  清理完成页面返回首页插屏
 */
object CleanResultBackHomeAdControl {

    /**
     * Blocks the ad when the status is 0, the limit is -1 or the user is a super VIP. A limit of 0
     * means no cap; otherwise, with a limit of 3, two opens today gives true and three gives
     * false.
     */
    private fun isShowHomeInter(): Boolean {
        val status = AdPref.cleanResultBackHomeLimitStatus
        if (status == 0) {
            return false
        }
        val limitCount = AdPref.cleanResultBackHomeLimitTimes
        if (limitCount == -1 || VipPlayTools.isSuperVip()) return false

        // Dates are compared as yyyyMMdd strings. On a new day this check also resets the stored
        // count to 0, before the count is read.
        val curTime = TimeUtil.getFormaurrentDate("yyyyMMdd")
        val limitTime = AdPref.cleanResultBackHomeAdOpenDate
        if (curTime != limitTime) {
            AdPref.cleanResultBackHomeAdOpenDate = curTime
            AdPref.cleanResultBackHomeAdOpenTimes = 0
        }

        val openAdTimes = AdPref.cleanResultBackHomeAdOpenTimes
        return if (limitCount == 0) true else openAdTimes < limitCount
    }

    /**
     * A stale date clears the count before the increment, so the first open on a new day stores 1,
     * not yesterday's total plus one.
     */
    fun addHomeInterAdOpenTimes() {
        val curTime = TimeUtil.getFormaurrentDate("yyyyMMdd")
        if (curTime != AdPref.cleanResultBackHomeAdOpenDate) {
            AdPref.cleanResultBackHomeAdOpenTimes = 0
        }
        AdPref.cleanResultBackHomeAdOpenDate = curTime

        AdPref.cleanResultBackHomeAdOpenTimes = AdPref.cleanResultBackHomeAdOpenTimes + 1
    }

    fun isAdmobShow(
        context: Context,
        adListener: AdInterstitialListener,
        fromType: String,
    ): Boolean {
        // When the quota blocks the ad, the listener still receives adClose(false), just as it
        // does on the failure branch.
        if (!isShowHomeInter()) {
            adListener.adClose(false)
            return false
        }

        // The Boolean from AdHandle picks the branch. Each branch logs one generic event plus at
        // most one event chosen by fromType.
        return if (AdHandle.showHomeInterstitialAd(context, adListener, 2)) {
            StatisticsAgent.onFbEvent("清理完成返回插屏展示成功")

            // All four app-clean sources send the same event name. A fromType that matches no key
            // logs only the generic event.
            when (fromType) {
                "key_from_app_clean_facebook" -> {
                    StatisticsAgent.onFbEvent("应用专清完成返回首页插屏展示成功")
                }
                "key_from_app_clean_tiktok" -> {
                    StatisticsAgent.onFbEvent("应用专清完成返回首页插屏展示成功")
                }
                "key_from_app_clean_whatsapp" -> {
                    StatisticsAgent.onFbEvent("应用专清完成返回首页插屏展示成功")
                }
                "key_from_app_clean_ins" -> {
                    StatisticsAgent.onFbEvent("应用专清完成返回首页插屏展示成功")
                }
            }

            // The keys here do not overlap with those above, so at most one of the two when blocks
            // logs for a given fromType.
            when (fromType) {
                "key_from_power_saving" -> {
                    StatisticsAgent.onFbEvent("节能完成返回首页插屏展示成功")
                }
                "key_from_lager_file_cleanup" -> {
                    StatisticsAgent.onFbEvent("大文件清理完成返回首页插屏展示成功")
                }
                "key_from_phone_cooler" -> {
                    StatisticsAgent.onFbEvent("降温完成返回首页插屏展示成功")
                }
                "key_from_rubbish_clean" -> {
                    StatisticsAgent.onFbEvent("垃圾清理完成返回首页插屏展示成功")
                }
                "key_from_phone_booster" -> {
                    StatisticsAgent.onFbEvent("加速完成返回首页插屏展示成功")
                }
                "key_from_new_user_speedup_guide" -> {
                    StatisticsAgent.onFbEvent("插屏3展示成功")
                }
                "key_from_caches_media_cleanup" -> {
                    StatisticsAgent.onFbEvent("应用缓存清理完成返回首页插屏展示成功")
                }
            }

            true
        } else {
            StatisticsAgent.onFbEvent("清理完成返回插屏展示失败")

            when (fromType) {
                "key_from_app_clean_facebook" -> {
                    StatisticsAgent.onFbEvent("应用专清完成返回首页插屏展示失败")
                }
                "key_from_app_clean_tiktok" -> {
                    StatisticsAgent.onFbEvent("应用专清完成返回首页插屏展示失败")
                }
                "key_from_app_clean_whatsapp" -> {
                    StatisticsAgent.onFbEvent("应用专清完成返回首页插屏展示失败")
                }
                "key_from_app_clean_ins" -> {
                    StatisticsAgent.onFbEvent("应用专清完成返回首页插屏展示失败")
                }
            }

            when (fromType) {
                "key_from_power_saving" -> {
                    StatisticsAgent.onFbEvent("节能完成返回首页插屏展示失败")
                }
                "key_from_lager_file_cleanup" -> {
                    StatisticsAgent.onFbEvent("大文件清理完成返回首页插屏展示失败")
                }
                "key_from_phone_cooler" -> {
                    StatisticsAgent.onFbEvent("降温完成返回首页插屏展示失败")
                }
                "key_from_rubbish_clean" -> {
                    StatisticsAgent.onFbEvent("垃圾清理完成返回首页插屏展示失败")
                }
                "key_from_phone_booster" -> {
                    StatisticsAgent.onFbEvent("加速完成返回首页插屏展示失败")
                }
                "key_from_new_user_speedup_guide" -> {
                    StatisticsAgent.onFbEvent("插屏3展示失败")
                }
                "key_from_caches_media_cleanup" -> {
                    StatisticsAgent.onFbEvent("应用缓存清理完成返回首页插屏展示失败")
                }
            }

            // Only the failure branch calls adClose(false); the success branch returns true
            // without calling it.
            adListener.adClose(false)

            false
        }
    }
}
