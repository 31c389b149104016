/*
 * Single-callback interface for falling through to the next ad source.
 */
package com.obsavel.lib_ad.listener

/** Told when an ad load fails, so that the next source can be tried. */
interface AdLoadListener {
    fun nextLoad()
}
