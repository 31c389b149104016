/*
 * Passes the private album records straight to the DAO.
 */
package com.obsavel.moudule_privatealbum.data.source.local

import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumDataSource

class PrivateAlbumLocalDataSource(private val dao: PrivateAlbumInfoDao) : IPrivateAlbumDataSource {
    override suspend fun insertAll(list: List<PrivateAlbumInfo>) {
        // The list is spread into the DAO's varargs insert.
        dao.insertAll(*list.toTypedArray())
    }

    override suspend fun deleteList(list: List<PrivateAlbumInfo>) {
        dao.deleteList(list)
    }
}
