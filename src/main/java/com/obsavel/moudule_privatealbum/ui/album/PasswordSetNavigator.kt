/*
 * Fills the route from the notice to the password screen. Writing false equals the extra's
 * default, so the album still opens afterward.
 */
package com.obsavel.moudule_privatealbum.ui.album

import com.alibaba.android.arouter.facade.Postcard
import com.obsavel.moudule_privatealbum.ui.PasswordSetActivity

/** From the notice, setting the password goes on into the album. */
object PasswordSetNavigator : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withBoolean(PasswordSetActivity.EXTRA_SKIP_ALBUM_ROUTE, false)
    }
}
