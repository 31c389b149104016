/*
 * Holds the first-run flag in user_info. Without @JvmStatic, Java reaches the property through
 * INSTANCE, and a null read counts as a first run.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 用户相关
 */
object UserPref {
    private const val PREF_NAME = "user_info"

    /**
     * True until the app records that the first run is over (set it to false then). Java reads it
     * as UserPref.INSTANCE.getGetAppFirstRun().
     */
    var getAppFirstRun: Boolean
        get() = MyMmkv.get(PREF_NAME, "app_first_run", true) ?: true
        set(value) = MyMmkv.set(PREF_NAME, "app_first_run", value)
}
