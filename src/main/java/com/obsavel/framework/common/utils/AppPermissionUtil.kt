/*
 * Checks storage permissions against the application context. checkMediaPermission passes only
 * when every permission from mediaPermissions is granted, so both read and write must be held.
 */
package com.obsavel.framework.common.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.obsavel.framework.core.base.BaseApplication

object AppPermissionUtil {

    /**
     * Whether the app may read and write the user's files: external storage read and write, what
     * home's storage request asks for (audio and media files come with the same grant).
     */
    @JvmStatic
    fun checkMediaPermission(needAudio: Boolean): Boolean {
        val context = BaseApplication.getInstance()
        // all on the two-element list is true only if both checks return PERMISSION_GRANTED; a
        // single denial makes the result false.
        return mediaPermissions(needAudio).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** The permissions [checkMediaPermission] checks, for asking them. */
    @JvmStatic
    fun mediaPermissions(needAudio: Boolean): List<String> =
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
