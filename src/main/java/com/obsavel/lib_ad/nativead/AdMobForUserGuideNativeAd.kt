/*
 * Singleton native ad for the new-user guide, built on AdmobNativeBase; every event hook is empty,
 * so onLoadAd's start event is the only thing it reports.
 */
package com.obsavel.lib_ad.nativead

import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.lib_ad.base.AdmobNativeBase

/***
 * 新手引导原生广告
 * */
class AdMobForUserGuideNativeAd private constructor() : AdmobNativeBase() {
    /**
     * Must stay declared above defaultPalcementId, because property initializers run in order and
     * that one reads this value.
     */
    private val PLACEMENT_ID = "ca-app-pub-0000000000000000/0000000002"

    companion object {
        val instance: AdMobForUserGuideNativeAd
            get() = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = AdMobForUserGuideNativeAd()
    }

    override val defaultPalcementId: String = PLACEMENT_ID
    override fun eventAdSuccess() {

    }

    override fun eventAdFail() {

    }

    override fun eventAdShow() {

    }

    override fun eventAdDismiss() {
    }

    override fun eventAdClick() {

    }

    /**
     * Puts the default unit back into mPalcementId before loadAd runs.
     */
    fun onLoadAd() {
        mPalcementId = defaultPalcementId
        StatisticsAgent.onFbEvent("新手引导原生广告开始加载")
        loadAd()
    }
}
