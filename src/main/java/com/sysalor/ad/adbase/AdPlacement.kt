/*
 * Parses the ad config JSON once and makes one AdBean per unit of a placement. Each key that holds
 * an array names an advertiser, and the node's adType string is copied into every bean. An admob
 * array of two units gives two beans, because optJSONArray skips the adType string itself; a node
 * with no units gives null.
 */
package com.sysalor.ad.adbase

import com.obsavel.framework.common.ad.AdJson
import com.sysalor.ad.adbase.bean.AdBean
import org.json.JSONObject

/** The ad units of each placement, read from AdJson.AD_CONFIG_GP. */
object AdPlacement {
    private val config by lazy { JSONObject(AdJson.AD_CONFIG_GP) }

    fun getAdBeans(placement: String): List<AdBean>? {
        val node = config.optJSONObject(placement) ?: return null
        val adType = node.optString("adType")
        val list = mutableListOf<AdBean>()
        node.keys().forEach { advertiser ->
            val units = node.optJSONArray(advertiser) ?: return@forEach
            for (i in 0 until units.length()) {
                list.add(AdBean(advertiser, placement, adType, units.getJSONObject(i).optString("adId")))
            }
        }
        return list.ifEmpty { null }
    }
}
