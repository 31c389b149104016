/*
 * Drives the paywall. loadProducts builds the plan list from the product table and Play, and
 * selectProduct derives the trial state from the chosen plan. purchase runs the Play flow and
 * turns a success into the VIP flag, an EventBus event and purchaseSuccess. productList and
 * selectedItem are plain fields set from outside, which switchTargetItem and updateSubItems read
 * together with the selected id. hasFreeTrial must already be true when selectProduct runs for
 * trial mode to turn on.
 */
package com.obsavel.inshow.settings.ui.purchases

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.inshow.settings.data.entity.VipSubItemBean
import com.obsavel.inshow.settings.data.source.ISettingsRepository
import com.obsavel.inshow.settings.pay.google.ProductStrategy
import com.obsavel.inshow.settings.ui.event.PurchaseSuccessEvent
import com.obsavel.libenjoytoast.EnToastUtils
import com.sysalor.googlepay.GoogleBilling
import com.sysalor.googlepay.ResultCode
import com.sysalor.googlepay.data.CycleUnit
import com.sysalor.googlepay.data.Offer
import com.sysalor.googlepay.data.Product
import com.sysalor.googlepay.interfaces.PurchaseListener
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.coroutines.resume

/**
 * The paywall's state: the plans, the selected one, the free-trial switch and the purchase.
 */
@HiltViewModel
class PurchasesViewModel @Inject constructor(
    private val settingsRepository: ISettingsRepository
) : BaseViewModel() {

    val purchaseSuccess = MutableLiveData<Boolean>()
    val showLoading = MutableLiveData<Boolean>()
    val showVipBanner = MutableLiveData<Boolean>()
    val trialSwitchOn = MutableLiveData<Boolean>()
    val isFreeTrialMode = MutableLiveData<Boolean>()
    val refreshLegalText = MutableLiveData<Unit>()
    val autoSelectProductId = MutableLiveData<String>()
    val storagePercent = MutableLiveData<String>()
    val hasFreeTrial = MutableLiveData<Boolean>()
    val selectedProductId = MutableLiveData<String>()
    val isFreeTrialSelected = MutableLiveData<Boolean>()
    val proType = MutableLiveData<String>()
    val materialId = MutableLiveData<Int>()
    val selectedProduct = MutableLiveData<Product>()
    val switchChecked = MutableLiveData<Boolean>()
    val switchAvailable = MutableLiveData<Boolean>()
    val switchClicked = MutableLiveData<Boolean>()
    val productLabel = MutableLiveData<String>()

    /**
     * Empty until assigned, so getFreeTrialItem and switchTargetItem return null and
     * updateSubItems does nothing before the plans are stored here.
     */
    var productList: List<VipSubItemBean> = emptyList()
    var selectedItem: VipSubItemBean? = null

    /** The vipFromType the paywall was opened with (analytics of the Continue click). */
    var chainAction: Int? = null

    /**
     * The ordinary plans (week, month, year; the year one preselected), priced by Play. A plan
     * Play does not know keeps its SKU and period with no price. Free trials stay only when the
     * subscribe config turns them on.
     */
    suspend fun loadProducts(): List<VipSubItemBean> {
        // Uses postValue rather than value because this suspend function may run off the main
        // thread.
        showLoading.postValue(true)
        val config = settingsRepository.loadSubscribeConfig()
        val strategy = ProductStrategy.getInstance()
        // Applying the config first means the lookups below already see its SKUs; a null config
        // keeps the table's current entries.
        config?.let { strategy.applyConfig(it) }
        // Only the exact value 1 shows trials; a null config or any other value hides them.
        val showTrial = config?.isShowtrial == 1
        val items = PLANS.mapNotNull { (key, cycleUnit) ->
            val (sku, type) = strategy.getProductPair(key) ?: return@mapNotNull null
            val product = GoogleBilling.queryProduct(sku, type)
                ?: Product(sku, type, "", "", 0L, "", cycleUnit, 1, "")
            if (!showTrial) {
                // Clearing the offer makes hasFreeTrialOffer false for this plan, so it gets no
                // badge and cannot be a trial target.
                product.offer = null
            }
            // Example: with isShowtrial 0, the result is three rows (week, month, year), only year
            // selected and none carrying an offer.
            VipSubItemBean(select = key == ProductStrategy.KEY_YEAR, product = product)
        }
        showLoading.postValue(false)
        return items
    }

    /**
     * Buys [sku] through Play. Only a completed purchase makes the user VIP: the flag is set, the
     * event posted and [onSucceed] called; any other outcome is told in a toast.
     */
    suspend fun purchase(activity: Activity, sku: String, type: String, onSucceed: () -> Unit) {
        showLoading.postValue(true)
        // Turns the listener callback into a suspension. The isActive check makes a callback after
        // cancellation, or a second callback, get ignored instead of resuming twice.
        val (code, message) = suspendCancellableCoroutine<Pair<Int, String?>> { cont ->
            GoogleBilling.launchPurchase(WeakReference(activity), sku, type, object : PurchaseListener {
                override fun onPurchaseResult(code: Int, message: String?) {
                    if (cont.isActive) cont.resume(code to message)
                }
            })
        }
        showLoading.postValue(false)
        // LiveData.value and the toast need the main thread, so the outcome is handled there.
        withMainContext {
            if (code == ResultCode.CODE_SUCCESS) {
                // The flag is written before the event and purchaseSuccess, so anything they
                // trigger already reads the new flag.
                VipPref.googlePlaySub = true
                EventBus.getDefault().post(PurchaseSuccessEvent())
                // PurchasesActivity observes this and then shows the success screen.
                purchaseSuccess.value = true
                refreshVipState()
                onSucceed()
            } else {
                // Falls back to a generic failure string when the billing result has no message.
                EnToastUtils.toast(message ?: activity.getString(R.string.sub_purchase_failed))
            }
        }
    }

    /** Selects [product]; trial mode is on while the selected plan carries the free trial. */
    fun selectProduct(product: Product) {
        selectedProduct.value = product
        selectedProductId.value = product.id
        // Both conditions are needed; for example, with hasFreeTrial unset, a plan carrying a
        // free-trial offer still gives trial false.
        val trial = hasFreeTrial.value == true && product.offer?.type == Offer.OFFER_TYPE_FREE_TRIAL
        switchChecked.value = trial
        trialSwitchOn.value = trial
        isFreeTrialMode.value = trial
        // Emits Unit, so observers redraw the legal text for the newly selected plan.
        refreshLegalText.value = Unit
    }

    fun refreshVipState() {
        // Reads the VIP state afresh; purchase calls this right after a success.
        showVipBanner.value = VipPlayTools.isSuperVip()
    }

    /**
     * The first plan in list order with a free-trial offer, or null.
     */
    fun getFreeTrialItem(): VipSubItemBean? = productList.firstOrNull { hasFreeTrialOffer(it) }

    /** The plan the trial switch turns to: the trial plan of the selected period, else any trial plan. */
    fun switchTargetItem(): VipSubItemBean? = productList.firstOrNull {
        // Example: with month selected and trials on week and month, the month plan is returned;
        // with only a week trial, the fallback returns week.
        hasFreeTrialOffer(it) && it.product.cycleUnit == selectedProduct.value?.cycleUnit
    } ?: getFreeTrialItem()

    fun onProductsLoaded() {
        // Any value but true, including unset, makes the switch unavailable.
        switchAvailable.value = hasFreeTrial.value == true
        // Only a set selection is forwarded; a null id leaves autoSelectProductId unchanged.
        selectedProductId.value?.let { autoSelectProductId.value = it }
    }

    /** Marks the selected plan's row. */
    fun updateSubItems() {
        // Rows match by product id, so if the config names the same SKU for two plans, both are
        // marked.
        productList.forEach { it.select = it.product.id == selectedProductId.value }
    }

    companion object {
        /**
         * List order fixes the row order; KEY_QUICK_PAYMENT is not listed, so it never becomes a
         * row here.
         */
        private val PLANS = listOf(
            ProductStrategy.KEY_WEEK to CycleUnit.WEEK,
            ProductStrategy.KEY_MONTH to CycleUnit.MONTH,
            ProductStrategy.KEY_YEAR to CycleUnit.YEAR,
        )

        @JvmStatic
        fun getProductId(product: Product): String = product.id

        /**
         * A null offer and any other offer type both count as no trial.
         */
        @JvmStatic
        fun hasFreeTrialOffer(item: VipSubItemBean): Boolean =
            item.product.offer?.type == Offer.OFFER_TYPE_FREE_TRIAL

        /** "price/period", e.g. "$4.99/week". */
        @JvmStatic
        fun productLabelOf(product: Product): String =
            "${product.price}/${product.cycleUnit.name.lowercase()}"
    }
}
