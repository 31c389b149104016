/*
 * Wraps Play Billing in suspend calls and runs one purchase flow at a time. Every public call
 * first awaits connect, which reuses a ready client or starts a single connection under a mutex.
 * The queries then turn the client's async callbacks into suspend calls with
 * suspendCancellableCoroutine. launchPurchase stores the listener and SKU in shared fields before
 * opening the Play UI. purchasesUpdatedListener takes them back when Billing reports, and
 * acknowledges a completed purchase before it tells the listener.
 */
package com.sysalor.googlepay

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.obsavel.framework.core.base.BaseApplication
import com.sysalor.googlepay.data.CycleUnit
import com.sysalor.googlepay.data.Offer
import com.sysalor.googlepay.data.Product
import com.sysalor.googlepay.interfaces.PurchaseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

/**
 * The app's Google Play wrapper: product prices, the purchase flow and the VIP check, all answered
 * by Play Billing (a user is VIP only while Billing reports a completed purchase).
 */
object GoogleBilling {

    private const val TAG = "GoogleBilling"
    private const val OK = BillingClient.BillingResponseCode.OK

    /**
     * The scope runs on the main thread, so listeners hear results there; SupervisorJob keeps one
     * failed coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Serializes connect so two callers never start two connections; the second finds the client
     * ready if the first succeeded.
     */
    private val connectMutex = Mutex()

    /** The purchase flow in progress: its listener and SKU. */
    private var pendingListener: PurchaseListener? = null
    /**
     * Only the latest launchPurchase's listener is kept; a listener that gets overwritten is never
     * called.
     */
    private var pendingSku: String? = null

    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        Log.d(TAG, "result=>$result, purchases=>$purchases")
        // With no flow pending, the update is ignored. The fields are cleared before anything is
        // reported, so each flow is answered once.
        val listener = pendingListener ?: return@PurchasesUpdatedListener
        val sku = pendingSku
        pendingListener = null
        pendingSku = null
        // A failed or cancelled flow passes on Billing's own response code and message.
        if (result.responseCode != OK) {
            listener.onPurchaseResult(result.responseCode, result.debugMessage)
            return@PurchasesUpdatedListener
        }
        // Only a purchase that lists the pending SKU counts; other items in the update are
        // ignored.
        val purchase = purchases?.firstOrNull { it.skus.contains(sku) }
        if (purchase == null) {
            listener.onPurchaseResult(ResultCode.CODE_FAILED, "No purchase of $sku")
            return@PurchasesUpdatedListener
        }
        // Acknowledging suspends, so the reply is sent from a coroutine in scope.
        scope.launch {
            val (code, message) = completePurchase(purchase)
            listener.onPurchaseResult(code, message)
        }
    }

    /**
     * Built on first use with the application context; Billing requires enablePendingPurchases
     * before build.
     */
    private val client: BillingClient by lazy {
        BillingClient.newBuilder(BaseApplication.getContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * True when Billing reports a completed subscription or in-app purchase.
     */
    suspend fun isVip(): Boolean {
        // Failing to connect counts as not VIP.
        if (connect().responseCode != OK) {
            return false
        }
        // any stops at the first type with a purchase, so inapp is queried only when no purchased
        // subscription is found; pending purchases do not count.
        return listOf("subs", "inapp").any { type ->
            queryPurchases(type).any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        }
    }

    /**
     * The product of sku and type ("subs" or "inapp"), or null when Billing does not know it.
     */
    suspend fun queryProduct(sku: String, type: String): Product? {
        if (connect().responseCode != OK) {
            return null
        }
        val details = querySkuDetails(sku, type) ?: return null
        // An in-app product has an empty subscription period, so it falls back to one day.
        val (cycleUnit, cycleCount) = period(details.subscriptionPeriod)
        return Product(
            id = details.sku,
            type = type,
            token = "",
            price = details.price,
            priceAmountMicros = details.priceAmountMicros,
            priceCurrencyCode = details.priceCurrencyCode,
            cycleUnit = cycleUnit,
            cycleCount = cycleCount,
            describe = details.description,
            offer = details.freeTrialPeriod.takeIf { it.isNotEmpty() }?.let {
                // A free trial of P3D becomes an Offer of 3 days at price 0.
                val (trialUnit, trialCount) = period(it)
                Offer(Offer.OFFER_TYPE_FREE_TRIAL, "", 0L, details.priceCurrencyCode, trialUnit, trialCount, "")
            }
        )
    }

    /** An ISO 8601 period such as "P1W" or "P3D" as (unit, count); one day when it names none. */
    private fun period(iso: String): Pair<CycleUnit, Int> {
        // Only the first number and unit after P are read: P1Y6M gives one year, and a string with
        // no match gives one day.
        val match = Regex("P(\\d+)([DWMY])").find(iso) ?: return CycleUnit.DAY to 1
        val unit = when (match.groupValues[2]) {
            "W" -> CycleUnit.WEEK
            "M" -> CycleUnit.MONTH
            "Y" -> CycleUnit.YEAR
            else -> CycleUnit.DAY
        }
        return unit to match.groupValues[1].toInt()
    }

    /**
     * Starts the purchase of sku; listener hears the outcome on the main thread.
     */
    fun launchPurchase(
        activityRef: WeakReference<Activity>,
        sku: String,
        type: String,
        listener: PurchaseListener
    ) {
        // Each failure before the Play UI opens is reported at once with a code and message, and
        // no flow starts.
        scope.launch {
            val connected = connect()
            if (connected.responseCode != OK) {
                listener.onPurchaseResult(connected.responseCode, connected.debugMessage)
                return@launch
            }
            val details = querySkuDetails(sku, type)
            if (details == null) {
                listener.onPurchaseResult(ResultCode.CODE_FAILED, "No product $sku")
                return@launch
            }
            // The activity is read only after the suspends, since it can close while Billing
            // answers; the WeakReference keeps the coroutine from holding it.
            val activity = activityRef.get()
            if (activity == null || activity.isFinishing) {
                listener.onPurchaseResult(ResultCode.CODE_FAILED, "The activity is gone")
                return@launch
            }
            // The fields are set before launchBillingFlow, because the update for this flow comes
            // through purchasesUpdatedListener and must find them there.
            pendingListener = listener
            pendingSku = sku
            val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
            val result = client.launchBillingFlow(activity, params)
            // OK only means the Play UI opened, and the outcome comes later through
            // purchasesUpdatedListener. On any other code the fields are cleared, so a later
            // update is not taken for this flow.
            if (result.responseCode != OK) {
                pendingListener = null
                pendingSku = null
                listener.onPurchaseResult(result.responseCode, result.debugMessage)
            }
        }
    }

    /**
     * A pending purchase is not paid yet; an unacknowledged one is acknowledged first.
     */
    private suspend fun completePurchase(purchase: Purchase): Pair<Int, String?> {
        // A purchase that is still pending is reported as a failure here.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return ResultCode.CODE_FAILED to "The purchase is pending"
        }
        if (purchase.isAcknowledged) {
            return ResultCode.CODE_SUCCESS to null
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // The acknowledgement callback resumes the coroutine, and its code and message go to the
        // listener as the result.
        val result = suspendCancellableCoroutine<BillingResult> { cont ->
            client.acknowledgePurchase(params) { cont.resume(it) }
        }
        return result.responseCode to result.debugMessage
    }

    /** One connection attempt at a time; OK at once when the client is ready. */
    private suspend fun connect(): BillingResult = connectMutex.withLock {
        // A ready client needs no new connection, so an OK result is built locally.
        if (client.isReady) {
            BillingResult.newBuilder().setResponseCode(OK).build()
        } else {
            suspendCancellableCoroutine { cont ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // The isActive checks ignore later calls, such as a disconnect after setup
                        // finished, since a continuation can be resumed only once.
                        if (cont.isActive) cont.resume(billingResult)
                    }

                    override fun onBillingServiceDisconnected() {
                        if (cont.isActive) {
                            cont.resume(
                                BillingResult.newBuilder()
                                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                                    .setDebugMessage("Billing service disconnected")
                                    .build()
                            )
                        }
                    }
                })
            }
        }
    }

    /** The owned purchases of type; empty when the query fails. */
    private suspend fun queryPurchases(type: String): List<Purchase> =
        suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync(type) { result, purchases ->
                cont.resume(if (result.responseCode == OK) purchases.orEmpty() else emptyList())
            }
        }

    /**
     * Asks for one SKU and returns the detail with that id; a failed query or an unknown SKU gives
     * null.
     */
    private suspend fun querySkuDetails(sku: String, type: String): SkuDetails? =
        suspendCancellableCoroutine { cont ->
            val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(type).build()
            client.querySkuDetailsAsync(params) { result, details ->
                cont.resume(if (result.responseCode == OK) details?.firstOrNull { it.sku == sku } else null)
            }
        }
}
