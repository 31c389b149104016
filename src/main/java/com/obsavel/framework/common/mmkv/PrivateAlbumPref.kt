package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 私密相册相关
 */
object PrivateAlbumPref {
    private const val PREF_NAME = "private_album_info"

    //私密相册密码, 空表示还没有设置
    @JvmStatic
    var private_album_pass: String?
        get() = MyMmkv.get(PREF_NAME, "private_album_pass", "")
        set(value) = MyMmkv.set(PREF_NAME, "private_album_pass", value)
}
