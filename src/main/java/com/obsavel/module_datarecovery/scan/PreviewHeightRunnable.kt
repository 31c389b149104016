package com.obsavel.module_datarecovery.scan

import android.view.View

/** Gives every view in [targets] the current height of [anchor]. */
internal class PreviewHeightRunnable(
    private val anchor: View,
    private val targets: List<View>
) : Runnable {
    /**
     * This is posted, so it runs after layout, when the anchor's height is known. The anchor is
     * usually one of the targets as well.
     */
    override fun run() {
        val height = anchor.height
        targets.forEach { it.layoutParams.height = height }
    }
}
