/*
 * Returns the package name of the running application, which BaseApplication only has after its
 * onCreate has run.
 */
package com.obsavel.framework.common.utils

import com.obsavel.framework.core.base.BaseApplication

object PackageUtils {

    /** The app's package name (its application id). */
    @JvmStatic
    fun getPackageName(): String = BaseApplication.getInstance().packageName
}
