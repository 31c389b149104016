/*
 * Turns a tap on an app shortcut into analytics events and navigation: each branch logs one shared
 * total event plus an event for its app, opens the /home/appClean route with a key_from extra
 * naming that app, and finishes the selecting activity. Options come in pairs, so 0 and 1 give the
 * same result, as do 2 and 3, and 4 and 5; 6 and every other value share the last key.
 */
package com.obsavel.inshow.home.ui.appclean

import android.view.View
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent

/**
 * option is read only when a click arrives, so one listener instance always takes the same branch,
 * and activity is finished right after the route call.
 */
class AppCleanShortcutClickListener(val activity: AppCleanSelectActivity, val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                StatisticsAgent.onFbEvent("应用专清_点击app总和")
                StatisticsAgent.onFbEvent("应用专清_点击Instagram")
                // These key_from values are the same strings CleanActionClickListener compares
                // against AppCleanActivity.from to pick its per-app prompt event.
                activity.routeTo("/home/appClean", { withString("key_from", "key_from_app_clean_ins") })
                activity.finish()
            }
            1 -> {
                StatisticsAgent.onFbEvent("应用专清_点击app总和")
                StatisticsAgent.onFbEvent("应用专清_点击Instagram")
                activity.routeTo("/home/appClean", { withString("key_from", "key_from_app_clean_ins") })
                activity.finish()
            }
            2 -> {
                StatisticsAgent.onFbEvent("应用专清_点击app总和")
                StatisticsAgent.onFbEvent("应用专清_点击Facebook")
                activity.routeTo("/home/appClean", { withString("key_from", "key_from_app_clean_facebook") })
                activity.finish()
            }
            3 -> {
                StatisticsAgent.onFbEvent("应用专清_点击app总和")
                StatisticsAgent.onFbEvent("应用专清_点击Facebook")
                activity.routeTo("/home/appClean", { withString("key_from", "key_from_app_clean_facebook") })
                activity.finish()
            }
            4 -> {
                StatisticsAgent.onFbEvent("应用专清_点击app总和")
                StatisticsAgent.onFbEvent("应用专清_点击WhatsApp")
                activity.routeTo("/home/appClean", { withString("key_from", "key_from_app_clean_whatsapp") })
                activity.finish()
            }
            5 -> {
                StatisticsAgent.onFbEvent("应用专清_点击app总和")
                StatisticsAgent.onFbEvent("应用专清_点击WhatsApp")
                activity.routeTo("/home/appClean", { withString("key_from", "key_from_app_clean_whatsapp") })
                activity.finish()
            }
            6 -> {
                StatisticsAgent.onFbEvent("应用专清_点击app总和")
                StatisticsAgent.onFbEvent("应用专清_点击TikTok")
                activity.routeTo("/home/appClean", { withString("key_from", "key_from_app_clean_tiktok") })
                activity.finish()
            }
            else -> {
                // Reached for 7 and any value outside 0..6, including negatives, so an unexpected
                // option still opens the key_from_app_clean_tiktok view rather than doing nothing.
                StatisticsAgent.onFbEvent("应用专清_点击app总和")
                StatisticsAgent.onFbEvent("应用专清_点击TikTok")
                activity.routeTo("/home/appClean", { withString("key_from", "key_from_app_clean_tiktok") })
                activity.finish()
            }
        }
    }
}
