/*
 * Runs the recovery paywall's step after a purchase. commitPaymentProgressLocal first sends an
 * analytics event with the plan and revenue. It then switches tracking off, clears the pending
 * plan to empty and the revenue to 0.0, and sets the subscription flag. The event is posted last,
 * so the preferences are already written when it is sent.
 */
package com.obsavel.module_datarecovery.recover

import android.app.Activity
import android.os.Bundle
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.inshow.settings.ui.event.PurchaseSuccessEvent
import org.greenrobot.eventbus.EventBus

/** What the data-recovery paywall does once a purchase has gone through. */
object DataRecoveryDates {

    /**
     * Reports the bought plan and its revenue, ends the paywall tracking, and marks the user as a
     * subscriber so the selection cap lifts ([PurchaseSuccessEvent] tells the open screens).
     */
    fun commitPaymentProgressLocal(activity: Activity, sku: String, price: Double) {
        StatisticsAgent.onFbEvent("恢复_订阅墙_购买成功", Bundle().apply {
            putString("plan", sku)
            putDouble("revenue", price)
        })
        VipPref.dataRecoveryPaywallTrackingActive = false
        VipPref.dataRecoveryPendingPlan = ""
        VipPref.dataRecoveryPendingRevenue = 0.0
        VipPref.googlePlaySub = true
        EventBus.getDefault().post(PurchaseSuccessEvent())
    }
}
