/*
 * Forwards only the close and reward events; NormalAdListener ignores all the others.
 */
package com.sysalor.ad.adbase.interfaces

import android.content.Intent
import com.obsavel.framework.core.base.BaseApplication
import com.sysalor.ad.adbase.AdBroadcastReceiver
import com.sysalor.ad.adbase.bean.AdBean

/** An AdListener that broadcasts the close and reward events of a placement to its AdBroadcastReceiver. */
class AdBroadcast(private val placement: String) : NormalAdListener() {
    override fun onAdClose(adBean: AdBean) = send(AdBroadcastReceiver.EVENT_CLOSE)

    override fun onAdRewarded(adBean: AdBean) = send(AdBroadcastReceiver.EVENT_REWARDED)

    private fun send(event: String) {
        val context = BaseApplication.instance
        // The application context sends the broadcast, so no activity is needed; setPackage keeps
        // it inside this app.
        context.sendBroadcast(
            Intent(AdBroadcastReceiver.action(placement)).setPackage(context.packageName)
                .putExtra(AdBroadcastReceiver.EXTRA_EVENT, event)
        )
    }
}
