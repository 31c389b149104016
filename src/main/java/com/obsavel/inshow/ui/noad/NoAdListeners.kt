/*
 * Callbacks for the no-ad page. The no-ads choice logs an analytics event and opens purchases
 * without closing this page, so back returns here. Continuing with ads forwards the launch extras
 * to the main page and finishes.
 */
package com.obsavel.inshow.ui.noad

import android.app.Activity
import android.view.View
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.lib_ad.AdManager

/** "No ads": the subscription page (vipFromType 12, the no-ad page). */
class NoAdClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        StatisticsAgent.onFbEvent("无广告页面_点击无广告")
        activity.routeTo("/settings/purchases") {
            withInt("vipFromType", 12)
        }
    }
}

/** "Continue with ads": on to home with the extras the start passed on. */
class AdClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.routeTo("/mainpage//mainpage") {
            with(activity.intent.extras)
        }
        activity.finish()
    }
}

/**
 * Logs an analytics event when AdManager reports that it is ready.
 */
class NoAdInitListener : AdManager.InitListener {
    override fun onInitComplete() {
        StatisticsAgent.onFbEvent("无广告页面_广告初始化完成")
    }
}
