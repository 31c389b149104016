package com.obsavel.moudule_privatealbum.data.source.local

import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumDataSource

class PrivateAlbumLocalDataSource(private val privateAlbumInfoDao: PrivateAlbumInfoDao) : IPrivateAlbumDataSource
