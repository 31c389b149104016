/*
 * Global holder of the Context used by ad load requests. Whichever caller sets it last wins.
 */
package com.obsavel.lib_ad.config

import android.content.Context

/**
 * The context the ad loaders use; no ad is requested while it is null. The application sets it at
 * start and home sets itself.
 */
object AdContext {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun setGlobalContext(context: Context) {
        this.context = context
    }
}
