/*
 * Record storage for the private album; both methods default to doing nothing, so a source
 * overrides only what it keeps.
 */
package com.obsavel.moudule_privatealbum.data.source

import com.obsavel.framework.common.data.entity.PrivateAlbumInfo

/** Where the private album's records are kept; the album has no server, so only the local source keeps them. */
interface IPrivateAlbumDataSource {
    suspend fun insertAll(list: List<PrivateAlbumInfo>) {}

    suspend fun deleteList(list: List<PrivateAlbumInfo>) {}
}
