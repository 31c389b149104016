package com.obsavel.framework.common.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.obsavel.framework.core.base.BaseApplication

object AppPermissionUtil {

    /**
     * Whether the app may read the user's media: images and videos (and audio when [needAudio])
     * from Android 13, external storage read and write before.
     */
    @JvmStatic
    fun checkMediaPermission(needAudio: Boolean): Boolean {
        val context = BaseApplication.getInstance()
        return mediaPermissions(needAudio).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** The permissions [checkMediaPermission] checks, for asking them. */
    @JvmStatic
    fun mediaPermissions(needAudio: Boolean): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val media = mutableListOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            if (needAudio) media.add(Manifest.permission.READ_MEDIA_AUDIO)
            media
        } else {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
}
