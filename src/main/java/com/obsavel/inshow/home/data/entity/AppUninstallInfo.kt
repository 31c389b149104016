/*
 * Holds one installed package for an uninstall list, with a selection flag and fields for its
 * icon, label, update time and size, both raw and as display strings.
 */
package com.obsavel.inshow.home.data.entity

import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import com.obsavel.framework.common.data.source.remote.BaseResponse

/**
 * isBigApp defaults to true, so a record counts as big unless a caller sets it otherwise.
 */
data class AppUninstallInfo(
    var appInfo: PackageInfo,
    var isSelect: Boolean = false,
    var appIcon: Drawable? = null,
    var appLabel: String = "",
    var appLastUpdateTime: Long = 0L,
    var appLastUpdateTimeString: String = "",
    var appSize: Long = 0L,
    var appSizeString: String = "",
    var isBigApp:Boolean = true
) : BaseResponse()
