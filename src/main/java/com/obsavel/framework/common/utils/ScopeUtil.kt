/*
 * Decides whether a file needs MediaStore by checking whether its absolute path lies inside one of
 * the app's own directories.
 */
package com.obsavel.framework.common.utils

import android.os.Build
import com.obsavel.framework.core.base.BaseApplication
import java.io.File

object ScopeUtil {

    /**
     * Whether the file must be handled through MediaStore: under scoped storage (Android 10 on)
     * for any file outside the app's own directories.
     */
    @JvmStatic
    fun isUseMediaAPI(file: File): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        val app = BaseApplication.getInstance()
        val ownDirs = listOfNotNull(app.dataDir, app.getExternalFilesDir(null)?.parentFile)
        val path = file.absolutePath
        // The added separator keeps a sibling such as "/x/appdata2" from matching "/x/appdata";
        // the directory path itself does not match either.
        return ownDirs.none { path.startsWith(it.absolutePath + File.separator) }
    }
}
