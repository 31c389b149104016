/*
 * A lazily created singleton of mutable ad switches; AdLoad hands onGlobalListener to every load,
 * and analAdValue sends paid values to it.
 */
package com.sysalor.ad

import com.sysalor.ad.adbase.interfaces.AdListener

/** Global switches of the ad library: openAd turns every load off; onGlobalListener hears all ads. */
class AdConfigure private constructor() {
    var openAd = true
    var onGlobalListener: AdListener? = null

    companion object {
        val instance by lazy { AdConfigure() }
    }
}
