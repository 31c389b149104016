/*
 * Restores a subscription by asking GoogleBilling on an IO coroutine, then updates state and shows
 * a toast on the main thread. A stored VipPref.googlePlaySub of true counts as a subscription even
 * when the billing check says no, so a restore never clears a true flag.
 */
package com.obsavel.inshow.settings.ui.purchases

import com.clean.master.duplicatephoto.security.boost.R
import com.sysalor.googlepay.GoogleBilling
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.inshow.settings.ui.event.PurchaseSuccessEvent
import com.obsavel.libenjoytoast.EnToastUtils

import org.greenrobot.eventbus.EventBus

fun PurchasesFragment.restorePurchases() {
    launchOnIO {
        var hasSubscription = GoogleBilling.isVip()
        if (VipPref.googlePlaySub) {
            hasSubscription = true
        }

        withMainContext {
            if (hasSubscription) {
                // On success, this persists the flag, posts PurchaseSuccessEvent, notifies
                // purchaseSuccess observers and refreshes the VIP state before the toast.
                VipPref.googlePlaySub = true
                EventBus.getDefault().post(PurchaseSuccessEvent())
                viewModel.purchaseSuccess.postValue(true)
                viewModel.refreshVipState()
                EnToastUtils.showToast(R.string.sub_restore_success)
            } else {
                VipPref.googlePlaySub = false
                viewModel.refreshVipState()
                EnToastUtils.showToast(R.string.sub_restore_no_record)
            }
        }
    }
}
