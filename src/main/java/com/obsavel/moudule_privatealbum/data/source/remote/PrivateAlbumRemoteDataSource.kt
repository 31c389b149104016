/*
 * A record source that keeps nothing, using only the no-op defaults.
 */
package com.obsavel.moudule_privatealbum.data.source.remote

import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumDataSource

object PrivateAlbumRemoteDataSource : IPrivateAlbumDataSource
