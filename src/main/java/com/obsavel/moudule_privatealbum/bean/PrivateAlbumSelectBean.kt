package com.obsavel.moudule_privatealbum.bean

/** Posted when a tab's selection changes. */
class PrivateAlbumSelectBean
