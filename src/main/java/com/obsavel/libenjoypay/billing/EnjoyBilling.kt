package com.obsavel.libenjoypay.billing

import android.content.Context

import b.d.a.a.f_2
import b.d.a.a.g_2
import b.d.a.a.l_2

import com.android.billingclient.api.Purchase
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

import f.t.h0

object EnjoyBilling : AbstractPayment() {

    private lateinit var billingWrapper: BillingWrapper

    private var callback: IPayCallback? = null

    private val purchasesUpdatedListener: l_2 = l_2 { result, purchases ->

        val message = "result=>$result, purchases=>$purchases"
        for (tree in t.a.a.b) {
            tree.a(message)
        }

        // 0 = OK, 1 = user canceled
        when (result.a) {
            0 -> {
                if (purchases.isNullOrEmpty()) {
                    return@l_2
                }

                checkPurchases(
                    purchases,
                    result,
                    object : OnPurchasesCallback() {
                        override fun onSucceed(
                            responseCode: g_2,
                            purchases: MutableList<Purchase>?
                        ) {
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
            1 -> {
                callback?.onPayCancel()
            }
            else -> {
                callback?.onPayFailed(
                    result.a,
                    result.b
                )
            }
        }
    }

    private fun checkPurchases(
        purchases: MutableList<Purchase>,
        result: g_2,
        callback: OnPurchasesCallback
    ) {

        purchases.forEach { purchase ->

            // 4 in the raw purchase data means the purchase is still pending
            if (purchase.c.optInt("purchaseState", 1) == 4) {
                callback.onFailed(
                    result.a,
                    result.b
                )
                return@forEach
            }

            val isAcknowledged =
                purchase.c.optBoolean("acknowledged", true)
            if (!isAcknowledged) {
                billingWrapper.acknowledgePurchase(
                    purchase.a(),
                    object : OnAcknowledgeCallback() {

                        override fun onFailed(
                            responseCode: Int,
                            errorMsg: String
                        ) {
                            super.onFailed(responseCode, errorMsg)
                            callback.onFailed(responseCode, errorMsg)
                        }

                        override fun onSucceed(
                            responseCode: g_2,
                            purchases: MutableList<Purchase>?
                        ) {
                            callback.onSucceed(responseCode, purchases)
                        }
                    })
            } else {
                callback.onSucceed(
                    result,
                    purchases
                )
            }
        }
    }

    override fun init(context: Context): AbstractPayment {
        billingWrapper = BillingWrapper.getInstance(context)
        h0.a_4.g.a(billingWrapper)

        EnjoyPay.collectPayment(EnjoyPayment.BILLING, this)

        return this
    }

    override fun restore(
        activity: f.i.b.g_2,
        callback: IRestoreCallback
    ) {
        restorePurchases(
            activity,
            object : OnRestoreCallback() {
                override fun onSucceed(
                    responseCode: g_2,
                    purchases: MutableList<Purchase>?
                ) {
                    if (purchases.isNullOrEmpty()) {
                        callback.onRestoreFailed(
                            responseCode.a,
                            responseCode.b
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

    override fun restoreOnLaunch(
        activity: f.i.b.g_2,
        autoRestoreType: Int,
        callback: IRestoreCallback
    ) {
        restorePurchases(
            activity,
            object : OnRestoreCallback() {
                override fun onSucceed(
                    responseCode: g_2,
                    purchases: MutableList<Purchase>?
                ) {
                    if (purchases.isNullOrEmpty()) {
                        callback.onRestoreFailed(
                            responseCode.a,
                            responseCode.b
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

    override fun startPay(
        activity: f.i.b.g_2,
        productId: String,
        isSubscription: Boolean,
        callback: IPayCallback
    ) {
        this.callback = callback
        startPurchaseSub(
            activity,
            mutableListOf(productId),
            if (isSubscription) "subs" else "inapp",
            object : OnBillingFlowCallback() {
                override fun onSucceed(
                    responseCode: g_2,
                    details: MutableList<SkuDetails>?
                ) {
                }

                override fun onFailed(
                    responseCode: Int,
                    errorMsg: String
                ) {
                    callback.onPayFailed(responseCode, errorMsg)
                }
            }
        )
    }

    override fun queryOrderStatus(
        activity: f.i.b.g_2,
        productId: String,
        outTradeNo: String,
        callback: IQueryCallback
    ) {
        restorePurchases(
            activity,
            object : OnRestoreCallback() {

                override fun onSucceed(
                    responseCode: g_2,
                    purchases: MutableList<Purchase>?
                ) {
                    if (purchases.isNullOrEmpty()) {
                        callback.onQueryFailed(
                            responseCode.a,
                            responseCode.b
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

    private fun restorePurchases(
        activity: f.i.b.g_2,
        m_callback: OnRestoreCallback
    ) {

        billingWrapper.connect(
            activity,
            object : BillingWrapper.IConnectCallback {
                override fun onSuccess() {
                    // restore subscription
                    queryPurchasesSubsAsync(
                        activity,
                        object : OnPurchasesCallback() {

                            override fun onSucceed(
                                responseCode: g_2,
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
                                queryPurchasesInAppAsync(
                                    activity,
                                    object : OnPurchasesCallback() {
                                        override fun onSucceed(
                                            responseCode: g_2,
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

    @Suppress("SpellCheckingInspection")
    private fun startPurchaseSub(
        activity: f.i.b.g_2,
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
                                responseCode: g_2,
                                details: MutableList<SkuDetails>?
                            ) {
                                if (details.isNullOrEmpty()) {
                                    // no details
                                    onBillingFlow.onFailed(responseCode.a, "empty")
                                    return
                                }

                                details.forEach m@{ sku ->
                                    val params = f_2.newBuilder().apply {
                                        setSkuDetails(sku)
                                    }.build()
                                    launchBillingFlow(
                                        activity,
                                        params,
                                        object : OnBillingFlowCallback() {
                                            override fun onSucceed(
                                                responseCode: g_2,
                                                details: MutableList<SkuDetails>?
                                            ) {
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
        activity: f.i.b.g_2,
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
        activity: f.i.b.g_2,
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
        activity: f.i.b.g_2,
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
                                responseCode: g_2,
                                purchases: MutableList<Purchase>?
                            ) {
                                if (purchases.isNullOrEmpty()) {
                                    sdkDetailsResponse.onFailed(
                                        responseCode.a,
                                        responseCode.b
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
        activity: f.i.b.g_2,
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
                                responseCode: g_2,
                                purchases: MutableList<Purchase>?
                            ) {
                                if (purchases.isNullOrEmpty()) {
                                    sdkDetailsResponse.onFailed(
                                        responseCode.a,
                                        responseCode.b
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
        activity: f.i.b.g_2,
        skus: List<String>,
        sdkDetailsResponse: OnSkuDetailsCallback,
        skuType: String = "subs"
    ) {
        if (skus.any { it.isBlank() }) {
            sdkDetailsResponse.onFailed(-1, "不允许存在空的skuId!")
            return
        }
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

    fun launchBillingFlow(
        activity: f.i.b.g_2,
        params: f_2,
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
        billingWrapper.registerOrderRestoreCallback(callback)
    }

    suspend fun consumePurchases(
        skuId: String,
        callback: OnConsumeCallback? = null
    ) {
        billingWrapper.consumePurchases(
            skuId,
            callback
        )
    }

    fun markConsumeSkuId(vararg skuIds: String) {
        billingWrapper.markConsumeSkuId(*skuIds)
    }

    fun getSkuDetailsPriceMicros(skuId: String): Long? {
        return billingWrapper.getSkuDetailsPriceMicros(skuId)
    }

    fun getSkuDetailsPrice(skuId: String): String? {
        return billingWrapper.getSkuDetailsPrice(skuId)
    }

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
        billingWrapper.replaceAll(skuDetails)
    }

    fun getPurchasesUpdatedListener(): l_2 {
        return purchasesUpdatedListener
    }

}
