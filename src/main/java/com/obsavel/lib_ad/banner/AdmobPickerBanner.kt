/*
 * Holds one shared adaptive banner, created on the first getInstance call through the holder
 * object. load() logs a start event, sets the placement id and loads at a size fitted to the
 * screen width. Load success, load failure and click each send a statistics event, while show and
 * dismiss do nothing.
 */
package com.obsavel.lib_ad.banner

import com.google.android.gms.ads.AdSize
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.lib_ad.base.AdmobBannerBase

class AdmobPickerBanner private constructor() : AdmobBannerBase() {

    private val UNIT_ID_NORMAL = "YOUR_ADMOB_PICKER_BANNER_UNIT_ID"

    companion object {
        fun getInstance(): AdmobPickerBanner {
            return Holder.INSTANCE
        }
    }

    object Holder {
        val INSTANCE = AdmobPickerBanner()
    }

    private val adSize: AdSize
        get() {
            val outMetrics = BaseApplication.instance.resources.displayMetrics
            val widthPixels = outMetrics.widthPixels
            val density = outMetrics.density
            // Same width conversion as the other adaptive banner, for example 720 px at density
            // 2.0 gives 360 dp.
            val adWidth = (widthPixels / density).toInt()
            // A reported width of zero falls back to the standard banner size.
            return if (widthPixels == 0) AdSize.BANNER else AdSize.getPortraitAnchoredAdaptiveBannerAdSize(BaseApplication.instance, adWidth)
        }

    override val defaultPalcementId: String
        get() = UNIT_ID_NORMAL

    override fun eventAdSuccess() {
        StatisticsAgent.onFbEvent("片段选择横幅加载成功")
    }

    override fun eventAdFail() {
        StatisticsAgent.onFbEvent("片段选择横幅加载失败")
    }

    override fun eventAdShow() {
    }

    override fun eventAdClick() {
        StatisticsAgent.onFbEvent("图片压缩选择页面横幅广告点击")
    }

    override fun eventAdDismiss() {}

    fun load() {
        StatisticsAgent.onFbEvent("片段选择横幅开始加载")
        mPalcementId = defaultPalcementId
        // The adSize getter is read once here, so the display metrics are sampled at load time.
        val adSize  = this.adSize
        loadAd(adSize)
    }
}
