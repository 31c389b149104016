/*
 * Serializable product record pairing price data with a billing period that defaults to one DAY,
 * plus an optional Offer; the free-trial check only asks whether that offer's micro price is zero,
 * not what its type is.
 */
package com.sysalor.googlepay.data

import java.io.Serializable

data class Product(
    /** SKU */
    var id: String,

    /**
     * 商品类型
     * */
    var type: String,

    /**
     * token
     * */
    var token: String,

    /** 服务的价格，格式为币种、符号和价值的组合，包含符号 */
    var price: String,

    /** 服务的价格，以金额（微单位）表示，将其除以 1,000,000 以得出可识别的货币金额 */
    var priceAmountMicros: Long,

    /** 用于描述价格的货币，ISO 4217 代码格式。*/
    var priceCurrencyCode: String,

    /**
     * 周期
     * */
    var cycleUnit: CycleUnit = CycleUnit.DAY,
    var cycleCount: Int = 1,

    /**
     * 描述
     * */
    var describe: String,

    /**
     * 折扣、优惠
     * */
    var offer: Offer? = null
) : Serializable{
    /**
     * 是否有免费试用机会
     * */
    fun hasFreeTrialPeriod() = null != offer && offer!!.priceAmountMicros == 0L

    companion object {
    }
}
