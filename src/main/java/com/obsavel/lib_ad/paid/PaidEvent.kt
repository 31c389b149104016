/*
 * Turns each AdMob paid value into analytics events off the caller's thread. It logs a revenue
 * event for each impression and threshold events when the day's running revenue crosses stored
 * levels. It also logs a total-revenue event once small revenues add up to at least 0.01. The
 * running totals and the cache date are kept in PhoneStatePref, so they carry over between calls.
 */
package com.obsavel.lib_ad.paid

import android.os.Bundle
import android.text.TextUtils

import com.google.android.gms.ads.AdValue
import com.obsavel.framework.common.mmkv.PhoneStatePref
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.ThreadUtil
import com.obsavel.framework.common.utils.TimeUtil

object PaidEvent {

    /**
     * Queues the work on the pool from ThreadUtil and returns at once, so all the PhoneStatePref
     * reads and writes happen on that pool.
     */
    fun admobPaidEvent(adValue: AdValue, adUnitId: String, adNetwork: String?) {
        ThreadUtil.getThreadPool(1).execute {
            sendAdmobPaidEvent(adValue, adUnitId, adNetwork)
        }
    }

    /**
     * Any exception is caught and printed, so a failure drops whatever events for this impression
     * had not yet been sent.
     */
    private fun sendAdmobPaidEvent(adValue: AdValue, adUnitId: String, adNetwork: String?) {
        try {
            val bundle = Bundle()
            // valueMicros is in micro-units, so 25000 becomes 0.025.
            val value = (adValue.valueMicros / 1000000.0)
            bundle.putDouble("value", value)
            bundle.putString("currency", "USD")
            //Value for ad precision and accuracy
            //valueMicros：广告的价值。值是该广告出价的货币微数。该价值除以 10^6 即可得到标准货币单位。
            //precisionType：该广告值的精确度。
            bundle.putString("precisionType", adValue.precisionType.toString())
            bundle.putString("currencycode", adValue.currencyCode)
            //adunitName
            if (!TextUtils.isEmpty(adUnitId)) {
                bundle.putString("adunit", adUnitId)
            }
            if (!TextUtils.isEmpty(adNetwork)) {
                bundle.putString("adNetwork", adNetwork)
            }
            StatisticsAgent.onFbEvent("Ad_Impression_Revenue", bundle)

            //获取当前年月日
            val currentDateStr = TimeUtil.getFormaurrentDate("yyyyMMdd")
            // Set when a stale cache date has just been reset, so that the daily update still
            // runs.
            var FIREBASE_DATE_FLAG = false
            val firebaseTaichitCacheDate = PhoneStatePref.firebaseTaichitCacheDate
            // An empty cache date means there is no earlier record, so nothing is reset.
            if (!TextUtils.isEmpty(firebaseTaichitCacheDate)) {
                //缓存日期不是今天，重置当日累计收益
                val touch = !currentDateStr.equals(firebaseTaichitCacheDate, true)
                if (touch) {
                    PhoneStatePref.taichitCPAOnedayAdRevenueCache=0.0
                    FIREBASE_DATE_FLAG=true
                }
            }
            // Runs when the cache date is empty, equals today, or was just reset, and then stamps
            // today's date.
            if (TextUtils.isEmpty(firebaseTaichitCacheDate) || currentDateStr.equals(
                    firebaseTaichitCacheDate,
                    true
                ) || FIREBASE_DATE_FLAG
            ) {
                PhoneStatePref.firebaseTaichitCacheDate = currentDateStr
                //记录打点所需计算值
                val lastOneDayAdRevenueCache = PhoneStatePref.taichitCPAOnedayAdRevenueCache
                // For example, 0.12 already earned today plus 0.03 gives 0.15, and both totals go
                // to the threshold check.
                val oneDayAdRevenueCache = lastOneDayAdRevenueCache +value
                PhoneStatePref.taichitCPAOnedayAdRevenueCache = oneDayAdRevenueCache
                logTaichiTcpaFirebaseAdRevenueEvent(
                    lastOneDayAdRevenueCache,
                    oneDayAdRevenueCache,
                    adValue.currencyCode
                )
            }

            //累计广告收益，达到 0.01 后回传并清零
            val aDouble = PhoneStatePref.taichiTroasCache+value
            if (aDouble >= 0.01){
                logTaichiTroasFirebaseAdRevenueEvent(aDouble, adValue.currencyCode)
                PhoneStatePref.taichiTroasCache=0.0
            }else{
                PhoneStatePref.taichiTroasCache=aDouble
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the day's total before and after this impression against five stored levels and
     * logs one event for each level crossed, so one impression can fire several events.
     */
    private fun logTaichiTcpaFirebaseAdRevenueEvent(
        oneDayAdRevenue: Double,
        newOneDayAdRevenue: Double,
        currency: String
    ) {
        var Top50Percent = PhoneStatePref.firebaseTop50Percent
        var top40Percent = PhoneStatePref.firebaseTop40Percent
        var Top30Percent = PhoneStatePref.firebaseTop30Percent
        var Top20Percent = PhoneStatePref.firebaseTop20Percent
        var Top10Percent = PhoneStatePref.firebaseTop10Percent
        // If any level is unset or not positive, no threshold event is logged.
        if (Top50Percent<=0.0||top40Percent<=0.0||Top30Percent<=0.0||Top20Percent<=0.0||Top10Percent<=0.0){
            return
        }
        for (i in 0..4) {
            val threshold =when(i) {
                0 ->Top50Percent
                1 -> top40Percent
                2 -> Top30Percent
                3 -> Top20Percent
                4 -> Top10Percent
                else ->0.0
            }
            // With a level of 0.1, a move from 0.09 to 0.12 fires that level's event with value
            // 0.1, the level rather than the revenue.
            if (oneDayAdRevenue < threshold && newOneDayAdRevenue >= threshold) {
                val bundle = Bundle()
                bundle.putDouble("value", threshold)
                bundle.putString("currency", currency)
                var eventName = when (i) {
                    0 -> "AdLTV_OneDay_Top50Percent"
                    1 -> "AdLTV_OneDay_Top40Percent"
                    2 -> "AdLTV_OneDay_Top30Percent"
                    3 -> "AdLTV_OneDay_Top20Percent"
                    else -> "AdLTV_OneDay_Top10Percent"
                }
                StatisticsAgent.onFbEvent(eventName, bundle)
            }
        }
    }

    /**
     * 回传累计的广告收益
     * */
    private fun logTaichiTroasFirebaseAdRevenueEvent(
        oneDayAdRevenue: Double,
        currency: String
    ) {
        // Receives the running troas sum of 0.01 or more, not the day's total.
        val bundle = Bundle()
        bundle.putDouble("value", oneDayAdRevenue)
        bundle.putString("currency", currency)
        StatisticsAgent.onFbEvent("Total_Ads_Revenue_001", bundle)
    }
}
