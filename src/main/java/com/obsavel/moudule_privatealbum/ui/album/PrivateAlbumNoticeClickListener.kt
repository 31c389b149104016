/*
 * Handles the two notice buttons: action 0 opens password setup from the notice activity and
 * closes it; any other action hides the tips layout of an album binding.
 */
package com.obsavel.moudule_privatealbum.ui.album

import android.view.View
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityBinding

class PrivateAlbumNoticeClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                StatisticsAgent.onFbEvent("私密相册_开启")
                (target as PrivateAlbumNoticeActivity).routeTo(
                    "/album/passwordset",
                    PasswordSetNavigator
                )
                // No second cast is needed, as the earlier cast smart-casts the target.
                target.finish()
            }
            else -> {
                (target as AlbumActivityBinding).tipsLayout.visibility = View.GONE
                StatisticsAgent.onFbEvent("私密相册_提示框_关闭")
            }
        }
    }
}
