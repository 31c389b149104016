/*
 * Two yyyy-MM-dd dates live in the keep_info store, one for the last ad shown and one for the last
 * feature used. The getters return a nullable String and the setters accept null.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 用户留存相关的日期记录(yyyy-MM-dd)
 */
object KeepPref {
    private const val PREF_NAME = "keep_info"

    //最后一次展示广告的日期
    @JvmStatic
    fun getAdShowLastDate(): String? = MyMmkv.get(PREF_NAME, "ad_show_last_date", "")

    @JvmStatic
    fun setAdShowLastDate(value: String?) = MyMmkv.set(PREF_NAME, "ad_show_last_date", value)

    //最后一次使用功能的日期
    @JvmStatic
    fun getFunctionUseLastDate(): String? = MyMmkv.get(PREF_NAME, "function_use_last_date", "")

    @JvmStatic
    fun setFunctionUseLastDate(value: String?) = MyMmkv.set(PREF_NAME, "function_use_last_date", value)
}
