/*
 * Serializable ad strategy parsed by Gson, which accepts either key casing for adCount and
 * adRandom; useCount and type stay mutable.
 */
package com.obsavel.framework.common.ad.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdStrategyBean(
	@SerializedName(value = "adCount", alternate = ["AdCount"]) val adCount: Int = 0,
	@SerializedName(value = "adRandom", alternate = ["Adrandom"]) val adRandom: Int = 0,
	var useCount: Int = 0,
	// 当前类型
	var type: String = "admob"
) : Serializable {
	companion object {
		// 一次刷新广告上限
		const val AD_COUNT_MAX = 0
	}

}
