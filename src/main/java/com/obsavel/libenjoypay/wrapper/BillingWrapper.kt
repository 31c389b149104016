package com.obsavel.libenjoypay.wrapper

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.obsavel.libenjoypay.BillingConnectException
import com.obsavel.libenjoypay.billing.EnjoyBilling
import com.obsavel.libenjoypay.callback.IBillingCallback
import com.obsavel.libenjoypay.callback.IOrderReportCallback
import com.obsavel.libenjoypay.callback.OnAcknowledgeCallback
import com.obsavel.libenjoypay.callback.OnBillingFlowCallback
import com.obsavel.libenjoypay.callback.OnConsumeCallback
import com.obsavel.libenjoypay.callback.OnPurchaseHistoryCallback
import com.obsavel.libenjoypay.callback.OnPurchasesCallback
import com.obsavel.libenjoypay.callback.OnSkuDetailsCallback
import com.obsavel.libenjoypay.callback.OrderReportCallback
import com.obsavel.libenjoypay.data.entity.PurchaseOrder
import kotlinx.coroutines.CompletableDeferred

/**
 * The Play Billing client behind EnjoyBilling: one connection for the process, purchase updates
 * going to EnjoyBilling's listener, and the SKU details it has fetched.
 */
class BillingWrapper private constructor(context: Context) : DefaultLifecycleObserver,
    BillingClientStateListener {

    private val appContext: Context = context.applicationContext
    private var billingClient: BillingClient? = null

    /** Callers waiting for the connection attempt in progress. */
    private val connectCallbacks: MutableList<IConnectCallback> = ArrayList()
    private var retryCount: Int = 0
    private val maxRetries: Int = 3

    val skuDetailsList: MutableList<SkuDetails> = ArrayList()

    /** SKUs whose purchases are consumed once reported, so they can be bought again. */
    private val consumeSkuIds: MutableSet<String> = HashSet()

    private var orderReportCallback: IOrderReportCallback? = OrderReportCallback.INSTANCE

    companion object {
        // Connection state "not connected" (see BillingConnectException).
        private const val STATE_DISCONNECTED = 0

        @Volatile
        private var instance: BillingWrapper? = null

        fun getInstance(context: Context): BillingWrapper = instance ?: synchronized(this) {
            instance ?: BillingWrapper(context).also { instance = it }
        }
    }

    /** The client; built again after onDestroy has closed it. */
    private fun client(): BillingClient = billingClient ?: BillingClient.newBuilder(appContext)
        .setListener(EnjoyBilling.getPurchasesUpdatedListener())
        .enablePendingPurchases()
        .build()
        .also { billingClient = it }

    override fun onDestroy(owner: LifecycleOwner) {
        // ends the billing client connection
        billingClient?.endConnection()
        billingClient = null
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val callbacks = ArrayList(connectCallbacks)
        connectCallbacks.clear()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            retryCount = 0
            callbacks.forEach { it.onSuccess() }
        } else {
            callbacks.forEach { it.onFailure(BillingConnectException(STATE_DISCONNECTED)) }
        }
    }

    override fun onBillingServiceDisconnected() {
        if (retryCount < maxRetries) {
            retryCount++
            client().startConnection(this)
        } else {
            val callbacks = ArrayList(connectCallbacks)
            connectCallbacks.clear()
            callbacks.forEach { it.onFailure(BillingConnectException(STATE_DISCONNECTED)) }
        }
    }

    /**
     * Answers at once when the client is ready; otherwise waits for the connection (one attempt at a
     * time). The client lives on the application context given to getInstance.
     */
    fun connect(context: Context, callback: IConnectCallback) {
        val client = client()
        if (client.isReady) {
            callback.onSuccess()
            return
        }
        connectCallbacks.add(callback)
        if (connectCallbacks.size == 1) {
            client.startConnection(this)
        }
    }

    /**
     * Response code OK goes to onSucceed; every other code to onFailed with its debug message.
     */
    fun <T> deliverResult(
        billingResult: BillingResult,
        list: List<T>?,
        callback: IBillingCallback<T>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            callback.onSucceed(billingResult, list)
        } else {
            callback.onFailed(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    fun queryPurchasesAsync(skuType: String, callback: OnPurchasesCallback) {
        client().queryPurchasesAsync(skuType) { billingResult, purchases ->
            deliverResult(billingResult, purchases, callback)
        }
    }

    fun queryPurchaseHistoryAsync(skuType: String, callback: OnPurchaseHistoryCallback) {
        client().queryPurchaseHistoryAsync(skuType) { billingResult, records ->
            deliverResult(billingResult, records, callback)
        }
    }

    /**
     * The details found are kept (replacing older ones of the same SKU) for the price getters.
     */
    fun querySkuDetailsAsync(skus: List<String>, skuType: String, callback: OnSkuDetailsCallback) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(ArrayList(skus))
            .setType(skuType)
            .build()
        client().querySkuDetailsAsync(params) { billingResult, details ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                details.forEach { detail ->
                    skuDetailsList.removeAll { it.sku == detail.sku }
                    skuDetailsList.add(detail)
                }
            }
            deliverResult(billingResult, details, callback)
        }
    }

    /**
     * OK only means the flow started; its outcome reaches EnjoyBilling's purchases listener.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams, callback: OnBillingFlowCallback) {
        val billingResult = client().launchBillingFlow(activity, params)
        deliverResult(billingResult, null, callback)
    }

    fun isFeatureSupported(feature: String): Boolean =
        client().isFeatureSupported(feature).responseCode == BillingClient.BillingResponseCode.OK

    fun acknowledgePurchase(purchaseToken: String, callback: OnAcknowledgeCallback) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        client().acknowledgePurchase(params) { billingResult ->
            deliverResult(billingResult, null, callback)
        }
    }

    fun registerOrderRestoreCallback(callback: IOrderReportCallback) {
        orderReportCallback = callback
    }

    /**
     * Consumes the first owned in-app purchase holding sku. If none holds it, the callback is not
     * called.
     */
    suspend fun consumePurchases(sku: String, callback: OnConsumeCallback?) {
        val answer = CompletableDeferred<Pair<BillingResult, List<Purchase>>>()
        client().queryPurchasesAsync("inapp") { billingResult, purchases ->
            answer.complete(billingResult to (purchases ?: emptyList()))
        }
        val (billingResult, purchases) = answer.await()
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            callback?.onFailed(billingResult.responseCode, billingResult.debugMessage)
            return
        }
        val purchase = purchases.firstOrNull { it.skus.contains(sku) } ?: return
        consume(purchase, callback)
    }

    private fun consume(purchase: Purchase, callback: OnConsumeCallback?) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client().consumeAsync(params) { billingResult, _ ->
            if (callback != null) {
                deliverResult(billingResult, mutableListOf(purchase), callback)
            }
        }
    }

    fun markConsumeSkuId(vararg skuIds: String) {
        consumeSkuIds.addAll(skuIds)
    }

    fun getSkuDetailsPriceMicros(skuId: String): Long? =
        skuDetailsList.firstOrNull { it.sku == skuId }?.priceAmountMicros

    fun getSkuDetailsPrice(skuId: String): String? =
        skuDetailsList.firstOrNull { it.sku == skuId }?.price

    fun replaceAll(skuDetails: List<SkuDetails>) {
        skuDetailsList.clear()
        skuDetailsList.addAll(skuDetails)
    }

    /**
     * Reports each completed purchase once per SKU to the order report callback, and consumes the
     * purchases of SKUs marked consumable. Pending purchases are neither reported nor consumed.
     */
    fun responseOrder(purchases: List<Purchase>) {
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            purchase.skus.forEach { sku ->
                orderReportCallback?.payOrderReport(
                    PurchaseOrder(purchase.orderId, sku, purchase.purchaseTime, purchase.purchaseToken)
                )
            }
            if (purchase.skus.any { it in consumeSkuIds }) {
                consume(purchase, null)
            }
        }
    }

    interface IConnectCallback {
        fun onSuccess()
        fun onFailure(exception: BillingConnectException)
    }
}
