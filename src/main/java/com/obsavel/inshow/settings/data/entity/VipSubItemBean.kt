package com.obsavel.inshow.settings.data.entity

import com.sysalor.googlepay.data.Product

import java.io.Serializable

/**
 * 订阅价格Bean
 */
data class VipSubItemBean(
    var select: Boolean,
    var title: String = "",
    var des: String = "",
    var product: Product,
    var guideVipPrice: String = "",//当前Guide激活价格
    var guideVipPriceAmountMicros: Long = 0,
) : Serializable {
    //Guide激活价格 与 当前订阅价格 产生的折扣百分比
    val guideVipProductSalePercentage
        get() = ((1 - product.priceAmountMicros.toFloat() / guideVipPriceAmountMicros) * 100).toInt().toString()
}
