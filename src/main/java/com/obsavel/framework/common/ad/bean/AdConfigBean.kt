/*
 * Serializable holder of a Gson ad-list JsonObject and a country; getAdListJson turns the list
 * back into JSON text.
 */
package com.obsavel.framework.common.ad.bean

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.Serializable

data class AdConfigBean(val adList: JsonObject, val country: String) : Serializable {


    fun getAdListJson(): String {
        return Gson().toJson(adList)
    }
}
