/*
 * Holds one purchase's order, product, time, token, currency and price, as a subclass of
 * BaseRequest.
 */
package com.obsavel.inshow.settings.data.entity

import com.obsavel.framework.common.data.source.remote.BaseRequest

/**
 * Every field defaults to zero or null, so callers may fill in only the values they have.
 */
data class VerifyVIParam(
    var paramType: Int = 0,
    var orderId: String? = null,
    var productId: String? = null,
    var purchaseTime: String? = null,
    var purchaseToken: String? = null,
    var currencyCode: String? = null,
    var price: String? = null,
) : BaseRequest()
