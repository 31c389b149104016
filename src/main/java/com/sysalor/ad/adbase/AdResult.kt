/*
 * The sealed result of one load, matched by type: SuccessAdResult carries the network's ad object
 * and the fixed msg "success", and the other two carry the reason.
 */
package com.sysalor.ad.adbase

import com.sysalor.ad.adbase.bean.AdBean

/** The outcome of one load: a loaded ad, a failed load, or nothing to load. */
sealed class AdResult(open val adBean: AdBean, open val msg: String) {
    data class SuccessAdResult(override val adBean: AdBean, val adObject: Any?) : AdResult(adBean, "success")
    data class FailAdResult(override val adBean: AdBean, override val msg: String) : AdResult(adBean, msg)
    data class EmptyAdResult(override val adBean: AdBean, val sdkAdPlatType: Int, override val msg: String) :
        AdResult(adBean, msg)
}
