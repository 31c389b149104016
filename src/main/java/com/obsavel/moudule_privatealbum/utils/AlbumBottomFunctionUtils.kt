/*
 * Carries out the private album's bottom-bar actions on a selection of PrivateAlbumInfo items.
 * Unhide and delete go through the Hilt-provided repository on Dispatchers.IO, while make-video
 * and compress pass a click on to a native ad. Both unhide and delete launch in the calling
 * activity's lifecycleScope, so their disk work and the callback after it belong to that screen.
 * Delete asks for confirmation in a MaterialDialog first. The PrivateAlbumActivity versions wrap
 * the general AppCompatActivity ones, and deleteFiles passes refreshAlbum as the callback.
 */
package com.obsavel.moudule_privatealbum.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.clean.master.duplicatephoto.security.boost.R
import com.lornelio.ads.NativeAd
import com.lornelio.ads.loader.NativeAdController
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.utils.AppUtil
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumCompressVideoNativeAd
import com.obsavel.libenjoytoast.EnToastUtils
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumRepository
import com.obsavel.moudule_privatealbum.di.PrivateAlbumEntryPoint
import com.obsavel.moudule_privatealbum.ui.album.PrivateAlbumActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The album's bottom functions, shared by the album screen and the two previews. type is the media
 * type (1 picture, 0 video).
 */
object AlbumBottomFunctionUtils {

    /**
     * Video compress is the album's cross-promotion: offered while its ad has loaded, the related app
     * is not installed, and the device is below Android 12.
     */
    @JvmStatic
    fun isCompressVideoOffered(context: Context): Boolean =
        AdEnjoyadsPrivateAlbumCompressVideoNativeAd.getInstance() != null && AdEnjoyadsPrivateAlbumCompressVideoNativeAd.getInstance().isLoaded
            && !AppUtil.checkPrivateAlbumCompressAppInstall(context)
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    /**
     * Fetched through the Hilt entry point on the application context on every call, since this
     * object is not injected; any Context works.
     */
    @JvmStatic
    fun repository(context: Context): IPrivateAlbumRepository =
        EntryPoints.get(context.applicationContext, PrivateAlbumEntryPoint::class.java).privateAlbumRepository()

    /** Unhides the album's selection, then calls callback. */
    @JvmStatic
    fun unhideFiles(activity: PrivateAlbumActivity, type: Int, list: List<PrivateAlbumInfo>, callback: () -> Unit) =
        unhideMedia(activity, type, list, callback)

    /** Deletes the album's selection after the user confirms, then refreshes the album. */
    @JvmStatic
    fun deleteFiles(activity: PrivateAlbumActivity, type: Int, list: List<PrivateAlbumInfo>?) {
        // A null or empty selection shows no dialog and does nothing.
        if (list.isNullOrEmpty()) return
        deleteMedia(activity, type, list) { activity.refreshAlbum() }
    }

    /**
     * An empty list returns at once, with no toast and no callback. Otherwise unhide runs on
     * Dispatchers.IO, and the toast and callback follow on the main thread once it returns. If the
     * activity is destroyed first, lifecycleScope cancels the coroutine and neither happens.
     */
    @JvmStatic
    fun unhideMedia(activity: AppCompatActivity, type: Int, list: List<PrivateAlbumInfo>, callback: () -> Unit) {
        if (list.isEmpty()) return
        activity.lifecycleScope.launch {
            val moved = withContext(Dispatchers.IO) { repository(activity).unhide(activity, list) }
            // The count is the size of the list that unhide returns, not the size of the
            // selection.
            EnToastUtils.toast(activity.getString(R.string.album_unhide_done, moved.size))
            callback()
        }
    }

    /**
     * Nothing is shown for an empty list or for a finishing activity, whose window can no longer
     * host a dialog. The delete starts only from the positive button; cancel leaves the files
     * alone.
     */
    @JvmStatic
    fun deleteMedia(activity: AppCompatActivity, type: Int, list: List<PrivateAlbumInfo>, callback: () -> Unit) {
        if (list.isEmpty() || activity.isFinishing) return
        MaterialDialog(activity).show {
            title(R.string.delete_selected)
            message(R.string.delete_can_not_revert)
            positiveButton(R.string.delete) {
                activity.lifecycleScope.launch {
                    // The callback waits for the delete on IO to finish, so a refresh sees the
                    // files gone. It runs only while the activity's scope is alive.
                    withContext(Dispatchers.IO) { repository(activity).delete(list) }
                    callback()
                }
            }
            negativeButton(R.string.cancel)
        }
    }

    /** Make video is a cross-promotion: it opens the promoted app (or its store page). */
    @JvmStatic
    fun makeVideo(ad: NativeAd, activity: Activity) {
        NativeAdController().onAdClick(ad, activity.window.decorView)
    }

    /** Compress is a cross-promotion too, offered with the selected media (no ad loaded: nothing to offer). */
    @JvmStatic
    fun startCompress(ad: NativeAd?, activity: Activity, isVideo: Boolean, owner: LifecycleOwner, list: List<PrivateAlbumInfo>?) {
        // A null ad returns before any click is made, so nothing happens when no compress ad was
        // loaded.
        NativeAdController().onAdClick(ad ?: return, activity.window.decorView)
    }
}
