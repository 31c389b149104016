/*
 * Shared base for the AdMob ad wrappers. It holds the placement id that subclasses set before
 * loading, an optional load listener that is asked for the next load on failure, and five abstract
 * event hooks. Status lines are logged only in debuggable builds.
 */
package com.obsavel.lib_ad.base

import com.google.android.gms.ads.AdRequest
import com.obsavel.framework.common.utils.Tools
import com.obsavel.lib_ad.listener.AdLoadListener
import com.obsavel.libgeneral.log.EnToolLog

abstract class AdmobBase {

    var mPalcementId: String = ""

    private var loadListener: AdLoadListener? = null

    fun getLoadListener(): AdLoadListener? = loadListener

    fun setLoadListener(loadListener: AdLoadListener) {
        this.loadListener = loadListener
    }

    /**
     * Each read builds a new request with no extras.
     */
    val adRequest: AdRequest
        get() = AdRequest.Builder().build()

    abstract val defaultPalcementId: String

    val placementId: String
        get() = mPalcementId


    abstract fun eventAdSuccess()
    abstract fun eventAdFail()
    abstract fun eventAdShow()
    abstract fun eventAdClick()
    abstract fun eventAdDismiss()

    fun toast(status: String) {
        if (Tools.isApkDebuggable()) {
            EnToolLog.e("加载广告---$mPalcementId---$status")
        }
    }
}
