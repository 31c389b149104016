/*
 * Sends splash ad messages to Logcat at error level under the tag AdMobSplash.
 */
package com.obsavel.lib_ad.splashad

import android.util.Log

/** Debug-build log of the splash ad. */
object LoggerDebug {
    fun err(msg: String) {
        Log.e("AdMobSplash", msg)
    }
}
