/*
 * Reads the width from the display metrics of the given context's resources.
 */
package com.obsavel.framework.common.utils

import android.content.Context

object DensityTools {

    /** The screen width in pixels. */
    @JvmStatic
    fun getScreenWeight(context: Context): Int = context.resources.displayMetrics.widthPixels
}
