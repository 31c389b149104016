/*
 * Wraps MMKV's default instance to store and read ints and nullable strings by key. init must run
 * before the first encode or decode, because the instance is created lazily on first use.
 */
package com.obsavel.libenjoypay.utils

import android.content.Context
import com.tencent.mmkv.MMKV

object CacheUtils {
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    
    fun init(context: Context) {
        MMKV.initialize(context)
    }
    
    fun encodeInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }
    
    fun decodeInt(key: String, default: Int): Int {
        return mmkv.decodeInt(key, default)
    }
    
    fun encodeString(key: String, value: String? = null) {
        mmkv.encode(key, value)
    }
    
    fun decodeString(key: String, default: String? = null): String? {
        return mmkv.decodeString(key, default)
    }
}
