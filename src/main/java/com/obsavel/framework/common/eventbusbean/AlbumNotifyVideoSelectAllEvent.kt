package com.obsavel.framework.common.eventbusbean

/** Posted by the private album's select button to its tab (see PrivateAlbumActivityClickListener). */
class AlbumNotifyVideoSelectAllEvent
