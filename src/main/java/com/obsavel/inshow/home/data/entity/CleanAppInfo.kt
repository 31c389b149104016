/*
 * Mutable record pairing an installed app's ApplicationInfo with its icon, label, package name,
 * time strings and selection flag.
 */
package com.obsavel.inshow.home.data.entity

import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

import com.obsavel.framework.common.data.source.remote.BaseResponse

data class CleanAppInfo(
    var appInfo: ApplicationInfo,
    var isSelect: Boolean = false,
    var appIcon: Drawable? = null,
    var appLabel: String = "",
    var packageName: String = "",
    var appLastUpdateTimeString: String = "",
    var appUsageTimeString: String = "",
) : BaseResponse()
