/*
 * Keeps a per-day count of share-result interstitial openings and reads the switch that enables
 * them, both stored in AdPref. The counter resets whenever the stored yyyyMMdd date is not today's
 * date.
 */
package com.obsavel.lib_ad.shareresultinterstitialad;

import com.obsavel.framework.common.mmkv.AdPref;
import com.obsavel.framework.common.utils.TimeUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ShareResultAdControl {
    public static final ShareResultAdControl INSTANCE = new ShareResultAdControl();

    private ShareResultAdControl() {
    }

    //增加
    public final void addOpenShareResultInterTimes() {
        // Example: if the count reached 3 on an earlier day, the first call today writes 0, stores
        // today's date, then writes 1.
        String format = TimeUtil.getFormaurrentDate("yyyyMMdd");
        //当保存的日期与当期日期不相等时将显示次数置零，从新开始计数
        if (!Intrinsics.areEqual(format,AdPref.getOpenExportResultInterAdDate())){
            AdPref.setOpen_export_result_ad_times(0);
        }
        AdPref.setOpenExportResultInterAdDate(format);
        Integer times = AdPref.getOpen_export_result_ad_times();
        // Throws if the preference yields null.
        Intrinsics.checkNotNull(times);
        AdPref.setOpen_export_result_ad_times(times.intValue()+1);
    }

    //是否显示分享结果插屏
    public final boolean isShowShareResultInter() {
        // Returns true unless the stored value is exactly Boolean.FALSE, so an unset (null)
        // preference counts as enabled.
        if (!Intrinsics.areEqual(AdPref.getOpeningExportResultAd(),Boolean.FALSE)) {
            return true;
        } else {
            return false;
        }
    }
}
