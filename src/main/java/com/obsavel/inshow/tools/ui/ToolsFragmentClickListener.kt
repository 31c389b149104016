/*
 * Turns a click into one of several tool actions on a ToolsFragment, chosen by an integer index
 * fixed at construction. Index 0 opens the purchases settings route, and every other index passes
 * a key string to fragment.onToolClick.
 */
package com.obsavel.inshow.tools.ui

import android.view.View
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.ClickCheckUtils

class ToolsFragmentClickListener(
    private val fragment: ToolsFragment,
    private val actionIndex: Int,
) : View.OnClickListener {

    /**
     * The same listener instance always runs the same action, so each button needs its own
     * listener.
     */
    override fun onClick(v: View) {
        when (actionIndex) {
            0 -> {
                // The purchases route opens only when ClickCheckUtils.isInvalidClick returns
                // false, and the safe call skips it while the fragment has no activity.
                if (!ClickCheckUtils.isInvalidClick()) {
                    fragment.activity?.routeTo(
                        "/settings/purchases",
                        {},
                    )
                }
            }

            // Each of 1 through 10 maps to its own key; any other value, such as 11 or -1, falls
            // to the app cleaner key.
            1 -> fragment.onToolClick("key_from_private_album")
            2 -> fragment.onToolClick("key_from_gallery_clean")
            3 -> fragment.onToolClick("key_from_video_clean")
            4 -> fragment.onToolClick("key_from_permission")
            5 -> fragment.onToolClick("key_from_smart_cleanup")
            6 -> fragment.onToolClick("key_from_lager_file_cleanup")
            7 -> fragment.onToolClick("key_from_caches_media_cleanup")
            8 -> fragment.onToolClick("key_from_app_widget")
            9 -> fragment.onToolClick("key_from_uninstall")
            10 -> fragment.onToolClick("key_from_photo_compress")
            else -> fragment.onToolClick("key_from_app_cleaner")
        }
    }
}
