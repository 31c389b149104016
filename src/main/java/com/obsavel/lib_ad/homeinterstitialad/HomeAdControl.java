/*
 * Decides whether the home-screen interstitial may show and counts its openings per day, sharing
 * the count, its yyyyMMdd date and the daily limit through AdPref. addOpenHomeInterTimes resets
 * the count on a new day and adds one; isShowHomeInter applies the same reset before checking the
 * limit.
 */
package com.obsavel.lib_ad.homeinterstitialad;

import android.content.Context;

import com.obsavel.framework.common.mmkv.AdPref;
import com.obsavel.framework.common.mmkv.UserPref;
import com.obsavel.framework.common.utils.TimeUtil;
import com.obsavel.framework.common.vip.VipPlayTools;
import com.obsavel.lib_ad.handle.AdHandle;
import com.obsavel.lib_ad.listener.AdInterstitialListener;

import java.util.Objects;

public final class HomeAdControl {
    public static final HomeAdControl INSTANCE = new HomeAdControl();

    private HomeAdControl() {
    }

    public final void addOpenHomeInterTimes() {
        String formaurrentDate = TimeUtil.getFormaurrentDate("yyyyMMdd");
        // The counter is kept per day: a new day starts again from zero
        if (!Objects.equals(formaurrentDate, AdPref.getOpenHomeInterAdDate())) {
            AdPref.setOpen_home_inter_ad_times(0);
        }
        // Storing today's date after the reset makes later calls on the same day keep counting
        // instead of resetting.
        AdPref.setOpenHomeInterAdDate(formaurrentDate);
        Integer open_home_inter_ad_times = AdPref.getOpen_home_inter_ad_times();
        AdPref.setOpen_home_inter_ad_times(open_home_inter_ad_times.intValue() + 1);
    }

    public final boolean isAdmobShow(Context context, AdInterstitialListener adListener) {
        if (AdHandle.INSTANCE.showHomeInterstitialAd(context, adListener)) {
            return true;
        }
        // With no ad shown, the listener still gets a close callback so the caller's flow goes on.
        adListener.adClose(false);
        return false;
    }

    public final boolean isShowHomeInter() {
        // Ads switched off, super VIP or first run block the ad before any counting.
        if (!AdPref.getOpeningIntoAppAd() || VipPlayTools.isSuperVip() || UserPref.INSTANCE.getGetAppFirstRun()) {
            return false;
        }
        String formaurrentDate = TimeUtil.getFormaurrentDate("yyyyMMdd");
        String openHomeInterAdDate = AdPref.getOpenHomeInterAdDate();
        if (!Objects.equals(formaurrentDate, openHomeInterAdDate)) {
            // Only the count is reset here, not the date, so a stale date still skips the limit
            // check below and returns true.
            AdPref.setOpen_home_inter_ad_times(0);
        }
        Integer open_home_inter_ad_times = AdPref.getOpen_home_inter_ad_times();
        Integer homeInterTime = AdPref.getHomeInterTime();
        // A positive daily limit that has been reached today blocks the ad
        if (Objects.equals(formaurrentDate, openHomeInterAdDate)) {
            // A limit of zero or less means no cap; with limit 3, a count of 3 today returns
            // false.
            if (homeInterTime.intValue() > 0) {
                if (open_home_inter_ad_times.intValue() >= homeInterTime.intValue()) {
                    return false;
                }
            }
        }
        return true;
    }
}
