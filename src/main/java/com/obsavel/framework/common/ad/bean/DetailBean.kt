package com.obsavel.framework.common.ad.bean

import java.io.Serializable

/**
 *
 * class:广告描述
 **/

data class DetailBean(val bl: Int, val des: String, val name: String, val type: String):Serializable
