/*
 * Preloads placements through AdLoad and keeps each successful result in a map guarded by its own
 * lock, since load callbacks can arrive on another thread. A screen takes its ad with getCache,
 * which removes it, so each preloaded ad is handed out once and the placement has to be preloaded
 * again.
 */
package com.sysalor.ad

import android.content.Context
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.lib_ad.config.AdContext
import com.sysalor.ad.adbase.AdPlacement
import com.sysalor.ad.adbase.AdResult

/** Keeps one preloaded ad per placement until a screen takes it. */
class AdManager private constructor() {
    private val cache = HashMap<String, AdResult.SuccessAdResult>()

    fun preload(vararg placements: String) {
        val context: Context = AdContext.context ?: BaseApplication.instance
        // Unconfigured placements and ones that already hold a cached ad are skipped. A failed
        // load caches nothing, so the next preload tries the placement again.
        placements.filter { isConfigured(it) && getCacheOrNull(it) == null }.forEach { placement ->
            AdLoad.load(context, placement) { result ->
                if (result is AdResult.SuccessAdResult) {
                    synchronized(cache) { cache[placement] = result }
                }
            }
        }
    }

    fun isConfigured(placement: String): Boolean = !AdPlacement.getAdBeans(placement).isNullOrEmpty()

    /** Hands the cached ad over to the caller, who shows it once. */
    fun getCache(placement: String): AdResult.SuccessAdResult? = synchronized(cache) { cache.remove(placement) }

    private fun getCacheOrNull(placement: String) = synchronized(cache) { cache[placement] }

    companion object {
        val instance by lazy { AdManager() }
    }
}
