/*
 * Keeps one shared table from a place key to the SKU and product type to query and buy. The table
 * starts with fixed SKUs, and applyConfig may overwrite the week, month and year entries from the
 * subscribe config. Readers and the writer lock on the map, so a lookup never sees it
 * half-updated. The quick-payment entry always keeps its initial month SKU.
 */
package com.obsavel.inshow.settings.pay.google

import com.obsavel.inshow.settings.data.source.remote.SubscribeResponse

/**
 * Which Play product stands behind each place that sells the VIP: a place key gives the pair
 * (SKU, product type). The subscribe config may name other SKUs for the ordinary plans.
 */
class ProductStrategy private constructor() {

    private val products = hashMapOf(
        KEY_WEEK to ("vip_week" to SUBS),
        KEY_MONTH to ("vip_month" to SUBS),
        KEY_YEAR to ("vip_year" to SUBS),
        KEY_QUICK_PAYMENT to ("vip_month" to SUBS),
    )

    /** The (SKU, product type) of the place [key], or null for a key no place has. */
    fun getProductPair(key: String): Pair<String, String>? = synchronized(products) { products[key] }

    /** Takes the ordinary plans' SKUs the config names; blank ones keep the SKU in use. */
    fun applyConfig(config: SubscribeResponse) = synchronized(products) {
        // Example: a config with ordinaryMonth "m2" and a blank week and year changes only
        // KEY_MONTH, to ("m2", "subs"); the type written is always subs.
        mapOf(KEY_WEEK to config.ordinaryWeek, KEY_MONTH to config.ordinaryMonth, KEY_YEAR to config.ordinaryYear)
            .forEach { (key, sku) -> if (!sku.isNullOrBlank()) products[key] = sku to SUBS }
    }

    companion object {
        const val SUBS = "subs"
        const val KEY_WEEK = "ordinary_week_vip_id"
        const val KEY_MONTH = "ordinary_month_vip_id"
        const val KEY_YEAR = "ordinary_year_vip_id"
        const val KEY_QUICK_PAYMENT = "quick_payment_vip_id"

        /**
         * Created eagerly; the private constructor makes this the only table.
         */
        private val instance = ProductStrategy()

        @JvmStatic
        fun getInstance(): ProductStrategy = instance
    }
}
