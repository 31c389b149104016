/*
 * Three guide flags live in the guide_info store. Each getter uses the same default when MyMmkv
 * returns null: false for the app-clean reminder, and true for the private album notice and the
 * new-user speed-up guide, so those two keep showing until a setter writes false.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 引导/提示相关
 */
object GuidePref {
    private const val PREF_NAME = "guide_info"

    //应用专清删除时不再提醒
    @JvmStatic
    fun getAppCleanDonotRemid(): Boolean = MyMmkv.get(PREF_NAME, "app_clean_donot_remid", false) ?: false

    @JvmStatic
    fun setAppCleanDonotRemid(value: Boolean) = MyMmkv.set(PREF_NAME, "app_clean_donot_remid", value)

    //私密相册首次进入是否显示说明页(默认显示)
    @JvmStatic
    fun getPrivateAlbumNotice(): Boolean = MyMmkv.get(PREF_NAME, "private_album_notice", true) ?: true

    @JvmStatic
    fun setPrivateAlbumNotice(value: Boolean) = MyMmkv.set(PREF_NAME, "private_album_notice", value)

    //新用户加速引导是否还需显示(默认显示)
    @JvmStatic
    fun getGuideNewUserSpeedUp(): Boolean = MyMmkv.get(PREF_NAME, "guide_new_user_speed_up", true) ?: true

    @JvmStatic
    fun setGuideNewUserSpeedUp(value: Boolean) = MyMmkv.set(PREF_NAME, "guide_new_user_speed_up", value)
}
