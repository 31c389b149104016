package com.obsavel.framework.common.ext

import android.content.pm.PackageManager
import com.obsavel.framework.core.base.BaseApplication

/** The application's package manager. */
val mPackageManager: PackageManager
    get() = BaseApplication.getInstance().packageManager
