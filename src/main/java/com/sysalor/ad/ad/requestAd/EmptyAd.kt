/*
 * Reports an EmptyAdResult at once, on the calling thread, with the bean's adType in its message,
 * so the caller's callback still fires for a format that is not loaded.
 */
package com.sysalor.ad.ad.requestAd

import android.content.Context
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoadCallBackImpl

/** The request of an adType the network does not serve: nothing is loaded, an empty result is reported. */
class EmptyAd : RequestAd {
    override fun load(context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?) {
        back.onResult(AdResult.EmptyAdResult(bean, 2, "unsupported adType: ${bean.adType}"))
    }
}
