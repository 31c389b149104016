/*
 * Gates each ad request of a placement by that placement's strategy before handing the request to
 * the main thread. The strategy map is parsed from JSON once, and its beans are shared and changed
 * in memory. useCount therefore grows for the whole process and starts again at a restart.
 * Placements without a strategy always load.
 */
package com.sysalor.ad.admob

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obsavel.framework.common.ad.AdJson
import com.obsavel.framework.common.ad.bean.AdStrategyBean
import com.sysalor.ad.ad.requestAd.RequestAd
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoadCallBackImpl
import com.sysalor.ad.exception.AdLoadFailException
import kotlin.random.Random

/** Each placement's strategy (AdJson.AD_STRATEGY_GP); its useCount counts this run's loads. */
private val strategies: Map<String, AdStrategyBean> by lazy {
    Gson().fromJson(AdJson.AD_STRATEGY_GP, object : TypeToken<Map<String, AdStrategyBean>>() {}.type)
}

/**
 * Runs the request on the main thread (the ad SDK loads there) unless the placement's strategy skips it:
 * a load goes ahead with adRandom percent, and at most adCount times (0: no limit). A skipped load reports
 * an EmptyAdResult and throws AdLoadFailException.
 */
fun loadByStrategy(request: RequestAd, context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?) {
    val strategy = strategies[bean.placement]
    if (strategy != null) {
        synchronized(strategy) {
            // && binds tighter than ||, so either a failed roll or a reached cap skips the load.
            // With adRandom 30, nextInt(100) gives 0..99 and only 0..29 go on, about 30 loads in
            // 100.
            if (Random.nextInt(100) >= strategy.adRandom ||
                strategy.adCount > AdStrategyBean.AD_COUNT_MAX && strategy.useCount >= strategy.adCount
            ) {
                back.onResult(AdResult.EmptyAdResult(bean, 2, "skipped by strategy: ${bean.placement}"))
                throw AdLoadFailException("skipped by strategy: ${bean.placement}")
            }
            // The count is taken under the strategy's lock before the load runs, so two concurrent
            // requests cannot both pass the cap. A load that later fails still counts.
            strategy.useCount++
        }
    }
    // The load is posted, so this returns before it starts and the result comes later through
    // back.
    Handler(Looper.getMainLooper()).post { request.load(context, bean, back, listener) }
}
