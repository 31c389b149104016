/*
 * Holds only the log tag shared by the cutout checks.
 */
package com.obsavel.framework.common.notch

object NotchUtils {
    /** Log tag of the cutout checks. */
    const val TAG = "NotchUtils"
}
