/*
 * Reports whether one runtime permission is currently granted to the app for the given context,
 * using ContextCompat.
 */
package com.obsavel.framework.common.utils.storage

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtil {

    @JvmStatic
    fun checkPermissionGrant(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
