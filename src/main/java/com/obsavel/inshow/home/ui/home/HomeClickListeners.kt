package com.obsavel.inshow.home.ui.home

import android.app.Activity
import android.view.View
import com.obsavel.framework.common.router.UnifiedDeepLinkRouter
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.framework.common.utils.storage.StoragePermissionUtils

/**
 * A home tile: opens its feature's route; a feature that works on files asks for storage
 * permission first (fromType 0, home's own permission flow).
 */
open class HomeTileClickListener(
    private val activity: Activity,
    protected open val path: String,
    private val needsStorage: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!needsStorage) {
            activity.routeTo(path)
            return
        }
        StoragePermissionUtils.checkStoragePermission(activity, object : PermissionListener {
            override fun allow() = activity.routeTo(path)
            override fun refuse() {}
        }, 0, false)
    }
}

/** The private album: its screen is chosen at the tap, as the Privatephotos deep link chooses it. */
class PrivateAlbumTileListener(activity: Activity) : HomeTileClickListener(activity, "", true) {
    override val path get() = UnifiedDeepLinkRouter.privateAlbumPath()
}
class PhoneBoosterTileListener(activity: Activity) : HomeTileClickListener(activity, "/home/memoryClean", false)
class SimilarPhotosTileListener(activity: Activity) : HomeTileClickListener(activity, "/gallery/check", true)
class VideoCleanTileListener(activity: Activity) : HomeTileClickListener(activity, "/gallery/video_clean", true)
class FileRecoveryTileListener(activity: Activity) : HomeTileClickListener(activity, "/datarecovery/home", true)
class SensitivePermissionsTileListener(activity: Activity) : HomeTileClickListener(activity, "/home/permission_manager", false)
class SmartCleanupTileListener(activity: Activity) : HomeTileClickListener(activity, "/home/memory_regular_cleanup", true)
