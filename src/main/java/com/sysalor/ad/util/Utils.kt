package com.sysalor.ad.util

import com.sysalor.ad.adbase.interfaces.AdLoader

object Utils {
    /**
     * The loader of an advertiser. "admob" is served by admob.AdMobLoader, which is not in the build
     * yet (its requestAd/requestView classes are missing), so no advertiser has a loader and every
     * load reports an EmptyAdResult, as an ad network without fill would.
     */
    fun getAdLoader(advertiser: String?): AdLoader? = null
}
