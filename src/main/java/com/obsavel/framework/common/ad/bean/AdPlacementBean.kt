/*
 * Serializable data holder for one placement's bl, des, name and type.
 */
package com.obsavel.framework.common.ad.bean

import java.io.Serializable

data class AdPlacementBean(val bl: Int, val des: String, val name: String, val type: String):Serializable
