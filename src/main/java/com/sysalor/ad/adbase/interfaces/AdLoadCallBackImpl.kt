/*
 * compareAndSet lets only the first onResult reach callBack, even across threads; with a null
 * callBack, results are dropped.
 */
package com.sysalor.ad.adbase.interfaces

import com.sysalor.ad.adbase.AdResult
import java.util.concurrent.atomic.AtomicBoolean

/** Hands a request's result to the caller once; a refreshing banner reports loads again without a new request. */
class AdLoadCallBackImpl(private val callBack: ((AdResult) -> Unit)?) {
    private val done = AtomicBoolean()

    fun onResult(result: AdResult) {
        if (done.compareAndSet(false, true)) callBack?.invoke(result)
    }
}
