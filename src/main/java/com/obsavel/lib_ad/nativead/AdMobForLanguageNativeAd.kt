/*
 * Singleton native ad for the language selection page, built on AdmobNativeBase; its event hooks
 * are empty, so the only event logged is the start of a load.
 */
package com.obsavel.lib_ad.nativead

import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.lib_ad.base.AdmobNativeBase

/**
 * 语言选择页加载原生广告
 */
class AdMobForLanguageNativeAd private constructor() : AdmobNativeBase() {
    companion object {
        private const val PLACEMENT_ID = "ca-app-pub-0000000000000000/0000000001"
        val instance: AdMobForLanguageNativeAd
            get() = Holder.INSTANCE
    }

    /**
     * Object initialization of Holder creates the single instance the first time instance is read.
     */
    object Holder {
        val INSTANCE = AdMobForLanguageNativeAd()
    }

    override val defaultPalcementId: String = PLACEMENT_ID

    override fun eventAdSuccess() {}

    override fun eventAdFail() {}

    override fun eventAdShow() {}

    override fun eventAdDismiss() {}

    override fun eventAdClick() {}

    /**
     * Resets mPalcementId to the default unit before logging the start event and calling loadAd.
     */
    fun onLoadAd() {
        mPalcementId = defaultPalcementId
        StatisticsAgent.onFbEvent("语言选择原生广告开始加载")
        loadAd()
    }

}
