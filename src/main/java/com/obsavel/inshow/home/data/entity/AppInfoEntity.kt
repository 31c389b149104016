/*
 * Holds one installed app's name, package and icon, plus a mutable cache size and selection and
 * expand flags.
 */
package com.obsavel.inshow.home.data.entity

import android.graphics.drawable.Drawable

data class AppInfoEntity(
    val pkgName: String,
    val appName: String,
    val appIcon: Drawable,
    var cacheSize: Long = 0,
    var isSelected: Boolean = false,
    var isExpend: Boolean = false
)
