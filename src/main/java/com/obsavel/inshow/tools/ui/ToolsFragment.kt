/*
 * Turns a tool key into a router path and opens it from the host activity. Fixed keys map to fixed
 * paths, and the private album path is taken from UnifiedDeepLinkRouter. Any other key opens the
 * app-clean picker directly by intent.
 */
package com.obsavel.inshow.tools.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.obsavel.framework.common.router.UnifiedDeepLinkRouter
import com.obsavel.framework.common.router.routeTo
import com.obsavel.inshow.home.ui.appclean.AppCleanSelectActivity

/**
 * The tools tab: ToolsFragmentClickListener hands each tool's key to [onToolClick], which opens
 * that tool by the route the app uses for it elsewhere (home tiles, deep links).
 */
class ToolsFragment : Fragment() {

    fun onToolClick(key: String) {
        // A fragment not attached to an activity ignores the click.
        val activity = activity ?: return
        // The else branch returns from onToolClick, so an unknown key, even an empty one, starts
        // AppCleanSelectActivity and never reaches routeTo.
        val path = when (key) {
            "key_from_private_album" -> UnifiedDeepLinkRouter.privateAlbumPath()
            "key_from_gallery_clean" -> "/gallery/check"
            "key_from_video_clean" -> "/gallery/video_clean"
            "key_from_permission" -> "/home/permission_manager"
            "key_from_smart_cleanup" -> "/home/memory_regular_cleanup"
            "key_from_lager_file_cleanup" -> "/home/large_file_cleanup"
            "key_from_caches_media_cleanup" -> "/home/media_cleanup"
            "key_from_app_widget" -> "/appwidget/guide_page"
            "key_from_uninstall" -> "/home/uninstall"
            "key_from_photo_compress" -> "/album/compress_picker"
            else -> return startActivity(Intent(activity, AppCleanSelectActivity::class.java))
        }
        activity.routeTo(path)
    }
}
