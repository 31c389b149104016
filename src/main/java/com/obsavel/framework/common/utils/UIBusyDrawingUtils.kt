/*
 * One shared mutable flag, true until some code sets it false.
 */
package com.obsavel.framework.common.utils

/**
 * Whether the UI is free to draw: full-screen ads set it to false while they are on screen and
 * back to true when they close.
 */
object UIBusyDrawingUtils {

    @JvmField
    var isUIDrawNotBusy: Boolean = true
}
