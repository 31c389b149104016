/*
 * Shows the post-cleaning interstitial without the remote switch, daily limit or stored count that
 * CleanResultAdControl uses; only super-VIP users are skipped. isAdmobShow follows the same
 * sequence: a gate check, then AdHandle.showHomeInterstitialAd with the same arguments, then a
 * total event plus at most one per-source event for success or failure. Refusals and failed shows
 * both end with adListener.adClose(false), while a successful show returns true without it.
 * Nothing here reads or writes AdPref, so these displays are not counted toward
 * CleanResultAdControl's daily limit unless a caller records them.
 */
package com.obsavel.lib_ad.homeinterstitialad

import android.content.Context
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.lib_ad.handle.AdHandle
import com.obsavel.lib_ad.listener.AdInterstitialListener

object CleanResultAdControlForSupply {

    /**
     * 显示admob插屏
     * @param context 正在显示广告的context
     */
    fun isAdmobShow(
        context: Context,
        adListener: AdInterstitialListener,
        fromType: String,
    ): Boolean {
        // Because isShowAd only checks VIP status, this refusal path is reached by super-VIP users
        // alone, and they still receive adClose(false).
        if (!isShowAd()) {
            adListener.adClose(false)
            return false
        }
        // A successful show returns true without calling adClose here; the failure branch below
        // does call it.
        if (AdHandle.showHomeInterstitialAd(context, adListener, 5)) {
            // The total event is logged for every success. The four app-clean keys share one
            // per-source name, and any other unmatched key logs only the total.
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
            // Failure logs the matching failure event names, then closes the listener with false
            // before returning false.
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


    /**是否展示广告*/
    private fun isShowAd(): Boolean {
        // No date, count or remote switch is consulted here, so a non-VIP user passes this check
        // on every call.
        if (VipPlayTools.isSuperVip()) {
            return false
        }
        return true
    }


}
