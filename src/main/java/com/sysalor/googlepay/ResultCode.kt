package com.sysalor.googlepay

import com.android.billingclient.api.BillingClient

/**
 * Codes given to PurchaseListener. Besides these, a failed Billing call passes its own response
 * code.
 */
object ResultCode {
    /** The purchase is made and acknowledged. */
    const val CODE_SUCCESS = BillingClient.BillingResponseCode.OK

    /** Billing answered OK but no purchase came of it (no such product, no activity, pending). */
    const val CODE_FAILED = -100
}
