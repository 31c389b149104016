/*
 * Adapts Google Play Billing to the library's AbstractPayment contract, as a singleton holding one
 * BillingWrapper and the IPayCallback of the latest payment. init must run first, because it fills
 * the lateinit wrapper, makes it a process lifecycle observer and registers this object with
 * EnjoyPay. Every operation first asks the wrapper to connect and only then queries, launches or
 * acknowledges, sending connection failures to the caller's onFailed. A payment starts in
 * startPay, which looks up SKU details and launches the flow; its outcome is handled in
 * purchasesUpdatedListener, which acknowledges through checkPurchases and reports to the stored
 * callback.
 */
package com.obsavel.libenjoypay.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.obsavel.libenjoypay.BillingConnectException
import com.obsavel.libenjoypay.EnjoyPay
import com.obsavel.libenjoypay.callback.IOrderReportCallback
import com.obsavel.libenjoypay.callback.IPayCallback
import com.obsavel.libenjoypay.callback.IQueryCallback
import com.obsavel.libenjoypay.callback.IRestoreCallback
import com.obsavel.libenjoypay.callback.OnAcknowledgeCallback
import com.obsavel.libenjoypay.callback.OnBillingFlowCallback
import com.obsavel.libenjoypay.callback.OnConsumeCallback
import com.obsavel.libenjoypay.callback.OnPurchaseHistoryCallback
import com.obsavel.libenjoypay.callback.OnPurchasesCallback
import com.obsavel.libenjoypay.callback.OnRestoreCallback
import com.obsavel.libenjoypay.callback.OnSkuDetailsCallback
import com.obsavel.libenjoypay.data.EnjoyPayment
import com.obsavel.libenjoypay.payment.AbstractPayment
import com.obsavel.libenjoypay.wrapper.BillingWrapper

/**
 * As a Kotlin object, the wrapper and the pay callback below are shared by every caller in the
 * process, so two overlapping payments share one callback slot.
 */
object EnjoyBilling : AbstractPayment() {

    /**
     * Set only by init; reading it before init has run throws
     * UninitializedPropertyAccessException, and every method except getPurchasesUpdatedListener
     * reads it.
     */
    private lateinit var billingWrapper: BillingWrapper

    /**
     * Replaced on each startPay call, so only the most recent caller hears results from
     * purchasesUpdatedListener; it stays null until the first startPay, and until then the safe
     * calls below do nothing.
     */
    private var callback: IPayCallback? = null

    /**
     * Handles purchase updates by the response code: OK leads to acknowledgement and success or
     * failure, user cancel leads to onPayCancel, and any other code is forwarded as a failure with
     * its debug message.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->

        val message = "result=>$result, purchases=>$purchases"
        // Logs the whole result and purchase list under the EnjoyBilling tag before any branching,
        // so cancels and errors are logged too.
        Log.d("EnjoyBilling", message)

        // 0 = OK, 1 = user canceled
        when (result.responseCode) {
            0 -> {
                // An OK result with a null or empty list returns without calling the pay callback
                // at all, so the caller gets no result for that update.
                if (purchases.isNullOrEmpty()) {
                    return@PurchasesUpdatedListener
                }

                // checkPurchases reports per purchase, so with two purchases in the list
                // onPaySucceed or onPayFailed can each be called more than once for one update.
                checkPurchases(
                    purchases,
                    result,
                    object : OnPurchasesCallback() {
                        override fun onSucceed(
                            responseCode: BillingResult,
                            purchases: MutableList<Purchase>?
                        ) {
                            // No purchase data is passed on; the caller only learns that the
                            // payment went through.
                            callback?.onPaySucceed(null)
                        }

                        override fun onFailed(
                            responseCode: Int,
                            errorMsg: String
                        ) {
                            super.onFailed(
                                responseCode,
                                errorMsg
                            )
                            callback?.onPayFailed(
                                responseCode,
                                errorMsg
                            )
                        }
                    }
                )

                //补单
                billingWrapper.responseOrder(purchases)
            }
            // Code 1 is the user cancel listed above; the callback's cancel path is used rather
            // than a failure.
            1 -> {
                callback?.onPayCancel()
            }
            else -> {
                // For example, a code of 7 from Play arrives here as onPayFailed(7, debugMessage)
                // with the code unchanged.
                callback?.onPayFailed(
                    result.responseCode,
                    result.debugMessage
                )
            }
        }
    }

    /**
     * Walks every purchase and reports each one separately to the given callback: pending ones
     * fail, unacknowledged ones are acknowledged first and reported from the acknowledge result,
     * and already acknowledged ones succeed at once.
     */
    private fun checkPurchases(
        purchases: MutableList<Purchase>,
        result: BillingResult,
        callback: OnPurchasesCallback
    ) {

        purchases.forEach { purchase ->

            // a pending purchase is not paid yet
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                // The failure carries the batch result's own code, so from
                // purchasesUpdatedListener a pending purchase is reported as onPayFailed(0,
                // debugMessage), with the OK code.
                callback.onFailed(
                    result.responseCode,
                    result.debugMessage
                )
                // Skips only this purchase; the loop goes on with the rest of the list.
                return@forEach
            }

            val isAcknowledged =
                purchase.isAcknowledged
            // Acknowledging is done only once per token, so a purchase already marked acknowledged
            // goes straight to success without a second request.
            if (!isAcknowledged) {
                billingWrapper.acknowledgePurchase(
                    purchase.purchaseToken,
                    object : OnAcknowledgeCallback() {

                        override fun onFailed(
                            responseCode: Int,
                            errorMsg: String
                        ) {
                            super.onFailed(responseCode, errorMsg)
                            // The acknowledge error code and message replace the batch result, so
                            // the caller sees why acknowledgement failed rather than the original
                            // OK.
                            callback.onFailed(responseCode, errorMsg)
                        }

                        override fun onSucceed(
                            responseCode: BillingResult,
                            purchases: MutableList<Purchase>?
                        ) {
                            // Success is reported with the acknowledge call's result and list, not
                            // with the batch result passed in.
                            callback.onSucceed(responseCode, purchases)
                        }
                    })
            } else {
                // Hands over the whole purchases list rather than this one purchase, so a receiver
                // cannot tell from the list which entry triggered the call.
                callback.onSucceed(
                    result,
                    purchases
                )
            }
        }
    }

    /**
     * Returns this so init can be chained; calling it again replaces the wrapper with whatever
     * BillingWrapper.getInstance returns and adds it as an observer again.
     */
    override fun init(context: Context): AbstractPayment {
        billingWrapper = BillingWrapper.getInstance(context)
        // Adding the wrapper to the process lifecycle lets it respond to the app moving between
        // foreground and background, not to any one Activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(billingWrapper)

        // Registers this object under EnjoyPayment.BILLING, after the wrapper is set, so EnjoyPay
        // can route billing calls here.
        EnjoyPay.collectPayment(EnjoyPayment.BILLING, this)

        return this
    }

    /**
     * Turns the purchase lookup of restorePurchases into restore results: a found purchase means
     * success, and an empty result or any failure means onRestoreFailed.
     */
    override fun restore(
        activity: Activity,
        callback: IRestoreCallback
    ) {
        restorePurchases(
            activity,
            object : OnRestoreCallback() {
                override fun onSucceed(
                    responseCode: BillingResult,
                    purchases: MutableList<Purchase>?
                ) {
                    // An empty list still arrives with the query's result, so the failure may
                    // carry an OK code such as 0 together with its debug message.
                    if (purchases.isNullOrEmpty()) {
                        callback.onRestoreFailed(
                            responseCode.responseCode,
                            responseCode.debugMessage
                        )
                    } else {
                        callback.onRestoreSucceed()
                    }
                }

                override fun onFailed(
                    responseCode: Int,
                    errorMsg: String
                ) {
                    super.onFailed(
                        responseCode,
                        errorMsg
                    )
                    callback.onRestoreFailed(
                        responseCode,
                        errorMsg
                    )
                }
            }
        )
    }

    /**
     * Runs the same lookup and result mapping as restore; autoRestoreType is accepted to satisfy
     * the AbstractPayment signature.
     */
    override fun restoreOnLaunch(
        activity: Activity,
        autoRestoreType: Int,
        callback: IRestoreCallback
    ) {
        restorePurchases(
            activity,
            object : OnRestoreCallback() {
                override fun onSucceed(
                    responseCode: BillingResult,
                    purchases: MutableList<Purchase>?
                ) {
                    if (purchases.isNullOrEmpty()) {
                        callback.onRestoreFailed(
                            responseCode.responseCode,
                            responseCode.debugMessage
                        )
                    } else {
                        callback.onRestoreSucceed()
                    }
                }

                override fun onFailed(
                    responseCode: Int,
                    errorMsg: String
                ) {
                    super.onFailed(
                        responseCode,
                        errorMsg
                    )
                    callback.onRestoreFailed(
                        responseCode,
                        errorMsg
                    )
                }
            }
        )
    }

    /**
     * Stores the caller's callback before anything async starts, so purchasesUpdatedListener can
     * report to it once Play answers.
     */
    override fun startPay(
        activity: Activity,
        productId: String,
        isSubscription: Boolean,
        callback: IPayCallback
    ) {
        this.callback = callback
        // Wraps the single productId in a list and picks the product type, "subs" for
        // subscriptions and "inapp" otherwise.
        startPurchaseSub(
            activity,
            mutableListOf(productId),
            if (isSubscription) "subs" else "inapp",
            object : OnBillingFlowCallback() {
                // Launching the flow is not the end of a payment, so nothing is reported here;
                // onPaySucceed, onPayCancel and the other failures come from
                // purchasesUpdatedListener through the callback stored above.
                override fun onSucceed(
                    responseCode: BillingResult,
                    details: MutableList<SkuDetails>?
                ) {
                }

                override fun onFailed(
                    responseCode: Int,
                    errorMsg: String
                ) {
                    // Covers failures before the flow opens: connection errors, a failed detail
                    // query, or no details for the product.
                    callback.onPayFailed(responseCode, errorMsg)
                }
            }
        )
    }

    /**
     * Reports success as soon as any purchase is found by restorePurchases, passing an empty
     * string; productId and outTradeNo are not used to pick a purchase.
     */
    override fun queryOrderStatus(
        activity: Activity,
        productId: String,
        outTradeNo: String,
        callback: IQueryCallback
    ) {
        restorePurchases(
            activity,
            object : OnRestoreCallback() {

                override fun onSucceed(
                    responseCode: BillingResult,
                    purchases: MutableList<Purchase>?
                ) {
                    if (purchases.isNullOrEmpty()) {
                        callback.onQueryFailed(
                            responseCode.responseCode,
                            responseCode.debugMessage
                        )
                    } else {
                        callback.onQuerySucceed("")
                    }
                }

                override fun onFailed(
                    responseCode: Int,
                    errorMsg: String
                ) {
                    super.onFailed(
                        responseCode,
                        errorMsg
                    )
                    callback.onQueryFailed(
                        responseCode,
                        errorMsg
                    )
                }
            }
        )
    }

    /**
     * Looks up owned purchases with subscriptions first and falls back to in-app products; the
     * callback receives whichever query succeeds, or the in-app failure if both fail.
     */
    private fun restorePurchases(
        activity: Activity,
        m_callback: OnRestoreCallback
    ) {

        // This connect call and the one inside each query method both run, so a lookup asks the
        // wrapper to connect twice.
        billingWrapper.connect(
            activity,
            object : BillingWrapper.IConnectCallback {
                override fun onSuccess() {
                    // restore subscription
                    queryPurchasesSubsAsync(
                        activity,
                        object : OnPurchasesCallback() {

                            override fun onSucceed(
                                responseCode: BillingResult,
                                purchases: MutableList<Purchase>?
                            ) {
                                m_callback.onSucceed(
                                    responseCode,
                                    purchases
                                )
                            }

                            override fun onFailed(
                                responseCode: Int,
                                errorMsg: String
                            ) {
                                super.onFailed(
                                    responseCode,
                                    errorMsg
                                )
                                // The subscription failure is dropped here; only the in-app
                                // outcome reaches m_callback, so a caller never sees the
                                // subscription error code.
                                queryPurchasesInAppAsync(
                                    activity,
                                    object : OnPurchasesCallback() {
                                        override fun onSucceed(
                                            responseCode: BillingResult,
                                            purchases: MutableList<Purchase>?
                                        ) {
                                            m_callback.onSucceed(
                                                responseCode,
                                                purchases
                                            )
                                        }

                                        override fun onFailed(
                                            responseCode: Int,
                                            errorMsg: String
                                        ) {
                                            super.onFailed(
                                                responseCode,
                                                errorMsg
                                            )
                                            m_callback.onFailed(
                                                responseCode,
                                                errorMsg
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    )
                }

                override fun onFailure(exception: BillingConnectException) {
                    m_callback.onFailed(exception.code, exception.message)
                }
            }
        )
    }

    /**
     * Connects, fetches details for the given ids and launches one billing flow for each detail
     * returned; skuType defaults to "subs" when a caller leaves it out.
     */
    @Suppress("SpellCheckingInspection")
    private fun startPurchaseSub(
        activity: Activity,
        skuIds: MutableList<String>,
        skuType: String = "subs",
        onBillingFlow: OnBillingFlowCallback
    ) {

        billingWrapper.connect(
            activity,
            object : BillingWrapper.IConnectCallback {
                override fun onSuccess() {
                    billingWrapper.querySkuDetailsAsync(
                        skuIds,
                        skuType,
                        object : OnSkuDetailsCallback() {
                            override fun onSucceed(
                                responseCode: BillingResult,
                                details: MutableList<SkuDetails>?
                            ) {
                                // A null or empty detail list, usually an unknown or wrong-type
                                // id, fails with the query's code and the message "empty" before
                                // any flow starts.
                                if (details.isNullOrEmpty()) {
                                    // no details
                                    onBillingFlow.onFailed(responseCode.responseCode, "empty")
                                    return
                                }

                                // Each SKU gets its own BillingFlowParams and its own launch
                                // through the public launchBillingFlow, which connects again
                                // first.
                                details.forEach m@{ sku ->
                                    val params = BillingFlowParams.newBuilder().apply {
                                        setSkuDetails(sku)
                                    }.build()
                                    launchBillingFlow(
                                        activity,
                                        params,
                                        object : OnBillingFlowCallback() {
                                            override fun onSucceed(
                                                responseCode: BillingResult,
                                                details: MutableList<SkuDetails>?
                                            ) {
                                                // Success reports just the SKU whose flow opened,
                                                // not the whole detail list.
                                                onBillingFlow.onSucceed(responseCode, mutableListOf(sku))
                                            }
                                        }
                                    )
                                }
                            }

                            override fun onFailed(
                                responseCode: Int,
                                errorMsg: String
                            ) {
                                onBillingFlow.onFailed(responseCode, errorMsg)
                            }
                        }
                    )
                }

                override fun onFailure(exception: BillingConnectException) {
                    onBillingFlow.onFailed(exception.code, exception.message)
                }
            }
        )
    }

    /**
     * 查询内购的商品历史记录
     */
    fun queryPurchaseHistoryInAppAsync(
        activity: Activity,
        sdkDetailsResponse: OnPurchaseHistoryCallback
    ) {
        billingWrapper.connect(
            activity,
            object : BillingWrapper.IConnectCallback {
                override fun onSuccess() {
                    billingWrapper.queryPurchaseHistoryAsync(
                        "inapp",
                        sdkDetailsResponse
                    )
                }

                override fun onFailure(exception: BillingConnectException) {
                    sdkDetailsResponse.onFailed(exception.code, exception.message)
                }
            }
        )
    }

    /**
     * 查询订阅的商品历史记录
     */
    fun queryPurchaseHistorySubsAsync(
        activity: Activity,
        sdkDetailsResponse: OnPurchaseHistoryCallback
    ) {
        billingWrapper.connect(
            activity,
            object : BillingWrapper.IConnectCallback {
                override fun onSuccess() {
                    billingWrapper.queryPurchaseHistoryAsync(
                        "subs",
                        sdkDetailsResponse
                    )
                }

                override fun onFailure(exception: BillingConnectException) {
                    sdkDetailsResponse.onFailed(exception.code, exception.message)
                }
            }
        )
    }

    /**
     * 查询内购的商品
     */
    fun queryPurchasesInAppAsync(
        activity: Activity,
        sdkDetailsResponse: OnPurchasesCallback
    ) {
        billingWrapper.connect(
            activity,
            object : BillingWrapper.IConnectCallback {
                override fun onSuccess() {
                    billingWrapper.queryPurchasesAsync(
                        "inapp",
                        object : OnPurchasesCallback() {
                            override fun onSucceed(
                                responseCode: BillingResult,
                                purchases: MutableList<Purchase>?
                            ) {
                                // An empty or null list is reported as onFailed with the query's
                                // own code, which restorePurchases depends on to count "nothing
                                // owned" as a failure.
                                if (purchases.isNullOrEmpty()) {
                                    sdkDetailsResponse.onFailed(
                                        responseCode.responseCode,
                                        responseCode.debugMessage
                                    )
                                } else {
                                    checkPurchases(
                                        purchases,
                                        responseCode,
                                        sdkDetailsResponse
                                    )
                                }
                            }

                            override fun onFailed(
                                responseCode: Int,
                                errorMsg: String
                            ) {
                                sdkDetailsResponse.onFailed(
                                    responseCode,
                                    errorMsg
                                )
                            }
                        }
                    )
                }

                override fun onFailure(exception: BillingConnectException) {
                    sdkDetailsResponse.onFailed(exception.code, exception.message)
                }
            }
        )
    }

    /**
     * 查询订阅的商品
     */
    fun queryPurchasesSubsAsync(
        activity: Activity,
        sdkDetailsResponse: OnPurchasesCallback
    ) {
        billingWrapper.connect(
            activity,
            object : BillingWrapper.IConnectCallback {

                override fun onSuccess() {
                    billingWrapper.queryPurchasesAsync(
                        "subs",
                        object : OnPurchasesCallback() {

                            override fun onSucceed(
                                responseCode: BillingResult,
                                purchases: MutableList<Purchase>?
                            ) {
                                if (purchases.isNullOrEmpty()) {
                                    sdkDetailsResponse.onFailed(
                                        responseCode.responseCode,
                                        responseCode.debugMessage
                                    )
                                } else {
                                    checkPurchases(
                                        purchases,
                                        responseCode,
                                        sdkDetailsResponse
                                    )
                                }
                            }

                            override fun onFailed(
                                responseCode: Int,
                                errorMsg: String
                            ) {
                                sdkDetailsResponse.onFailed(
                                    responseCode,
                                    errorMsg
                                )
                            }
                        }
                    )
                }

                override fun onFailure(exception: BillingConnectException) {
                    sdkDetailsResponse.onFailed(exception.code, exception.message)
                }
            }
        )
    }

    /**
     * 查询商品详情 detail
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun querySkuDetailsAsync(
        activity: Activity,
        skus: List<String>,
        sdkDetailsResponse: OnSkuDetailsCallback,
        skuType: String = "subs"
    ) {
        // Ids are checked before connecting: for example ["a", " "] fails at once with code -1,
        // because " " is blank, and no connection is made.
        if (skus.any { it.isBlank() }) {
            sdkDetailsResponse.onFailed(-1, "不允许存在空的skuId!")
            return
        }
        // A failed connection is passed on with the exception's code and message; a successful one
        // hands the same callback to the wrapper's detail query.
        billingWrapper.connect(activity, object : BillingWrapper.IConnectCallback {
            override fun onSuccess() {
                billingWrapper.querySkuDetailsAsync(
                    skus,
                    skuType,
                    sdkDetailsResponse
                )
            }

            override fun onFailure(exception: BillingConnectException) {
                sdkDetailsResponse.onFailed(
                    exception.code,
                    exception.message
                )
            }
        })
    }

    /**
     * Connects before launching so callers such as startPurchaseSub can pass params without first
     * checking the connection; both outcomes go to onBillingFlow.
     */
    fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams,
        onBillingFlow: OnBillingFlowCallback
    ) {
        billingWrapper.connect(activity, object : BillingWrapper.IConnectCallback {

            override fun onSuccess() {
                billingWrapper.launchBillingFlow(
                    activity,
                    params,
                    onBillingFlow
                )
            }

            override fun onFailure(exception: BillingConnectException) {
                onBillingFlow.onFailed(exception.code, exception.message)
            }
        })
    }

    fun isFeatureSupported(
        context: Context,
        feature: String,
        callback: (supported: Boolean) -> Unit
    ) {
        // A failed connection is reported as false, so false means either the feature is
        // unsupported or billing could not be reached.
        billingWrapper.connect(context, object : BillingWrapper.IConnectCallback {
            override fun onSuccess() {
                callback.invoke(billingWrapper.isFeatureSupported(feature))
            }

            override fun onFailure(exception: BillingConnectException) {
                callback.invoke(false)
            }
        })
    }

    /**
     * 注册通知类
     */
    fun registerOrderRestoreCallback(callback: IOrderReportCallback) {
        // Passes the callback straight to the wrapper, which keeps it; nothing is stored in this
        // object.
        billingWrapper.registerOrderRestoreCallback(callback)
    }

    /**
     * Suspends for as long as the wrapper's consumePurchases does; the callback defaults to null,
     * in which case only the wrapper's own handling applies.
     */
    suspend fun consumePurchases(
        skuId: String,
        callback: OnConsumeCallback? = null
    ) {
        billingWrapper.consumePurchases(
            skuId,
            callback
        )
    }

    /**
     * The spread operator passes the ids on as separate vararg entries, so the wrapper gets the
     * same list the caller gave.
     */
    fun markConsumeSkuId(vararg skuIds: String) {
        billingWrapper.markConsumeSkuId(*skuIds)
    }

    /**
     * No connection is made; the wrapper's answer, which may be null, is returned as is.
     */
    fun getSkuDetailsPriceMicros(skuId: String): Long? {
        return billingWrapper.getSkuDetailsPriceMicros(skuId)
    }

    /**
     * Like the micros price, this only reads from the wrapper and returns its nullable answer
     * without connecting.
     */
    fun getSkuDetailsPrice(skuId: String): String? {
        return billingWrapper.getSkuDetailsPrice(skuId)
    }

    /**
     * Connects before acknowledging a single token; a connection failure reaches the callback's
     * onFailed with the exception's code and message.
     */
    fun acknowledgePurchase(
        context: Context,
        purchaseToken: String,
        callback: OnAcknowledgeCallback
    ) {
        billingWrapper.connect(context, object : BillingWrapper.IConnectCallback {
            override fun onSuccess() {
                billingWrapper.acknowledgePurchase(purchaseToken, callback)
            }

            override fun onFailure(exception: BillingConnectException) {
                callback.onFailed(exception.code, exception.message)
            }
        })
    }

    fun replaceAll(
        skuDetails: List<SkuDetails>
    ) {
        // Hands the whole list to the wrapper in one call; no connection is made first.
        billingWrapper.replaceAll(skuDetails)
    }

    /**
     * Always returns the same listener instance created with this object, whose results go to the
     * callback stored by the latest startPay.
     */
    fun getPurchasesUpdatedListener(): PurchasesUpdatedListener {
        return purchasesUpdatedListener
    }

}
