/*
 * Pictures tab (media type 1). It maps the picture events to the base class's select-mode refresh
 * and select-all, leaving the video events to the other tab.
 */
package com.obsavel.moudule_privatealbum.ui.album

import com.obsavel.framework.common.eventbusbean.AlbumNotifyPictureEvent
import com.obsavel.framework.common.eventbusbean.AlbumNotifyPictureSelectAllEvent
import org.greenrobot.eventbus.Subscribe

class PrivateAlbumPictureFragment : AlbumTabFragment(1) {

    @Subscribe
    fun onEvent(event: AlbumNotifyPictureEvent) = onSelectMode()

    @Subscribe
    fun onEvent(event: AlbumNotifyPictureSelectAllEvent) = onSelectAll()
}
