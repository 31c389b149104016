/*
 * Decides whether the interstitial ad after a cleaning task may appear, then shows it and logs
 * analytics. The gate reads a remote switch, a daily limit and a per-day open count from AdPref,
 * plus the super-VIP flag. The count resets whenever the stored yyyyMMdd date differs from today.
 * isAdmobShow checks the gate, asks AdHandle to show the ad, then logs a total event and at most
 * one per-source event. The count only rises through addHomeInterAdOpenTimes.
 */
package com.obsavel.lib_ad.homeinterstitialad

import android.content.Context
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.lib_ad.handle.AdHandle
import com.obsavel.lib_ad.listener.AdInterstitialListener

object CleanResultAdControl {

    /**是否展示广告*/
    private fun isShowAd(): Boolean {
        // A status of 0 turns the ad off. Any other value lets the check continue, whereas
        // canShowCleanAd accepts only 1.
        if (AdPref.cleanResultAdLimitStatus == 0) {
            return false
        }
        val cleanResultAdLimitTimes = AdPref.cleanResultAdLimitTimes
        // A limit of -1 also disables the ad, while a limit of 0 below means no daily cap.
        if (cleanResultAdLimitTimes == -1) {
            return false
        }
        if (VipPlayTools.isSuperVip()) {
            return false
        }
        // On a new day the stored count is reset before it is read, so this check writes to AdPref
        // as a side effect.
        val formaurrentDate = TimeUtil.getFormaurrentDate("yyyyMMdd")
        if (formaurrentDate != AdPref.cleanResultAdOpenDate) {
            AdPref.cleanResultAdOpenDate = formaurrentDate
            AdPref.cleanResultAdOpenTimes = 0
        }
        val cleanResultAdOpenTimes = AdPref.cleanResultAdOpenTimes

        //不限制次数 直接展示
        if (cleanResultAdLimitTimes == 0) {
            return true
        } else {
            // Example: a limit of 3 allows the ad while the count is 0, 1 or 2. At 3 it is refused
            // until the date changes and the count resets.
            if (cleanResultAdOpenTimes < cleanResultAdLimitTimes) {
                return true
            } else {
                return false
            }
        }
    }


    /**
     * Records one display for today: the count restarts from 0 on a new day and then goes up by
     * one. isAdmobShow never calls this, so the daily limit only advances when callers do.
     */
    fun addHomeInterAdOpenTimes() {
        val formaurrentDate = TimeUtil.getFormaurrentDate("yyyyMMdd")
        if (formaurrentDate != AdPref.cleanResultAdOpenDate) {
            AdPref.cleanResultAdOpenTimes = 0
        }
        AdPref.cleanResultAdOpenDate = formaurrentDate
        AdPref.cleanResultAdOpenTimes = AdPref.cleanResultAdOpenTimes + 1
    }

    /**
     * 显示admob插屏
     * @param context 正在显示广告的context
     */
    fun isAdmobShow(
        context: Context,
        adListener: AdInterstitialListener,
        fromType: String,
    ): Boolean {
        // On refusal the listener still gets adClose(false), so a caller waiting for a close
        // callback is not left waiting.
        if (!isShowAd()) {
            adListener.adClose(false)
            return false
        }
        // A successful show returns true without calling adClose here; only the refusal and
        // failure paths call it.
        if (AdHandle.showHomeInterstitialAd(context, adListener, 5)) {
            // Every successful show logs this total first. The four app-clean sources share one
            // event name, and a fromType matching no branch logs only the total.
            StatisticsAgent.onFbEvent("清理完成插屏展示成功总和")
            when (fromType) {
                "key_from_app_clean_facebook" -> {
                    StatisticsAgent.onFbEvent("应用专清完成插屏展示成功")
                }

                "key_from_app_clean_tiktok" -> {
                    StatisticsAgent.onFbEvent("应用专清完成插屏展示成功")
                }

                "key_from_app_clean_whatsapp" -> {
                    StatisticsAgent.onFbEvent("应用专清完成插屏展示成功")
                }

                "key_from_app_clean_ins" -> {
                    StatisticsAgent.onFbEvent("应用专清完成插屏展示成功")
                }
            }

            when (fromType) {

                "key_from_power_saving" -> {
                    StatisticsAgent.onFbEvent("节能完成插屏展示成功")
                }

                "key_from_lager_file_cleanup" -> {
                    StatisticsAgent.onFbEvent("大文件清理完成插屏展示成功")
                }

                "key_from_phone_cooler" -> {
                    StatisticsAgent.onFbEvent("降温完成插屏展示成功")
                }

                "key_from_rubbish_clean" -> {
                    StatisticsAgent.onFbEvent("垃圾清理完成插屏展示成功")
                }

                "key_from_photo_compress" -> {
                    StatisticsAgent.onFbEvent("图片压缩清理完成插屏展示成功")
                }

                "key_from_phone_booster" -> {
                    StatisticsAgent.onFbEvent("加速完成插屏展示成功")
                }

                "key_from_caches_media_cleanup" -> {
                    StatisticsAgent.onFbEvent("应用缓存清理完成插屏展示成功")
                }

            }
            return true
        } else {
            // Failure mirrors the success logging with failure event names, then closes the
            // listener with false.
            StatisticsAgent.onFbEvent("清理完成插屏展示失败总和")
            when (fromType) {
                "key_from_app_clean_facebook" -> {
                    StatisticsAgent.onFbEvent("应用专清完成插屏展示失败")
                }

                "key_from_app_clean_tiktok" -> {
                    StatisticsAgent.onFbEvent("应用专清完成插屏展示失败")
                }

                "key_from_app_clean_whatsapp" -> {
                    StatisticsAgent.onFbEvent("应用专清完成插屏展示失败")
                }

                "key_from_app_clean_ins" -> {
                    StatisticsAgent.onFbEvent("应用专清完成插屏展示失败")
                }
            }

            when (fromType) {
                "key_from_power_saving" -> {
                    StatisticsAgent.onFbEvent("节能完成插屏展示失败")
                }

                "key_from_lager_file_cleanup" -> {
                    StatisticsAgent.onFbEvent("大文件清理完成插屏展示失败")
                }

                "key_from_phone_cooler" -> {
                    StatisticsAgent.onFbEvent("降温完成插屏展示失败")
                }

                "key_from_rubbish_clean" -> {
                    StatisticsAgent.onFbEvent("垃圾清理完成插屏展示失败")
                }

                "key_from_photo_compress" -> {
                    StatisticsAgent.onFbEvent("图片压缩清理完成插屏展示失败")
                }

                "key_from_phone_booster" -> {
                    StatisticsAgent.onFbEvent("加速完成插屏展示失败")
                }

                "key_from_caches_media_cleanup" -> {
                    StatisticsAgent.onFbEvent("应用缓存清理完成插屏展示失败")
                }

            }
            adListener.adClose(false)
            return false
        }
    }

    /**
     * Checks only the remote switch and the limit. Unlike isShowAd it ignores VIP status and
     * today's count, and it writes nothing to AdPref.
     */
    fun canShowCleanAd(): Boolean {
        return AdPref.cleanResultAdLimitStatus == 1 &&
                AdPref.cleanResultAdLimitTimes != -1
    }


    /**是否展示admob插屏*/
    fun isAdmobCanShow(): Boolean {
        // Requires the gate to pass and the home interstitial to be loaded already. Calling this
        // can reset the daily count when the date has changed.
        return isShowAd() &&
                AdmobInterstitialAdForHome.getInstance().isLoaded()
    }
}
