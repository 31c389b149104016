/*
 * Pairs an app with its sensitive permissions and its total permission count, and gives both
 * counts as strings.
 */
package com.obsavel.inshow.home.data.entity

import android.graphics.drawable.Drawable
import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppPermissionInfo(
    var pkgName: String,
    var appName: String,
    var permission: MutableList<SensitivePermissionInfo> = mutableListOf(),
    // 总权限数
    var permissionCount: Int = 0
) : Parcelable {

    /**
     * This field is left out of the parcel, so a copy read back from a Parcel has a null icon.
     */
    @IgnoredOnParcel
    var appIcon: Drawable? = null

    /**
     * Counts the non-sensitive permissions as the total minus the sensitive ones, floored at zero:
     * 10 total with 3 listed gives "7", and 2 total with 3 listed gives "0".
     */
    fun getCountNormalPermission(): String {
        return (permissionCount - permission.size).coerceAtLeast(0).toString()
    }

    fun getCountPermission(): String {
        return permission.size.toString()
    }
}
