/*
 * Implemented once per format; loadByStrategy posts load to the main thread, and
 * AdLoadCallBackImpl lets only the first report through back.
 */
package com.sysalor.ad.ad.requestAd

import android.content.Context
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoadCallBackImpl

/** The request of one ad format: loads the bean's unit and reports the result through back, load events to listener. */
interface RequestAd {
    fun load(context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?)
}
