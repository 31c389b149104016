/*
 * Maps an advertiser name to its AdLoader; one AdMobLoader is made lazily and shared.
 */
package com.sysalor.ad.util

import com.sysalor.ad.adbase.interfaces.AdLoader
import com.sysalor.ad.admob.AdMobLoader

object Utils {
    private val adMobLoader by lazy { AdMobLoader() }

    /** The loader of an advertiser: "admob" is served by AdMobLoader; another advertiser has none. */
    fun getAdLoader(advertiser: String?): AdLoader? = if (advertiser == "admob") adMobLoader else null
}
