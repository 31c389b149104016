package com.obsavel.libenjoypay.wrapper

import android.content.Context
import android.text.TextUtils
import b.d.a.a.b_2
import b.d.a.a.c
import b.d.a.a.c0
import b.d.a.a.d
import b.d.a.a.d0
import b.d.a.a.e_2
import b.d.a.a.f0
import b.d.a.a.h_2
import b.d.a.a.i_2
import b.d.a.a.l_2
import b.d.a.a.r_2
import b.d.a.a.s_2
import b.d.a.a.t
import b.d.a.a.z
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzb
import f.t.j_2
import f.t.u
import kotlinx.coroutines.CompletableDeferred
import lib.pay.core.BillingError
import lib.pay.core.billing.PlayBilling
import lib.pay.core.callback.ConsumeCallback
import lib.pay.core.callback.DefaultPurchaseListener
import lib.pay.core.callback.PurchaseListener
import lib.pay.core.callback.PurchasesResponse
import lib.pay.core.callback.ResultCallback
import lib.pay.core.callback.SkuDetailsResponse
import lib.pay.core.data.model.PurchaseInfo
import java.util.concurrent.ExecutorService

class BillingWrapper private constructor() : j_2, e_2 {

    private var callback: BillingCallback? = null
    private var retryCount: Int = 0
    private val maxRetries: Int = 3
    val skuDetailsList: MutableList<SkuDetails> = ArrayList()
    var purchaseListener: PurchaseListener? = DefaultPurchaseListener

    companion object {
        @Volatile
        private var instance: BillingWrapper? = null

        fun getInstance(): BillingWrapper = instance ?: synchronized(this) {
            instance ?: BillingWrapper().also { instance = it }
        }

        /**
         * Must be assigned before connect, which reads it first.
         */
        lateinit var billingClient: b_2
    }

    override fun e(owner: u) {
        // ends the billing client connection
        val client = billingClient as c
        try {
            client.d.a()
            if (client.g != null) {
                val connection: r_2 = client.g
                synchronized(connection.a) {
                    connection.c = null
                    connection.b = true
                }
            }
            if (client.g != null && client.f != null) {
                zzb.zzm("BillingClient", "Unbinding from service.")
                client.e.unbindService(client.g)
                client.g = null
            }
            client.f = null
            val executor: ExecutorService? = client.s
            if (executor != null) {
                executor.shutdownNow()
                client.s = null
            }
        } catch (exception: Exception) {
            zzb.zzo("BillingClient", "There was an exception while ending connection!", exception)
        } finally {
            // 3: closed
            client.a = 3
        }
    }

    override fun h(p0: h_2) {
        // 2: connected
        if (2 == (billingClient as c).a) {
            callback?.onSuccess()
        } else if (retryCount == maxRetries) {
            callback?.onError(BillingError((billingClient as c).a))
        }
    }

    override fun i() {
        // retryCount is not reset by connect, so at most three reconnects happen for this
        // instance.
        if (retryCount < maxRetries) {
            billingClient.c(this)
            retryCount++
        }
    }

    fun connect(context: Context, callback: BillingCallback) {
        // A ready client answers at once and the callback is not stored.
        if (billingClient.a()) {
            callback.onSuccess()
            return
        }

        // Stored before c(this), because h reports through it.
        this.callback = callback
        // 3: closed, so the client has to be built again
        if (3 == (billingClient as c).a) {
            // bind the purchases-updated listener
            billingClient = c(true, context, PlayBilling.purchasesUpdatedListener)
        }
        billingClient.c(this)
    }

    suspend fun consumePurchases(sku: String, listener: ConsumeCallback) {
        val skuStateChannel = CompletableDeferred<l_2>()
        billingClient.b("inapp", d(skuStateChannel))

        val purchasesResultModel: l_2 = skuStateChannel.await()
        var purchase: Purchase? = null
        // Only the first purchase whose SKU list holds sku is consumed. If none matches, the
        // listener is never called.
        for (index in 0 until purchasesResultModel.b_4.size) {
            val purchaseEntry = purchasesResultModel.b_4[index]
            val skuList = purchaseEntry.b()
            if (skuList.isNotEmpty() && purchaseEntry.b().contains(sku)) {
                purchase = purchaseEntry
                break
            }
        }
        if (null != purchase) {
            val purchaseToken = purchase.a()
                ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = i_2()
            consumeParams.a = purchaseToken
            val client = billingClient as c
            val consumeListener = { billingResult: h_2, token: String ->
                listener.onConsumed(billingResult, token)
            }
            // When a() is false, s_2.l goes straight to the listener and no request is sent.
            if (!client.a()) {
                consumeListener(s_2.l, consumeParams.a)
            } else if (client.h(z(client, consumeParams, consumeListener), 30000L, d0(consumeListener, consumeParams), client.d()) == null) {
                consumeListener(client.f(), consumeParams.a)
            }
        }
    }

    fun <T> deliverResult(
        billingResult: h_2,
        purchases: List<T>?,
        resultCallback: ResultCallback<T>
    ) {
        val responseCode = billingResult.a_4
        val debugMessage = billingResult.b_4

        // Only response code 0 counts as success. Every other code goes to onFailure with its
        // debug message.
        if (responseCode == 0) {
            resultCallback.onSuccess(billingResult, purchases)
        } else {
            resultCallback.onFailure(responseCode, debugMessage)
        }
    }

    fun querySkuDetails(
        skuType: String,
        sdkDetailsResponse: PurchasesResponse
    ) {
        billingClient.b(skuType) { billingResult, purchases ->
            deliverResult(billingResult, purchases, sdkDetailsResponse)
        }
    }

    fun querySkuDetailsList(
        skus: List<String>,
        skuType: String,
        sdkDetailsResponse: SkuDetailsResponse
    ) {
        // The loop works on a copy, so changes the caller makes to skus do not affect it.
        val skuListClone: MutableList<String> = ArrayList(skus)
        val client = billingClient as c
        val skuDetailsListener = { billingResult: h_2, skuDetails: List<SkuDetails>? ->
            deliverResult(billingResult, skuDetails, sdkDetailsResponse)
        }
        if (!client.a()) {
            skuDetailsListener(s_2.l, null)
        } else if (!TextUtils.isEmpty(skuType)) {
            val skuParams = ArrayList<t>()
            for (skuId in skuListClone) {
                // One empty SKU aborts the whole query before any request.
                if (TextUtils.isEmpty(skuId)) {
                    throw IllegalArgumentException("SKU must be set.")
                }
                skuParams.add(t(skuId))
            }
            if (client.h(c0(client, skuType, skuParams, skuDetailsListener), 30000L, f0(skuDetailsListener), client.d()) == null) {
                skuDetailsListener(client.f(), null)
            }
        } else {
            zzb.zzn("BillingClient", "Please fix the input params. SKU type can't be empty.")
            skuDetailsListener(s_2.f, null)
        }
    }

    fun handlePurchases(purchases: List<Purchase>?) {
        if (!purchases.isNullOrEmpty()) {
            // onPurchase fires once per SKU, so a purchase with two SKUs reports the same order id
            // and token twice.
            purchases.map { purchase ->
                purchase.b().map { sku ->
                    purchaseListener?.onPurchase(PurchaseInfo(purchase.c.optString("orderId"),
                        sku,
                        purchase.c.optLong("purchaseTime"),
                        purchase.a()))
                }
            }
        }
    }

    interface BillingCallback {
        fun onSuccess()
        fun onError(error: BillingError)
    }
}
