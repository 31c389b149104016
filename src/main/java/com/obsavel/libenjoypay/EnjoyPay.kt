/*
 * Sends each payment request to the AbstractPayment handler that collectPayment registered for its
 * EnjoyPayment key, and keeps those handlers in one shared map. The public init stores a Builder
 * and starts the key-value cache. CONFIG is built from that builder the first time it is read, so
 * init has to run before anything reads CONFIG. startPay, startRestore and queryOrderStatus look
 * up the handler and pass its results back through wrapping callbacks. restoreOnLaunch picks a
 * handler from its argument, from the only registered handler, or from a cached type code.
 */
package com.obsavel.libenjoypay

import android.app.Activity
import android.content.Context
import com.obsavel.libenjoypay.callback.IPayCallback
import com.obsavel.libenjoypay.callback.IQueryCallback
import com.obsavel.libenjoypay.callback.IRestoreCallback
import com.obsavel.libenjoypay.data.EnjoyPayConfig
import com.obsavel.libenjoypay.data.EnjoyPayment
import com.obsavel.libenjoypay.payment.AbstractPayment
import com.obsavel.libenjoypay.utils.CacheUtils

object EnjoyPay {
    
    var builder: Builder? = null
    /**
     * CONFIG is fixed on first access. If builder is still null at that point, default values are
     * used for good, and a later init does not change them.
     */
    val CONFIG: EnjoyPayConfig by lazy { builder?.getEnPayConfig() ?: EnjoyPayConfig() }
    private val payments: HashMap<EnjoyPayment, AbstractPayment> = HashMap()
    
    class Builder() {
        
        private var config: EnjoyPayConfig? = null
        
        fun setEnPayConfig(config: EnjoyPayConfig): Builder {
            this.config = config
            return this
        }
        
        fun getEnPayConfig(): EnjoyPayConfig {
            return config ?: EnjoyPayConfig()
        }
        
        fun build(): Builder {
            return this
        }
        
    }
    
    fun collectPayment(payment: EnjoyPayment, abstractPayment: AbstractPayment) {
        payments[payment] = abstractPayment
    }
    
    /**
     * Throws a RuntimeException carrying the payment name when collectPayment was never called for
     * this key.
     */
    private fun getPayment(payment: EnjoyPayment): AbstractPayment {
        return payments[payment] ?: run {
            throw RuntimeException("${payment.name}未初始化!!!")
        }
    }
    
    private fun init(context: Context, builder: Builder) {
        EnjoyPay.builder = builder
        // This has to run before restoreOnLaunch reads the cache, because CacheUtils opens its
        // store lazily on first use.
        CacheUtils.init(context)
    }
    
    fun init(context: Context, config: EnjoyPayConfig) {
        init(context, Builder().setEnPayConfig(config).build())
    }
    
    /**
     * Sets the flag on CONFIG, which IEnPayService reads; call it after init, as it fixes CONFIG.
     */
    fun setDebugMode(debug: Boolean) {
        CONFIG.debugModel = debug
    }
    
    fun startPay(
        activity: Activity,
        payment: EnjoyPayment,
        productId: String,
        isSubscription: Boolean = false,
        callback: IPayCallback,
    ) {
        // Each event is passed to the caller's callback with its arguments unchanged.
        getPayment(payment).startPay(activity, productId, isSubscription, object : IPayCallback {
            override fun onPayCancel() {
                callback.onPayCancel()
            }
            
            override fun onPayFailed(errorCode: Int?, error: String?) {
                callback.onPayFailed(errorCode, error)
            }
            
            override fun onPaySucceed(orderId: String?) {
                callback.onPaySucceed(orderId)
            }
        })
    }
    
    fun startRestore(
        activity: Activity,
        payment: EnjoyPayment,
        callback: IRestoreCallback,
    ) {
        getPayment(payment).restore(activity, object : IRestoreCallback {
            override fun onRestoreFailed(errorCode: Int?, error: String?) {
                callback.onRestoreFailed(errorCode, error)
            }
            
            override fun onRestoreSucceed() {
                callback.onRestoreSucceed()
            }
        })
    }
    
    fun queryOrderStatus(
        activity: Activity,
        payment: EnjoyPayment,
        productId: String,
        orderId: String? = null,
        callback: IQueryCallback,
    ) {
        // Only BILLING may query without an order id. For example, ALIPAY with orderId "  " gets
        // onQueryFailed(-1, …), and no handler is looked up.
        if (payment != EnjoyPayment.BILLING && (orderId.isNullOrBlank())) {
            callback.onQueryFailed(-1, "订单编码不能为空！")
            return
        }
        
        getPayment(payment).queryOrderStatus(
            activity, productId, orderId ?: "",
            object : IQueryCallback {
                override fun onQueryFailed(errorCode: Int?, errorMsg: String?) {
                    callback.onQueryFailed(errorCode, errorMsg)
                }
                
                override fun onQuerySucceed(orderId: String?) {
                    callback.onQuerySucceed(orderId)
                }
                
            })
    }
    
    fun restoreOnLaunch(
        activity: Activity,
        payType: EnjoyPayment? = null,
        callback: IRestoreCallback,
    ) {
        val payment = payType?.let {
            // If exactly one handler is registered, it is used even when it was registered under a
            // different payment than payType.
            if (payments.size == 1) {
                payments.values.first()
            } else {
                getPayment(it)
            }
        } ?: run {
            // Falls back to the last cached payment type
            val cacheType = CacheUtils.decodeInt("key_pay_type", -1)
            // Any unmatched code maps to BILLING, including the -1 default used when nothing is
            // cached.
            getPayment(when (cacheType) {
                EnjoyPayment.WECHATPAY.paymentCode -> EnjoyPayment.WECHATPAY
                EnjoyPayment.ALIPAY.paymentCode -> EnjoyPayment.ALIPAY
                EnjoyPayment.HMSPAY.paymentCode -> EnjoyPayment.HMSPAY
                EnjoyPayment.OPPOPAY.paymentCode -> EnjoyPayment.OPPOPAY
                else -> EnjoyPayment.BILLING
            })
        }
        
        // Reading CONFIG.userId here fixes CONFIG if nothing has read it yet.
        payment.restoreOnLaunch(activity, CONFIG.userId, callback)
    }
    
}
