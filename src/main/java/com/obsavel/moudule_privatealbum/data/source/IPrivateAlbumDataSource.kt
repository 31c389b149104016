package com.obsavel.moudule_privatealbum.data.source

interface IPrivateAlbumDataSource
