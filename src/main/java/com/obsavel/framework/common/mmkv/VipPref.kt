/*
 * Keeps the app's subscription, paywall and scheduled-cleanup settings as properties of one
 * singleton, each read from and written to MyMmkv under the same store name. Each getter passes a
 * default and falls back to that same default if MyMmkv returns null, so callers never see null.
 * Every setter writes straight through to storage, with no cache in between. The one exception is
 * hasShowedSubscribe, a plain field that lives only in memory and returns to false whenever the
 * process starts again.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/***
 * 商业化相关
 *
 */
object VipPref {
    /**
     * Every key in this object is stored under this name, so changing it would leave all earlier
     * saved values unread.
     */
    private const val PREF_NAME = "vip_info"


    //用户首次点击进入会员页
    @JvmStatic
    var vipSureClick: Boolean
        get() = MyMmkv.get(PREF_NAME, "vip_click_sure", false) ?: false
        set(newValue) = MyMmkv.set(PREF_NAME, "vip_click_sure", newValue)

    //是否是谷歌的平台会员
    @JvmStatic
    var googlePlaySub: Boolean
        get() = MyMmkv.get(PREF_NAME, "google_play_sub_1001", false) ?: false
        set(newValue) = MyMmkv.set(PREF_NAME, "google_play_sub_1001", newValue)

    //是否开启水印(默认开启)
    @JvmStatic
    var watermarkOpen: Boolean
        get() = MyMmkv.get(PREF_NAME, "watermark_open", true) ?: true
        set(newValue) = MyMmkv.set(PREF_NAME, "watermark_open", newValue)

    /**
     * 原价策略中弹出退订弹窗的checkbox状态
     */
    var hasShowedSubscribe: Boolean = false

    /**
     * 上一次显示订阅弹窗的时间
     */
    var lastSubscribeShowedDate: Long
        get() = MyMmkv.get(PREF_NAME, "last_subscribe_showed_date", 0L) ?: 0L
        set(newValue) = MyMmkv.set(PREF_NAME, "last_subscribe_showed_date", newValue)

    /**
     * 数据恢复 paywall 是否处于 subscribe/buy 打点跟踪中
     */
    @JvmStatic
    var dataRecoveryPaywallTrackingActive: Boolean
        get() = MyMmkv.get(PREF_NAME, "data_recovery_paywall_tracking_active", false) ?: false
        set(newValue) = MyMmkv.set(PREF_NAME, "data_recovery_paywall_tracking_active", newValue)

    /**
     * 数据恢复 paywall 正在购买的套餐标识
     */
    @JvmStatic
    var dataRecoveryPendingPlan: String
        get() = MyMmkv.get(PREF_NAME, "data_recovery_pending_plan", "") ?: ""
        set(newValue) = MyMmkv.set(PREF_NAME, "data_recovery_pending_plan", newValue)

    /**
     * 数据恢复 paywall 购买金额
     */
    @JvmStatic
    var dataRecoveryPendingRevenue: Double
        get() = MyMmkv.get(PREF_NAME, "data_recovery_pending_revenue", 0.0) ?: 0.0
        set(newValue) = MyMmkv.set(PREF_NAME, "data_recovery_pending_revenue", newValue)

    /**
     * Defaults to true, so scheduled cleanup counts as on until something stores false. Its key
     * comes from SCHEDULED_CLEANUP_SWITCH below.
     */
    @JvmStatic
    var scheduledCleanupSwitch: Boolean
        get() = MyMmkv.get(PREF_NAME, SCHEDULED_CLEANUP_SWITCH, true) ?: true
        set(newValue) = MyMmkv.set(PREF_NAME, SCHEDULED_CLEANUP_SWITCH, newValue)


    /**
     * Defaults to true when nothing is stored. The key is a public constant, so other code can
     * name the same entry.
     */
    @JvmStatic
    var subscriptionManageSwitch: Boolean
        get() = MyMmkv.get(PREF_NAME, SUBSCRIPTION_MANAGE_SWITCH, true) ?: true
        set(newValue) = MyMmkv.set(PREF_NAME, SUBSCRIPTION_MANAGE_SWITCH, newValue)

    var skuIdForSubscriptionManageSwitch: String
        get() = MyMmkv.get(PREF_NAME, "skuIdForSubscriptionManageSwitch", "") ?: ""
        set(newValue) = MyMmkv.set(PREF_NAME, "skuIdForSubscriptionManageSwitch", newValue)

    /**
     * 定时清理: true 表示还在用默认计划时间, 用户选择时间后置为 false
     */
    @JvmStatic
    var planUpUserFlag: Boolean
        get() = MyMmkv.get(PREF_NAME, "plan_up_user_flag", true) ?: true
        set(newValue) = MyMmkv.set(PREF_NAME, "plan_up_user_flag", newValue)

    /**
     * 定时清理计划时间: 小时(0-23)
     */
    @JvmStatic
    var planTimeHour: Int
        get() = MyMmkv.get(PREF_NAME, "plan_time_hour", 0) ?: 0
        set(newValue) = MyMmkv.set(PREF_NAME, "plan_time_hour", newValue)

    /**
     * 定时清理计划时间: 分钟(0-59)
     */
    @JvmStatic
    var planTimeMinute: Int
        get() = MyMmkv.get(PREF_NAME, "plan_time_minute", 0) ?: 0
        set(newValue) = MyMmkv.set(PREF_NAME, "plan_time_minute", newValue)




    /**
     * Storage keys must stay exactly as written, since stored values are found only by these
     * strings.
     */
    const val SUBSCRIPTION_MANAGE_SWITCH: String = "subscription_manage_switch"
    /**
     * The capital S is part of the key and must not be changed.
     */
    const val SCHEDULED_CLEANUP_SWITCH: String = "Scheduled_cleanup"
}
