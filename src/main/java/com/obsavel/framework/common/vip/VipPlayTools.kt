package com.obsavel.framework.common.vip

import com.obsavel.framework.common.mmkv.VipPref

/**
 * @Description: 会员状态
 */
object VipPlayTools {

    /**
     * True only while the Google Play subscription is recorded as active (VipPref.googlePlaySub,
     * written on purchase/restore). False by default.
     */
    @JvmStatic
    fun isSuperVip(): Boolean = VipPref.googlePlaySub
}
