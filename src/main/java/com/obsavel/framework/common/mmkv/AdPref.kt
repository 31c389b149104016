/*
 * Persists ad-related state in one MMKV store named by PREF_NAME, with each Kotlin property or
 * method mapped to a fixed string key through MyMmkv.get and MyMmkv.set. The object keeps no
 * copies of its own, apart from SplashAdIntervalDurationInt, which lives only in memory, so each
 * read goes back to MyMmkv and sees the last write. Values fall into server-sent switches and
 * limits, per-feature show counters paired with date strings, unlock flags keyed by an id, and
 * recommendation slot data. Nothing here resets a counter when its date changes; callers compare
 * dates and write counts back themselves.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 广告相关
 */
object AdPref {
    // 文件名
    private const val PREF_NAME = "ad_info"

    /**
     * Key prefix for material reward unlocks; the id is appended with no separator, so material 42
     * is stored under "ad_reward_material_unlock42".
     */
    private const val AD_REWARD_MATERIAL_UNLOCK_PRO_PRIVILEGE_ = "ad_reward_material_unlock"
    /**
     * Key prefix for privilege unlocks; its trailing underscore separates the id, so privilege "x"
     * is stored under "ad_unlock_pro_privilege_x".
     */
    private const val AD_UNLOCK_PRO_PRIVILEGE_ = "ad_unlock_pro_privilege_"

    //免广弹窗((n+1)个原始广告/推荐广告) 剩余免广
    private const val KEY_NO_ADS_REMAIN = "key_no_ads_remain"

    //免广弹窗((n+1)个原始广告/推荐广告) 最后一次剩余免广展示的日期
    private const val KEY_NO_ADS_LAST_SHOW_DATE = "key_no_ads_last_show_date"

    //VIP挽留弹窗 最后一次展示的日期
    private const val KEY_VIP_RETAIN_LAST_SHOWED_DATE = "key_vip_retain_last_showed_date"

    /**
     * Key backing countInterstitialShowed; a changed string would start the count again from the
     * default, as the old entry would no longer be read.
     */
    private const val KEY_COUNT_INTERSTITIAL_SHOWED = "key_count_interstitial_showed"

    /**
     * Builds the key by string concatenation, so a null privilegeId becomes the literal "null" and
     * every null caller shares the key "ad_unlock_pro_privilege_null". False is passed as the
     * default, and the result is returned as MyMmkv.get gives it, without the == true or ?: false
     * coercion the Boolean properties below use, so callers must handle a Boolean? result.
     */
    fun getAdUnlockProPrivilege(privilegeId: String?): Boolean? {
        return MyMmkv.get(PREF_NAME, AD_UNLOCK_PRO_PRIVILEGE_ + privilegeId, false)
    }

    /**
     * Writes under exactly the key that getAdUnlockProPrivilege builds; the two concatenations
     * must stay identical, or stored unlocks stop being found. Passing false stores false; the
     * entry is not removed.
     */
    fun setAdUnlockProPrivilege(privilegeId: String?, isSuccess: Boolean) {
        MyMmkv.set(PREF_NAME, AD_UNLOCK_PRO_PRIVILEGE_ + privilegeId, isSuccess)
    }

    /**
     * Same pattern as getAdUnlockProPrivilege but keyed by an Int? material id; a null id gives
     * the key "ad_reward_material_unlocknull", and the nullable Boolean result is passed through
     * unchanged.
     */
    fun getMaterialRewardAdUnlockProPrivilege(mateiralId: Int?): Boolean? {
        return MyMmkv.get(
            PREF_NAME,
            AD_REWARD_MATERIAL_UNLOCK_PRO_PRIVILEGE_ + mateiralId,
            false
        )
    }

    /**
     * Mirror of getMaterialRewardAdUnlockProPrivilege; the id is turned into text the same way, so
     * 7 writes to "ad_reward_material_unlock7" and the getter reads it back for 7.
     */
    fun setMaterialRewardAdUnlockProPrivilege(mateiralId: Int?, isSuccess: Boolean) {
        MyMmkv.set(PREF_NAME, AD_REWARD_MATERIAL_UNLOCK_PRO_PRIVILEGE_ + mateiralId, isSuccess)
    }

    //免广弹窗((n+1)个原始广告/推荐广告) 剩余免广
    @JvmStatic
    var noAdsRemain: Boolean
        get() = MyMmkv.get(PREF_NAME, KEY_NO_ADS_REMAIN, false) == true
        set(value) = MyMmkv.set(PREF_NAME, KEY_NO_ADS_REMAIN, value)

    //免广弹窗((n+1)个原始广告/推荐广告) 最后一次剩余免广展示的日期
    @JvmStatic
    var noAdsLastShowDate: Long
        get() = MyMmkv.get(PREF_NAME, KEY_NO_ADS_LAST_SHOW_DATE, 0L) ?: 0L
        set(value) = MyMmkv.set(
            PREF_NAME,
            KEY_NO_ADS_LAST_SHOW_DATE,
            value
        )

    /**
     * Long value for the last time the VIP retain dialog was shown; 0L is both the default handed
     * to MyMmkv and the fallback when the lookup returns null, so callers get 0 rather than null
     * for an entry that was never written.
     */
    @JvmStatic
    var vipRetainLastShowedDate: Long
        get() = MyMmkv.get(PREF_NAME, KEY_VIP_RETAIN_LAST_SHOWED_DATE, 0L)?:0L
        set(value) = MyMmkv.set(
            PREF_NAME,
            KEY_VIP_RETAIN_LAST_SHOWED_DATE,
            value
        )

    /**
     * Interstitial show counter, 0 by default and whenever the lookup returns null. The setter
     * stores whatever it is given, so counting up is a caller's read, add one, then set; there is
     * no bound or reset here.
     */
    @JvmStatic
    var countInterstitialShowed: Int
        get() = MyMmkv.get(PREF_NAME, KEY_COUNT_INTERSTITIAL_SHOWED, 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            KEY_COUNT_INTERSTITIAL_SHOWED,
            value
        )



    //广告唯一ID
    @JvmStatic
    var advertisingId: String
        get() = MyMmkv.get(PREF_NAME, "advertisingId", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "advertisingId", value)

    //点赞状态
    @JvmStatic
    var pariseStatus: Int?
        get() = MyMmkv.get(PREF_NAME, "parise_status", 0)
        set(value) = MyMmkv.set(PREF_NAME, "parise_status", value)

    /*****************后台开关*******************/

    //展开清理结果页广告是否显示
    @JvmStatic
    var cleanResultAdIsShow: Boolean
        get() = MyMmkv.get(PREF_NAME, "cleanResultAdIsShow", false)?:false
        set(value) =
            MyMmkv.set(PREF_NAME, "cleanResultAdIsShow", value)

    //全屏预览广告限制显示类型
    @JvmStatic
    var fullScreenPreviewAdLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "fullScreenPreviewAdLimitStatus", 1)?:1
        set(value) = MyMmkv.set(
            PREF_NAME,
            "fullScreenPreviewAdLimitStatus",
            value
        )

    //免广引导限制类型
    @JvmStatic
    var noAdGuideLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "noAdGuideLimitStatus", 0)?:0
        set(value) =
            MyMmkv.set(PREF_NAME, "noAdGuideLimitStatus", value)

    //新用户指引清理缓存结果页广告展示类型
    @JvmStatic
    var newUserGuideCleanResultAdLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "newUserGuideCleanResultAdLimitStatus", 1)?:1
        set(value) = MyMmkv.set(
            PREF_NAME,
            "newUserGuideCleanResultAdLimitStatus",
            value
        )

    //新用户指引清理缓存结果页广告限制次数
    @JvmStatic
    var newUserGuideCleanResultAdLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "newUserGuideCleanResultAdLimitTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "newUserGuideCleanResultAdLimitTimes",
            value
        )

    //新用户指引扫描结果页广告展示类型
    @JvmStatic
    var newUserGuideScanAdLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "newUserGuideScanAdLimitStatus", 1)?:1
        set(value) = MyMmkv.set(
            PREF_NAME,
            "newUserGuideScanAdLimitStatus",
            value
        )

    //新用户指引扫描结果页广告限制次数
    @JvmStatic
    var newUserGuideScanAdLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "newUserGuideScanAdLimitTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "newUserGuideScanAdLimitTimes",
            value
        )

    //首页icon点击广告展示类型
    @JvmStatic
    var homeFunctionClickAdLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "homeFunctionClickAdLimitStatus", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "homeFunctionClickAdLimitStatus",
            value
        )

    //首页icon点击广告限制次数
    @JvmStatic
    var homeFunctionClickAdLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "homeFunctionClickAdLimitTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "homeFunctionClickAdLimitTimes",
            value
        )

    //首页tab切换插屏广告限制显示类型
    @JvmStatic
    var homeTabInterLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "homeTabInterLimitStatus", 1)?:1
        set(value) = MyMmkv.set(
            PREF_NAME,
            "homeTabInterLimitStatus",
            value
        )

    //首页tab切换插屏广告限制次数
    @JvmStatic
    var homeTabInterLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "homeTabInterLimitTimes", 0)?:0
        set(value) =
            MyMmkv.set(PREF_NAME, "homeTabInterLimitTimes", value)

    //功能完成页面广告展示的次数
    @JvmStatic
    var functionPerfectStateAdOpenTimes: Int
        get() = MyMmkv.get(PREF_NAME, "functionPerfectStateAdOpenTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "functionPerfectStateAdOpenTimes",
            value
        )

    //功能页面回到首页显示广告限制显示类型
    @JvmStatic
    var functionStopBackHomeLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "functionStopBackHomeLimitStatus", 1)?:1
        set(value) = MyMmkv.set(
            PREF_NAME,
            "functionStopBackHomeLimitStatus",
            value
        )

    //功能页面回到首页显示广告限制次数
    @JvmStatic
    var functionStopBackHomeLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "functionStopBackHomeLimitTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "functionStopBackHomeLimitTimes",
            value
        )

    //展开清理结果页回到首页广告限制类型
    @JvmStatic
    var cleanResultBackHomeLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "cleanResultBackHomeLimitStatus", 1)?:1
        set(value) = MyMmkv.set(
            PREF_NAME,
            "cleanResultBackHomeLimitStatus",
            value
        )

    //展开清理结果页回到首页广告限制次数
    @JvmStatic
    var cleanResultBackHomeLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "cleanResultBackHomeLimitTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "cleanResultBackHomeLimitTimes",
            value
        )

    //展开清理结果页上一个广告限制类型
    @JvmStatic
    var checkResultAdLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "checkResultAdLimitStatus", 1)?:1
        set(value) = MyMmkv.set(
            PREF_NAME,
            "checkResultAdLimitStatus",
            value
        )

    //展开清理结果页上一个广告限制次数
    @JvmStatic
    var checkResultAdLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "checkResultAdLimitTimes", 0)?:0
        set(value) =
            MyMmkv.set(PREF_NAME, "checkResultAdLimitTimes", value)

    //全屏预览广告限制次数
    @JvmStatic
    var fullScreenPreviewAdLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "fullScreenPreviewAdLimitTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "fullScreenPreviewAdLimitTimes",
            value
        )

    //开屏广告展示的日期
    @JvmStatic
    var openAdvertAdDate: String?
        get() = MyMmkv.get(PREF_NAME, "open_advert_date", "")
        set(value) = MyMmkv.set(PREF_NAME, "open_advert_date", value)

    //开屏展示广告限制类型
    @JvmStatic
    var openingAdvertLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "openingAdvertLimitStatus", 1)?:1
        set(value) = MyMmkv.set(
            PREF_NAME,
            "openingAdvertLimitStatus",
            value
        )

    //开屏展示广告限制次数
    @JvmStatic
    var openingAdvertLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "openingAdvertLimitTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "openingAdvertLimitTimes",
            value
        )

    //开屏广告展示次数
    @JvmStatic
    var open_splash_advert_ad_times: Int
        get() = MyMmkv.get(PREF_NAME, "open_splash_advert_ad_times", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "open_splash_advert_ad_times",
            value
        )

    //插屏广告展示次数
    @JvmStatic
    var open_home_inter_ad_times: Int
        get() = MyMmkv.get(PREF_NAME, "open_home_inter_ad_times", 0)?:0
        set(value) =
            MyMmkv.set(PREF_NAME, "open_home_inter_ad_times", value)

    /**
     * Unlike the String properties near the end that use ?: "", this getter passes the result
     * straight through, so callers can receive null as well as the "" default. Callers decide from
     * this string whether the related tab interstitial counters belong to the current day.
     */
    @JvmStatic
    var openHomeTabInterAdDate: String?
        get() = MyMmkv.get(PREF_NAME, "openHomeTabInterAdDate", "")
        set(value) =
            MyMmkv.set(PREF_NAME, "openHomeTabInterAdDate", value)

    /**
     * The stored key is "open_home_inter_date", not the property name, and values persisted under
     * it are only reachable through this literal. Renaming the property is safe; changing the
     * string is not. The nullable return is passed through with no fallback.
     */
    @JvmStatic
    var openHomeInterAdDate: String?
        get() = MyMmkv.get(PREF_NAME, "open_home_inter_date", "")
        set(value) =
            MyMmkv.set(PREF_NAME, "open_home_inter_date", value)

    /*****************用户任务*******************/

    //点击任务栏tab次数
    @JvmStatic
    var clickHomeTabTimes: Int
        get() = MyMmkv.get(PREF_NAME, "clickHomeTabTimes", 0)?:0
        set(value) = MyMmkv.set(PREF_NAME, "clickHomeTabTimes", value)

    /*****************展示次数*******************/

    //清理结果页一个广告展示的次数
    @JvmStatic
    var checkResultAdOpenTimes: Int
        get() = MyMmkv.get(PREF_NAME, "checkResultAdOpenTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "checkResultAdOpenTimes",
            value
        )

    //清理结果页一个广告展示的日期
    @JvmStatic
    var checkResultAdOpenDate: String?
        get() = MyMmkv.get(PREF_NAME, "checkResultAdOpenDate", "")
        set(value) = MyMmkv.set(
            PREF_NAME,
            "checkResultAdOpenDate",
            value
        )

    //展开清理结果页广告展示的日期
    @JvmStatic
    var cleanResultAdOpenDate: String?
        get() = MyMmkv.get(PREF_NAME, "cleanResultAdOpenDate", "")
        set(value) =
            MyMmkv.set(PREF_NAME, "cleanResultAdOpenDate", value)

    //展开清理结果页广告展示的次数
    @JvmStatic
    var cleanResultAdOpenTimes: Int
        get() = MyMmkv.get(PREF_NAME, "cleanResultAdOpenTimes", 0)?:0
        set(value) =
            MyMmkv.set(PREF_NAME, "cleanResultAdOpenTimes", value)

    //展开清理结果页回到首页广告展示的日期
    @JvmStatic
    var cleanResultBackHomeAdOpenDate: String?
        get() = MyMmkv.get(PREF_NAME, "cleanResultBackHomeAdOpenDate", "")
        set(value) = MyMmkv.set(
            PREF_NAME,
            "cleanResultBackHomeAdOpenDate",
            value
        )

    //展开清理结果页回到首页广告展示的次数
    @JvmStatic
    var cleanResultBackHomeAdOpenTimes: Int
        get() = MyMmkv.get(PREF_NAME, "cleanResultBackHomeAdOpenTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "cleanResultBackHomeAdOpenTimes",
            value
        )

    //全屏预览广告展示的日期
    @JvmStatic
    var fullScreenPreviewAdOpenDate: String?
        get() = MyMmkv.get(PREF_NAME, "fullScreenPreviewAdOpenDate", "")
        set(value) = MyMmkv.set(
            PREF_NAME,
            "fullScreenPreviewAdOpenDate",
            value
        )

    //全屏预览广告展示的次数
    @JvmStatic
    var fullScreenPreviewAdOpenTimes: Int
        get() = MyMmkv.get(PREF_NAME, "fullScreenPreviewAdOpenTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "fullScreenPreviewAdOpenTimes",
            value
        )

    //home页tab切换广告展示的次数
    @JvmStatic
    var homeTabInterAdOpenTimes: Int
        get() = MyMmkv.get(PREF_NAME, "homeTabInterAdOpenTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "homeTabInterAdOpenTimes",
            value
        )

    //功能完成页点击一个广告展示的日期
    @JvmStatic
    var functionPerfectStateClickAdOpenDate: String?
        get() = MyMmkv.get(PREF_NAME, "functionPerfectStateClickAdOpenDate", "")
        set(value) = MyMmkv.set(
            PREF_NAME,
            "functionPerfectStateClickAdOpenDate",
            value
        )

    //功能页面回到首页一个广告展示的日期
    @JvmStatic
    var functionStopBackHomeAdOpenDate: String?
        get() = MyMmkv.get(PREF_NAME, "functionStopBackHomeAdOpenDate", "")
        set(value) = MyMmkv.set(
            PREF_NAME,
            "functionStopBackHomeAdOpenDate",
            value
        )

    //功能页面回到首页一个广告展示的次数
    @JvmStatic
    var functionStopBackHomeAdOpenTimes: Int
        get() = MyMmkv.get(PREF_NAME, "functionStopBackHomeAdOpenTimes", 0)?:0
        set(value) = MyMmkv.set(
            PREF_NAME,
            "functionStopBackHomeAdOpenTimes",
            value
        )

    /*****************开屏间隔时长*******************/
    //开屏广告间隔时长
    @JvmStatic
    var splashAdIntervalDuration: Int
        get() = MyMmkv.get(PREF_NAME, "SplashAdIntervalDuration", 0)?:0
        set(value) =
            MyMmkv.set(PREF_NAME, "SplashAdIntervalDuration", value)

    //内存中的开屏广告间隔时长，不持久化
    var SplashAdIntervalDurationInt: Int = 0


    /*****************iconInteractive*******************/
    //推荐列表下标
    @JvmStatic
    var topInteractive: Int
        get() = MyMmkv.get(PREF_NAME, "topinteractive", 0)?:0
        set(value) = MyMmkv.set(PREF_NAME, "topinteractive", value)

    /**
     * Link string for the slot whose index is topInteractive, "" when unset or when the lookup
     * returns null. Its key uses a lowercase i like "topinteractive", while "topInteractiveIcon"
     * and "topInteractiveDes" do not; keys are matched exactly as written, so casing must stay as
     * it is.
     */
    @JvmStatic
    var topInteractiveUrl: String
        get() = MyMmkv.get(PREF_NAME, "topinteractiveUrl", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "topinteractiveUrl", value)

    /**
     * Icon string for the top recommendation slot; it is stored apart from the link and
     * description, so the three fields can disagree if only one is written.
     */
    @JvmStatic
    var topInteractiveIcon: String
        get() = MyMmkv.get(PREF_NAME, "topInteractiveIcon", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "topInteractiveIcon", value)

    /**
     * Description text for the top recommendation slot, coerced to "" so callers never see null.
     */
    @JvmStatic
    var topInteractiveDes: String
        get() = MyMmkv.get(PREF_NAME, "topInteractiveDes", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "topInteractiveDes", value)

    //首页推荐列表下标
    @JvmStatic
    var homeInteractive: Int
        get() = MyMmkv.get(PREF_NAME, "homeInteractive", 0)?:0
        set(value) = MyMmkv.set(PREF_NAME, "homeInteractive", value)

    /**
     * Link string for the home recommendation slot indexed by homeInteractive; the key matches the
     * property name, and the value is coerced to "" when absent.
     */
    @JvmStatic
    var homeInteractiveUrl: String
        get() = MyMmkv.get(PREF_NAME, "homeInteractiveUrl", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "homeInteractiveUrl", value)

    /**
     * Icon string for the home recommendation slot, stored independently of its link and
     * description and read as "" when missing.
     */
    @JvmStatic
    var homeInteractiveIcon: String
        get() = MyMmkv.get(PREF_NAME, "homeInteractiveIcon", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "homeInteractiveIcon", value)

    /**
     * Description for the home recommendation slot; like the other slot fields, it is written
     * separately, so a partial update leaves older values in the sibling keys.
     */
    @JvmStatic
    var homeInteractiveDes: String
        get() = MyMmkv.get(PREF_NAME, "homeInteractiveDes", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "homeInteractiveDes", value)

    //结束页推荐列表下标
    @JvmStatic
    var finishInteractive: Int
        get() = MyMmkv.get(PREF_NAME, "finishInteractive", 0)?:0
        set(value) = MyMmkv.set(PREF_NAME, "finishInteractive", value)

    /**
     * Link string for the finish page recommendation slot indexed by finishInteractive, read as ""
     * when nothing is stored.
     */
    @JvmStatic
    var finishInteractiveUrl: String
        get() = MyMmkv.get(PREF_NAME, "finishInteractiveUrl", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "finishInteractiveUrl", value)

    /**
     * Icon string for the finish page recommendation slot, coerced to "" on a null lookup.
     */
    @JvmStatic
    var finishInteractiveIcon: String
        get() = MyMmkv.get(PREF_NAME, "finishInteractiveIcon", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "finishInteractiveIcon", value)

    /**
     * Description for the finish page recommendation slot; all four finish fields share PREF_NAME
     * with every other entry here, so their keys must not collide with the other literals in this
     * object.
     */
    @JvmStatic
    var finishInteractiveDes: String
        get() = MyMmkv.get(PREF_NAME, "finishInteractiveDes", "")?:""
        set(value) = MyMmkv.set(PREF_NAME, "finishInteractiveDes", value)


    /**
     * Boolean flag with false as both the default and the null fallback, so a store that never
     * held it reads as not shown. It is saved as given, and nothing here clears it.
     */
    @JvmStatic
    var showUmpDialog: Boolean
        get() = MyMmkv.get(PREF_NAME, "showUmpDialog", false) ?: false
        set(value) = MyMmkv.set(PREF_NAME, "showUmpDialog", value)

    /*****************返回首页插屏 / 进入首页插屏 / 导出结果页插屏*******************/

    //返回首页插屏广告开关(后台下发, 默认开启)
    @JvmStatic
    var openingBackHomeAd: Boolean
        get() = MyMmkv.get(PREF_NAME, "openingBackHomeAd", true) ?: true
        set(value) = MyMmkv.set(PREF_NAME, "openingBackHomeAd", value)

    //返回首页插屏广告每日限制次数(0 表示不限制)
    @JvmStatic
    var openingBackHomeTime: Int
        get() = MyMmkv.get(PREF_NAME, "openingBackHomeTime", 0) ?: 0
        set(value) = MyMmkv.set(PREF_NAME, "openingBackHomeTime", value)

    //返回首页插屏广告展示的日期(yyyyMMdd)
    @JvmStatic
    var openBackHomeInterAdDate: String?
        get() = MyMmkv.get(PREF_NAME, "openBackHomeInterAdDate", "")
        set(value) = MyMmkv.set(PREF_NAME, "openBackHomeInterAdDate", value)

    //返回首页插屏广告当天展示次数
    @JvmStatic
    var open_back_home_ad_times: Int
        get() = MyMmkv.get(PREF_NAME, "open_back_home_ad_times", 0) ?: 0
        set(value) = MyMmkv.set(PREF_NAME, "open_back_home_ad_times", value)

    //进入首页插屏广告开关(后台下发, 默认开启)
    @JvmStatic
    var openingIntoAppAd: Boolean
        get() = MyMmkv.get(PREF_NAME, "openingIntoAppAd", true) ?: true
        set(value) = MyMmkv.set(PREF_NAME, "openingIntoAppAd", value)

    //进入首页插屏广告每日限制次数(0 表示不限制)
    @JvmStatic
    var homeInterTime: Int
        get() = MyMmkv.get(PREF_NAME, "homeInterTime", 0) ?: 0
        set(value) = MyMmkv.set(PREF_NAME, "homeInterTime", value)

    //导出结果页插屏广告开关(后台下发, 默认开启)
    @JvmStatic
    var openingExportResultAd: Boolean
        get() = MyMmkv.get(PREF_NAME, "openingExportResultAd", true) ?: true
        set(value) = MyMmkv.set(PREF_NAME, "openingExportResultAd", value)

    //导出结果页插屏广告展示的日期(yyyyMMdd)
    @JvmStatic
    var openExportResultInterAdDate: String?
        get() = MyMmkv.get(PREF_NAME, "openExportResultInterAdDate", "")
        set(value) = MyMmkv.set(PREF_NAME, "openExportResultInterAdDate", value)

    //导出结果页插屏广告当天展示次数
    @JvmStatic
    var open_export_result_ad_times: Int
        get() = MyMmkv.get(PREF_NAME, "open_export_result_ad_times", 0) ?: 0
        set(value) = MyMmkv.set(PREF_NAME, "open_export_result_ad_times", value)

    //展开清理结果页广告限制类型(0 表示关闭)
    @JvmStatic
    var cleanResultAdLimitStatus: Int
        get() = MyMmkv.get(PREF_NAME, "cleanResultAdLimitStatus", 1) ?: 1
        set(value) = MyMmkv.set(PREF_NAME, "cleanResultAdLimitStatus", value)

    //展开清理结果页广告每日限制次数(0 不限制, -1 关闭)
    @JvmStatic
    var cleanResultAdLimitTimes: Int
        get() = MyMmkv.get(PREF_NAME, "cleanResultAdLimitTimes", 0) ?: 0
        set(value) = MyMmkv.set(PREF_NAME, "cleanResultAdLimitTimes", value)

    //检查结果页广告已展示, 退出时直接关闭页面
    @JvmStatic
    var checkResultAdIsShow: Boolean
        get() = MyMmkv.get(PREF_NAME, "checkResultAdIsShow", false) ?: false
        set(value) = MyMmkv.set(PREF_NAME, "checkResultAdIsShow", value)

}
