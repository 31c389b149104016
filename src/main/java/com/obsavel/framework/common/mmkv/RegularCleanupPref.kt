/*
 * Stores the scheduled-cleanup switch, off by default, and the time of the last cleanup in
 * milliseconds in regular_cleanup_info. Null reads from MyMmkv fall back to false and 0.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 定时清理相关
 */
object RegularCleanupPref {
    private const val PREF_NAME = "regular_cleanup_info"

    //定时清理开关
    @JvmStatic
    var switchRegularCleanup: Boolean
        get() = MyMmkv.get(PREF_NAME, "switch_regular_cleanup", false) ?: false
        set(value) = MyMmkv.set(PREF_NAME, "switch_regular_cleanup", value)

    //最后一次清理的时间(毫秒), 0 表示还没有清理过
    @JvmStatic
    fun getTimeLastCleanupTime(): Long = MyMmkv.get(PREF_NAME, "time_last_cleanup_time", 0L) ?: 0L

    @JvmStatic
    fun setTimeLastCleanupTime(value: Long) = MyMmkv.set(PREF_NAME, "time_last_cleanup_time", value)
}
