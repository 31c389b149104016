/*
 * Keeps two shared Gson instances, one that drops null fields and one that writes them. toJson
 * picks between them on each call, while parsing always uses the instance that drops nulls.
 */
package com.obsavel.framework.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonUtils {

    //是否忽略空字段
    private val gsonNoNulls: Gson = createGson()

    //是否忽略空字段
    private val gsonWithNulls: Gson = createGson(false)

    //创建Gson
    private fun createGson(ignoreNulls: Boolean = true): Gson {
        val builder = GsonBuilder()
        if (!ignoreNulls) {
            builder.serializeNulls()
        }
        return builder.create()
    }

    //obj转Json
    fun toJson(obj: Any?, ignoreNulls: Boolean= false,): String {
        // Nulls are written by default, so a null field appears as "name":null unless ignoreNulls
        // is true.
        return if (ignoreNulls) gsonNoNulls.toJson(obj) else gsonWithNulls.toJson(obj)
    }

    /**
     * The anonymous TypeToken keeps the full generic type of T, so List<Foo> parses into Foo
     * items; a null parse result, as for the input "null", throws NullPointerException.
     */
    inline fun <reified T> fromJson(json: String): T {
        return getGsonNoNulls().fromJson(json, object : TypeToken<T>() {

        }.type) ?: throw NullPointerException()
    }

    fun getGsonNoNulls(): Gson {
        return gsonNoNulls
    }
}
