/*
 * Reports whether shared external storage is in the mounted state, the one Android uses for read
 * and write access.
 */
package com.obsavel.framework.common.utils

import android.os.Environment

object MyWorkUtil {

    /** Whether shared external storage is mounted and writable. */
    @JvmStatic
    fun isDirectoryMounted(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
