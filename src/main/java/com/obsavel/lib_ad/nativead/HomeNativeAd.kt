/*
 * Singleton native ad for the home page, built on AdmobNativeBase; load success, load failure,
 * display and click each log a home-page event, and dismissal logs nothing.
 */
package com.obsavel.lib_ad.nativead

import android.os.Bundle

import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.lib_ad.base.AdmobNativeBase

/**
 * admob原生广告  首页
 */
class HomeNativeAd private constructor() : AdmobNativeBase() {
    /**
     * Keep this above defaultPalcementId, whose initializer reads it in declaration order.
     */
    private val PLACEMENT_ID = "ca-app-pub-0000000000000000/0000000004"

    companion object {
        val instance: HomeNativeAd
            get() = Holder.INSTANCE
    }

    /**
     * Reading instance for the first time triggers Holder's initialization, which creates the only
     * instance.
     */
    object Holder {
        val INSTANCE = HomeNativeAd()
    }

    override val defaultPalcementId: String = PLACEMENT_ID

    override fun eventAdSuccess() {
        StatisticsAgent.onFbEvent("首页_原生广告加载成功", Bundle())
    }

    override fun eventAdFail() {
        StatisticsAgent.onFbEvent("首页_原生广告加载失败", Bundle())
    }

    override fun eventAdShow() {
        StatisticsAgent.onFbEvent("首页_原生广告展示成功", Bundle())
    }

    override fun eventAdDismiss() {

    }

    override fun eventAdClick() {
        StatisticsAgent.onFbEvent("首页_原生广告点击", Bundle())
    }

    /**
     * Each call resets mPalcementId to the default unit before logging with an empty bundle and
     * calling loadAd.
     */
    fun onLoadAd() {
        mPalcementId = defaultPalcementId
        StatisticsAgent.onFbEvent("首页_原生广告开始加载", Bundle())
        loadAd()
    }
}
