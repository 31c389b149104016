/*
 * Holds the private album password in the private_album_info store. The getter defaults to an
 * empty string and the setter accepts null.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 私密相册相关
 */
object PrivateAlbumPref {
    private const val PREF_NAME = "private_album_info"

    //私密相册密码, 空表示还没有设置
    @JvmStatic
    fun getPrivate_album_pass(): String? = MyMmkv.get(PREF_NAME, "private_album_pass", "")

    @JvmStatic
    fun setPrivate_album_pass(value: String?) = MyMmkv.set(PREF_NAME, "private_album_pass", value)
}
