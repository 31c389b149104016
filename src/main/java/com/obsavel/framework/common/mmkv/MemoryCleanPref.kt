/*
 * Stores memory-clean screen state through MyMmkv under one preference name. Three "perfect state"
 * flags read true only while the stored flag is true and its paired timestamp is under 300000 ms
 * (five minutes) old. Setting a flag to true also saves the current time, which starts that window
 * again.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

object MemoryCleanPref {

    /**
     * Every key, including the timestamps, is read and written under this one name.
     */
    private const val PREF_NAME = "memory_clean_info"

    /**
     * 内存清理功能的打开次数
     */
    @JvmStatic
    var memoryCleanFunOpenTimes: Int
        get() = MyMmkv.get(PREF_NAME, "memoryCleanFunOpenTimes", 0) ?: 0
        set(value) = MyMmkv.set(PREF_NAME, "memoryCleanFunOpenTimes", value)

    /**
     * 内存清理首页加速后是否是显示为已加速状态
     */
    @JvmStatic
    var isSpeedUpPerfectState: Boolean
        get() = (MyMmkv.get(PREF_NAME, "isSpeedUpPerfectState", false) ?: false)
            && System.currentTimeMillis() -
            (MyMmkv.get(PREF_NAME, "speedUpPerfectStateTime", 0L) ?: 0L) < 300000
        set(value) = MyMmkv.set(PREF_NAME, "isSpeedUpPerfectState", value).run {
            // The time is saved only on true. Setting it to false leaves the old time in place,
            // and the getter returns false anyway. Example: set true at t=0, then 299999 ms later
            // it reads true, and 300000 ms later it reads false.
            if (value) {
                // 记录下cpu加速状态为真时的时间
                MyMmkv.set(PREF_NAME, "speedUpPerfectStateTime", System.currentTimeMillis())
            }
        }

    /**
     * 内存清理首页手机降温后是否是显示为最佳状态
     */
    @JvmStatic
    var isCoolPerfectState: Boolean
        get() = (MyMmkv.get(PREF_NAME, "isCoolPerfectState", false) ?: false)
            && System.currentTimeMillis() -
            (MyMmkv.get(PREF_NAME, "coolPerfectStateTime", 0L) ?: 0L) < 300000
        set(value) = MyMmkv.set(PREF_NAME, "isCoolPerfectState", value).run {
            // Same five-minute rule, with coolPerfectStateTime as the timestamp.
            if (value) {
                // 记录下降温后状态为真时的时间
                MyMmkv.set(PREF_NAME, "coolPerfectStateTime", System.currentTimeMillis())
            }
        }

    /**
     * 内存清理首页一键省电后是否是显示为最佳状态
     */
    @JvmStatic
    var isPowerPerfectState: Boolean
        get() = (MyMmkv.get(PREF_NAME, "isPowerPerfectState", false) ?: false)
            && System.currentTimeMillis() -
            (MyMmkv.get(PREF_NAME, "powerPerfectStateTime", 0L) ?: 0L) < 300000
        set(value) = MyMmkv.set(PREF_NAME, "isPowerPerfectState", value).run {
            // Same five-minute rule, with powerPerfectStateTime as the timestamp.
            if (value) {
                // 记录下一键省电后状态为真时的时间
                MyMmkv.set(PREF_NAME, "powerPerfectStateTime", System.currentTimeMillis())
            }
        }
}
