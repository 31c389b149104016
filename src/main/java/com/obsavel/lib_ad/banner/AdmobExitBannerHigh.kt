/*
 * Holds one shared banner in the fixed medium rectangle size. load() sets the placement id and
 * then calls the base loadAd. Only a click is reported to statistics; the other ad callbacks do
 * nothing.
 */
package com.obsavel.lib_ad.banner

import com.google.android.gms.ads.AdSize
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.lib_ad.base.AdmobBannerBase

class AdmobExitBannerHigh private constructor() : AdmobBannerBase() {

    private val UNIT_ID_NORMAL = "YOUR_ADMOB_EXIT_BANNER_HIGH_UNIT_ID"

    companion object {
        fun getInstance(): AdmobExitBannerHigh {
            return Holder.INSTANCE
        }
    }

    object Holder {
        val INSTANCE =
            AdmobExitBannerHigh()
    }

    override val defaultPalcementId: String
        get() = UNIT_ID_NORMAL

    override fun eventAdSuccess() {}

    override fun eventAdFail() {}

    override fun eventAdShow() {}

    override fun eventAdClick() {
        StatisticsAgent.onFbEvent("退出弹框_广告点击")
    }

    override fun eventAdDismiss() {}

    fun load() {
        // loadAd reads the placement id for the ad unit and its log lines, so it has to be set
        // first.
        mPalcementId = defaultPalcementId
        val adSize = AdSize.MEDIUM_RECTANGLE
        loadAd(adSize)
    }
}
