/*
 * Decides whether the back-home interstitial may be shown, and counts its showings per calendar
 * day. The day is a "yyyyMMdd" string saved in AdPref. The count is reset whenever the saved date
 * differs from today. addOpenBackHomeInterTimes writes today's date, so the daily limit only
 * applies once a showing has been recorded today.
 */
package com.obsavel.lib_ad.backhomeinterstitialad;

import com.obsavel.framework.common.mmkv.AdPref;
import com.obsavel.framework.common.utils.TimeUtil;
import com.obsavel.framework.common.vip.VipPlayTools;

import kotlin.jvm.internal.Intrinsics;

/**
 * 返回 插屏广告 统计
 */
public final class BackHomeAdControl {
    public static final BackHomeAdControl INSTANCE = new BackHomeAdControl();

    private BackHomeAdControl() {
    }

    /**
     * 是否显示 返回 插屏广告
     */
    public final boolean isShowBackHomeInter(){
        // areEqual against false means a null switch value still lets the ad through; super VIP
        // users never get it.
        if (!Intrinsics.areEqual(AdPref.getOpeningBackHomeAd(), false) && !VipPlayTools.isSuperVip()) {
            String currentDate = TimeUtil.getFormaurrentDate("yyyyMMdd");
            String adDate = AdPref.getOpenBackHomeInterAdDate();
            if (!Intrinsics.areEqual(currentDate,adDate)){
                AdPref.setOpen_back_home_ad_times(0);
            }
            Integer adTimes = AdPref.getOpen_back_home_ad_times();
            Integer openingBackHomeTime = AdPref.getOpeningBackHomeTime();
            //同一天内才检查次数限制，跨天允许展示
            if (Intrinsics.areEqual(currentDate,adDate)) {
                //已配置次数且达到广告展示次数限制
                if (openingBackHomeTime > 0 && adTimes >= openingBackHomeTime) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 增加 返回 插屏广告 展示次数
     */
    public final void addOpenBackHomeInterTimes(){
        String currentDate = TimeUtil.getFormaurrentDate("yyyyMMdd");
        String adDate = AdPref.getOpenBackHomeInterAdDate();
        //跨天，重置数据
        if (!Intrinsics.areEqual(currentDate,adDate)){
            AdPref.setOpen_back_home_ad_times(0);
        }
        // The date is written after the reset, so later calls on the same day keep adding to the
        // count.
        AdPref.setOpenBackHomeInterAdDate(currentDate);
        Integer adTimes = AdPref.getOpen_back_home_ad_times();
        // Throws if AdPref returns a null count.
        Intrinsics.checkNotNull(adTimes);
        AdPref.setOpen_back_home_ad_times(adTimes + 1);
    }

}
