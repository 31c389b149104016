package com.sysalor.googlepay.data

import java.io.Serializable

/**
 * type should hold one of the companion constants. Micros scale by a million, so 1990000 means
 * 1.99 in priceCurrencyCode.
 */
data class Offer(
    var type: String = OFFER_TYPE_OFFER, // "offer" | "freeTrial"

    /** 服务的价格，格式为币种、符号和价值的组合，包含符号 */
    var price: String,

    /** 服务的价格，以金额（微单位）表示，将其除以 1,000,000 以得出可识别的货币金额 */
    var priceAmountMicros: Long,

    /** 用于描述价格的货币，ISO 4217 代码格式。*/
    var priceCurrencyCode: String,

    /** 周期单位：[DAY] [WEEK] [MONTH] [YEAR] */
    var cycleUnit: CycleUnit,

    /**
     * 周期数量
     * */
    var cycleCount: Int,

    /**
     * 描述
     * */
    var describe: String
) : Serializable {
    companion object {
        const val OFFER_TYPE_OFFER = "offer"
        const val OFFER_TYPE_FREE_TRIAL = "freeTrial"
    }
}
