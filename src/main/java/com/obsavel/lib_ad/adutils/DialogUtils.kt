/*
 * Sends a user without a subscription to the purchases screen after an interstitial closes, using
 * the common router's routeTo extension.
 */
package com.obsavel.lib_ad.adutils

import android.app.Activity
import android.content.Context
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.vip.VipPlayTools

object DialogUtils {
    /**
     * After an interstitial closes: offers the subscription (the purchases screen) to a user who
     * has none, from a screen still running. The other arguments (the callers pass null/false)
     * are not used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun togglePurchasesDialog(
        context: Context?, p2: Any?, p3: Any?, p4: Any?, source: String, p6: Boolean, p7: Any?,
    ) {
        // Returns early when the context is not an Activity or is finishing, and for super-VIP
        // users, so routeTo is only called on a live Activity.
        if (context !is Activity || context.isFinishing || VipPlayTools.isSuperVip()) return
        context.routeTo("/settings/purchases")
    }
}
