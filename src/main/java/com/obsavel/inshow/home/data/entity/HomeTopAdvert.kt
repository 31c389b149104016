/*
 * Serializable response: advert list, ret code, err_info text and totalPageNum.
 */
package com.obsavel.inshow.home.data.entity

import java.io.Serializable

data class HomeTopAdvert(
	val advertlist: List<AdvertList>,
	val err_info: String,
	val ret: Int,
	val totalPageNum: Int
) : Serializable
