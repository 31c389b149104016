/*
 * Increments today's home-tab interstitial count, starting from zero when the stored yyyyMMdd date
 * differs from today.
 */
package com.obsavel.lib_ad.homeinterstitialad

import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.TimeUtil

/**
 * Today's count of home interstitials shown on a home tab switch (yyyyMMdd day in AdPref).
 */
object HomeTabAdControl {
    fun addHomeInterAdOpenTimes() {
        val curTime = TimeUtil.getFormaurrentDate("yyyyMMdd")
        // For example, a count of 3 stored under yesterday's date becomes 1.
        if (curTime != AdPref.openHomeTabInterAdDate) {
            AdPref.homeTabInterAdOpenTimes = 0
        }
        AdPref.openHomeTabInterAdDate = curTime
        AdPref.homeTabInterAdOpenTimes = AdPref.homeTabInterAdOpenTimes + 1
    }
}
