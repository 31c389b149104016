/*
 * Holds the trial paywall's live state. initBillingClient and initSubscribeProducts are suspend
 * functions that use postValue, so their updates arrive later on the main thread. refresh sets
 * isVip at once from stored state. onContinueClick buys the queried product, or the configured
 * weekly pair when no product is known.
 */
package com.obsavel.inshow.settings.ui.trial

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.settings.pay.google.ProductStrategy
import com.obsavel.inshow.settings.ui.event.PurchaseSuccessEvent
import com.obsavel.libenjoytoast.EnToastUtils
import com.sysalor.googlepay.GoogleBilling
import com.sysalor.googlepay.ResultCode
import com.sysalor.googlepay.data.Product
import com.sysalor.googlepay.interfaces.PurchaseListener
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * The trial paywall: the weekly plan with its free trial, and the VIP state.
 */
class PurchasesTrialViewModel : BaseViewModel() {

    /**
     * The billing check and the purchase callback only ever set this to true; refresh may set it
     * either way.
     */
    val isVip = MutableLiveData<Boolean>()

    /** The trial plan as Play prices it; null until (or unless) Play knows it. */
    val trialProduct = MutableLiveData<Product?>()

    /** Connects Play Billing; a subscription Play already reports shows the page as VIP. */
    suspend fun initBillingClient() {
        if (GoogleBilling.isVip()) {
            isVip.postValue(true)
        }
    }

    suspend fun initSubscribeProducts() {
        // With no weekly pair configured, no query runs and trialProduct keeps whatever it held.
        val (sku, type) = ProductStrategy.getInstance().getProductPair(ProductStrategy.KEY_WEEK) ?: return
        trialProduct.postValue(GoogleBilling.queryProduct(sku, type))
    }

    /** Re-reads the stored VIP state. */
    fun refresh() {
        isVip.value = VipPlayTools.isSuperVip()
    }

    /**
     * The Continue button (bound in the layout): buys the trial plan. Only a completed purchase
     * sets the VIP flag, posts the event and closes the page.
     */
    fun onContinueClick(view: View) {
        val activity = view.context as? Activity ?: return
        // The queried product's id and type come first. Before the query answers, the configured
        // weekly pair is bought instead, and with neither the click does nothing.
        val (sku, type) = trialProduct.value?.let { it.id to it.type }
            ?: ProductStrategy.getInstance().getProductPair(ProductStrategy.KEY_WEEK) ?: return
        GoogleBilling.launchPurchase(WeakReference(activity), sku, type, object : PurchaseListener {
            override fun onPurchaseResult(code: Int, message: String?) {
                if (code == ResultCode.CODE_SUCCESS) {
                    VipPref.googlePlaySub = true
                    EventBus.getDefault().post(PurchaseSuccessEvent())
                    isVip.value = true
                    activity.finish()
                } else {
                    // A failure without a message falls back to the generic purchase-failed
                    // string.
                    EnToastUtils.toast(message ?: activity.getString(R.string.sub_purchase_failed))
                }
            }
        })
    }
}
