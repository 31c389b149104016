/*
 * Debug and error logging through android.util.Log; the error call takes an optional throwable.
 */
package com.sysalor.ad.util

import android.util.Log

fun adLog(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun adLogE(tag: String, msg: String, throwable: Throwable? = null) {
    Log.e(tag, msg, throwable)
}
