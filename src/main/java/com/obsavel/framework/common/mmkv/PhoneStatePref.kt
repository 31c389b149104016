/*
 * Mixes two kinds of data. Storage sizes are read live from StatFs on the shared storage at every
 * call and never cached. MMKV values in phone_state_info hold the daily ad revenue totals and the
 * revenue tier thresholds. The string properties format byte counts as decimal gigabytes, and
 * every MMKV getter falls back to 0.0 or an empty string when MyMmkv returns null.
 */
package com.obsavel.framework.common.mmkv

import android.os.Environment
import android.os.StatFs
import com.obsavel.framework.common.utils.MyMmkv
import java.util.Locale

/**
 * @Description: 手机状态相关
 */
object PhoneStatePref {
    private const val PREF_NAME = "phone_state_info"

    /*****************存储空间(实时读取)*******************/

    /**
     * Total bytes of the shared storage, read from StatFs on each call; 0 when it cannot be read.
     */
    @JvmStatic
    fun getSdTotalMemLong(): Long = storageStat()?.totalBytes ?: 0L

    /**
     * Bytes still available to apps on the shared storage; 0 when it cannot be read.
     */
    @JvmStatic
    fun getSdAvailMemLong(): Long = storageStat()?.availableBytes ?: 0L

    //可用存储空间, 如 "12.3GB"
    @JvmStatic
    val sdAvailMem: String
        get() = formatSize(getSdAvailMemLong())

    //总存储空间, 如 "64.0GB"
    @JvmStatic
    val sdTotalMem: String
        get() = formatSize(getSdTotalMemLong())

    /**
     * Any exception from StatFs yields null, which both byte getters turn into 0, so the formatted
     * strings then read 0.0GB.
     */
    private fun storageStat(): StatFs? = try {
        StatFs(Environment.getExternalStorageDirectory().path)
    } catch (e: Exception) {
        null
    }

    /**
     * Uses decimal gigabytes (10^9 bytes), not 1024^3: 12,345,678,901 bytes gives 12.3GB. The
     * decimal mark follows the default locale, for example 12,3GB in German.
     */
    private fun formatSize(bytes: Long): String =
        String.format(Locale.getDefault(), "%.1fGB", bytes / 1_000_000_000.0)

    /*****************广告收益回传(太极)*******************/

    //当日累计广告收益对应的日期(yyyyMMdd)
    @JvmStatic
    var firebaseTaichitCacheDate: String
        get() = MyMmkv.get(PREF_NAME, "firebase_taichit_cache_date", "") ?: ""
        set(value) = MyMmkv.set(PREF_NAME, "firebase_taichit_cache_date", value)

    //当日累计广告收益
    @JvmStatic
    var taichitCPAOnedayAdRevenueCache: Double
        get() = MyMmkv.get(PREF_NAME, "taichit_cpa_oneday_ad_revenue_cache", 0.0) ?: 0.0
        set(value) = MyMmkv.set(PREF_NAME, "taichit_cpa_oneday_ad_revenue_cache", value)

    //未回传的累计广告收益(满 0.01 回传)
    @JvmStatic
    var taichiTroasCache: Double
        get() = MyMmkv.get(PREF_NAME, "taichi_troas_cache", 0.0) ?: 0.0
        set(value) = MyMmkv.set(PREF_NAME, "taichi_troas_cache", value)

    /*****************后台下发的当日收益分档阈值, 0 表示未配置*******************/

    @JvmStatic
    var firebaseTop10Percent: Double
        get() = MyMmkv.get(PREF_NAME, "firebase_top10_percent", 0.0) ?: 0.0
        set(value) = MyMmkv.set(PREF_NAME, "firebase_top10_percent", value)

    /**
     * Each threshold is a separate key with no ordering enforced among them here, and 0.0 comes
     * back both for an unset key and for a stored 0.
     */
    @JvmStatic
    var firebaseTop20Percent: Double
        get() = MyMmkv.get(PREF_NAME, "firebase_top20_percent", 0.0) ?: 0.0
        set(value) = MyMmkv.set(PREF_NAME, "firebase_top20_percent", value)

    @JvmStatic
    var firebaseTop30Percent: Double
        get() = MyMmkv.get(PREF_NAME, "firebase_top30_percent", 0.0) ?: 0.0
        set(value) = MyMmkv.set(PREF_NAME, "firebase_top30_percent", value)

    @JvmStatic
    var firebaseTop40Percent: Double
        get() = MyMmkv.get(PREF_NAME, "firebase_top40_percent", 0.0) ?: 0.0
        set(value) = MyMmkv.set(PREF_NAME, "firebase_top40_percent", value)

    @JvmStatic
    var firebaseTop50Percent: Double
        get() = MyMmkv.get(PREF_NAME, "firebase_top50_percent", 0.0) ?: 0.0
        set(value) = MyMmkv.set(PREF_NAME, "firebase_top50_percent", value)
}
