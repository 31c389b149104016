package com.obsavel.moudule_privatealbum.data.source

class DefaultPrivateAlbumRepository(
    private val remoteDataSource: IPrivateAlbumDataSource,
    private val localDataSource: IPrivateAlbumDataSource,
) : IPrivateAlbumRepository
