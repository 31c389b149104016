/*
 * Starts one of two optimize tasks from the optimize screen: mode 0 launches OptimizeAllCoroutine,
 * any other mode OptimizeScreenshotCoroutine, both through launchOnIO with the activity. Each
 * click logs one analytics event before the launch and a second, with an empty Bundle, after
 * launchOnIO returns.
 */
package com.obsavel.module_galleryclean.ui

import android.os.Bundle
import android.view.View
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.ext.launchOnIO

/**
 * The mode is set once, so each entry point gets its own listener instance.
 */
class OptimizeClickListener(val activity: GalleryOptimizeActivity, val mode: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                StatisticsAgent.onFbEvent("\u56fe\u7247\u6e05\u7406\u70b9\u51fb\u6240\u6709\u7167\u7247")
                // 点击所有照片
                activity.launchOnIO(OptimizeAllCoroutine(activity))
                StatisticsAgent.onFbEvent(
                    "\u70b9\u51fb\u76f8\u518c\u6e05\u7406_\u7167\u7247\u4f18\u5316\u754c\u9762_\u76f8\u4f3c\u7167\u7247",
                    Bundle()
                )
            }
            else -> {
                StatisticsAgent.onFbEvent("\u56fe\u7247\u6e05\u7406\u70b9\u51fb\u622a\u56fe\u7167\u7247")
                // 点击截图照片
                activity.launchOnIO(OptimizeScreenshotCoroutine(activity))
                StatisticsAgent.onFbEvent(
                    "\u70b9\u51fb\u76f8\u518c\u6e05\u7406_\u7167\u7247\u4f18\u5316\u754c\u9762_\u622a\u56fe\u7167\u7247",
                    Bundle()
                )
            }
        }
    }
}
