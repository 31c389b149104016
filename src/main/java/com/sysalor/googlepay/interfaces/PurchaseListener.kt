/*
 * Declares the callback that hands a purchase's outcome, a result code and an optional message, to
 * the caller.
 */
package com.sysalor.googlepay.interfaces

/**
 * The outcome of GoogleBilling.launchPurchase: code is ResultCode.CODE_SUCCESS once the purchase
 * is made and acknowledged, otherwise a Billing response code or ResultCode.CODE_FAILED, with a
 * message.
 */
interface PurchaseListener {
    fun onPurchaseResult(code: Int, message: String?)
}
