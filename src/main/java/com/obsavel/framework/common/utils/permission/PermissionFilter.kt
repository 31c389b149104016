/*
 * A fixed set of permission names to leave out when counting; a name is left out only on an exact,
 * case-sensitive match.
 */
package com.obsavel.framework.common.utils.permission

/**
 * Platform permissions that are granted at install and left out of an app's permission count.
 */
object PermissionFilter {
    @JvmField
    val ignoredPermissions: Set<String> = setOf(
        "android.permission.INTERNET",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.WAKE_LOCK",
        "android.permission.VIBRATE",
        "android.permission.FOREGROUND_SERVICE",
        "android.permission.RECEIVE_BOOT_COMPLETED",
        "com.android.vending.BILLING",
    )
}
