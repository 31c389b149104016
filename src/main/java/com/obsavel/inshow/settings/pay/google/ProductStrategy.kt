package com.obsavel.inshow.settings.pay.google

/**
 * Maps a product key of the paywalls to the Play product it sells: (sku, product type).
 */
class ProductStrategy private constructor() {

    private val products = mapOf(
        // The data-recovery paywall's quick subscription.
        "quick_payment_vip_id" to ("quick_payment_vip_id" to "subs")
    )

    /** Null for a key no paywall sells. */
    fun getProductPair(key: String): Pair<String, String>? = products[key]

    companion object {
        private val strategy by lazy { ProductStrategy() }

        @JvmStatic
        fun getInstance(): ProductStrategy = strategy
    }
}
