/*
 * Singleton native ad shown when the user exits the app, built on AdmobNativeBase; its hooks log
 * load success, load failure, display and click with empty bundles, and dismissal logs nothing.
 */
package com.obsavel.lib_ad.nativead

import android.os.Bundle

import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.lib_ad.base.AdmobNativeBase

/**
 * admob原生广告  退出应用
 */
class ExitNativeAd private constructor() : AdmobNativeBase() {
    /**
     * Keep this above defaultPalcementId, whose initializer reads it in declaration order.
     */
    private val PLACEMENT_ID = "ca-app-pub-0000000000000000/0000000003"

    companion object {
        val instance: ExitNativeAd
            get() = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = ExitNativeAd()
    }

    override val defaultPalcementId: String = PLACEMENT_ID

    override fun eventAdSuccess() {
        StatisticsAgent.onFbEvent("退出应用原生加载成功", Bundle())
    }

    override fun eventAdFail() {
        StatisticsAgent.onFbEvent("退出应用原生加载失败", Bundle())
    }

    override fun eventAdShow() {
        StatisticsAgent.onFbEvent("退出应用原生展示成功", Bundle())
    }

    override fun eventAdDismiss() {
    }

    /**
     * A click logs two events, one for the exit dialog and one for the exit native ad.
     */
    override fun eventAdClick() {
        StatisticsAgent.onFbEvent("退出弹框_广告点击", Bundle())
        StatisticsAgent.onFbEvent("退出应用原生广告点击", Bundle())
    }

    /**
     * Resets the placement to the default unit before logging the start event and loading.
     */
    fun onLoadAd() {
        mPalcementId = defaultPalcementId
        StatisticsAgent.onFbEvent("退出应用原生开始加载")
        loadAd()
    }
}
