/*
 * Holds one advert or operation-slot entry as a Serializable data class, where the type field is
 * meant to hold one of the companion's codes, which decide how the entry is opened.
 */
package com.obsavel.inshow.home.data.entity

import java.io.Serializable

data class AdvertList(
    val advert_activity: String,
    val advert_deeplink: String,
    val advert_url: String,
    val click_num: String,
    val id: Int,
    val is_ad: Int,
    val material_operation_id: Int,
    val material_operation_name: String,
    val material_operation_url: String,
    val name: String,
    val pic_url: String,
    val user_type: Int = 1,
    val type: Int,
): Serializable{
    companion object{
        /**
         * 类型 - 跳转页面
         */
        const val TYPE_ACTIVITY = 1
        /**
         * 类型 - 弹框
         */
        const val TYPE_DIALOG = 2
        /**
         * 类型 - 跳转到浏览器
         */
        const val TYPE_BROWSER = 3
        /**
         * 类型 - 其他
         */
        const val TYPE_OTHER = 5
        /**
         * The codes run 1, 2, 3, 5, 6 and 20, and no code 4 is defined here.
         */
        const val TYPE_WEB_VIEW = 6
        /**
         * 类型 - 运营位
         */
        const val TYPE_OPERATION = 20
    }

}
