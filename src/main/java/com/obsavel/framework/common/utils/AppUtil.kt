/*
 * Package queries against PackageManager and ActivityManager: the system-app flag, the foreground
 * state, and whether the apps promoted by two private album ad singletons are installed.
 */
package com.obsavel.framework.common.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumCompressVideoNativeAd
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumMakeVideoNativeAd

object AppUtil {

    /** Whether the package is a system app; false for a package that is not installed. */
    @JvmStatic
    fun isSystemApp(packageName: String): Boolean {
        return try {
            val info = BaseApplication.getInstance().packageManager.getApplicationInfo(packageName, 0)
            // FLAG_SYSTEM is one bit of flags, and the mask keeps only that bit; for example,
            // flags 0x81 gives 1, so the app counts as a system app.
            info.flags and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Whether this app's process is in the foreground. */
    @JvmStatic
    fun isRunningForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // A null runningAppProcesses becomes an empty list and so false. Only this package's
        // process at IMPORTANCE_FOREGROUND counts.
        return manager.runningAppProcesses.orEmpty().any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /**
     * Whether the app promoted by the private album's "make video" ad is already installed.
     */
    @JvmStatic
    fun checkPrivateAlbumMakeVideoAppInstall(context: Context): Boolean =
        isInstalled(context, AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance()?.adCompressResultNative?.packageName)

    /**
     * Whether the app promoted by the private album's "compress video" ad is already installed.
     */
    @JvmStatic
    fun checkPrivateAlbumCompressAppInstall(context: Context): Boolean =
        isInstalled(context, AdEnjoyadsPrivateAlbumCompressVideoNativeAd.getInstance()?.adCompressResultNative?.packageName)

    /**
     * A null ad instance, a null native ad or an empty package name all give false. Otherwise a
     * package counts as installed only if it has a launcher activity, so a package without one
     * also reads as not installed.
     */
    private fun isInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }
        return context.packageManager.getLaunchIntentForPackage(packageName) != null
    }
}
