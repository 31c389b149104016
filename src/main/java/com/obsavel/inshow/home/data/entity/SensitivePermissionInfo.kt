/*
 * Parcelable permission entry: a permission string plus string-resource ids for its name and
 * description.
 */
package com.obsavel.inshow.home.data.entity

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class SensitivePermissionInfo(
    var permission: String,
    @StringRes var name: Int,
    @StringRes var description: Int,
) : Parcelable
