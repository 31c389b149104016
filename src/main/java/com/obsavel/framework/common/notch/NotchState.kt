package com.obsavel.framework.common.notch

/**
 * Process-wide cache of the display-cutout check, so that it runs once per process.
 */
object NotchState {
    /** True once the check has run. */
    var isChecked: Boolean = false

    /** The result of the check; meaningful only when [isChecked]. */
    var hasNotch: Boolean = false
}
