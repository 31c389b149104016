/*
 * Videos tab (media type 0). It maps the video events to the base class's select-mode refresh and
 * select-all.
 */
package com.obsavel.moudule_privatealbum.ui.album

import com.obsavel.framework.common.eventbusbean.AlbumNotifyVideoEvent
import com.obsavel.framework.common.eventbusbean.AlbumNotifyVideoSelectAllEvent
import org.greenrobot.eventbus.Subscribe

class PrivateAlbumVideoFragment : AlbumTabFragment(0) {

    @Subscribe
    fun onEvent(event: AlbumNotifyVideoEvent) = onSelectMode()

    @Subscribe
    fun onEvent(event: AlbumNotifyVideoSelectAllEvent) = onSelectAll()
}
