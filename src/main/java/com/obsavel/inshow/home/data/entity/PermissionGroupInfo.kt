/*
 * Parcelable pairing of one SensitivePermissionInfo with a mutable list of AppPermissionInfo
 * entries, parcelled through kotlinx Parcelize.
 */
package com.obsavel.inshow.home.data.entity

import android.os.Parcelable

import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.ext.getString

import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionGroupInfo(
    var permission: SensitivePermissionInfo,
    var appsList: MutableList<AppPermissionInfo> = mutableListOf(),
) : Parcelable {
    /**
     * Recomputed on each read from the current list size: three entries give "3 " plus the
     * localized apps string. It has no backing field, so it is not parcelled.
     */
    val appCount: String
        get() = "${appsList.size} ${getString(R.string.apps)}"
}
