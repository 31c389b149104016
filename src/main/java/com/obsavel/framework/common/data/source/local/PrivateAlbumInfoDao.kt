/*
 * Stores and reads the private album's media rows in private_album_info, keyed by id; every call
 * suspends.
 */
package com.obsavel.framework.common.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo

/**
 * 私密相册文件记录 (table private_album_info)
 */
@Dao
interface PrivateAlbumInfoDao {
    /** Replaces a row with the same id; returns the row ids in input order. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg imageDetail: PrivateAlbumInfo): Array<Long>

    @Delete
    suspend fun delete(imageDetail: PrivateAlbumInfo)

    @Query("DELETE FROM private_album_info WHERE id == :detailId")
    suspend fun deleteById(detailId: Int?)

    /**
     * Deletes each listed row by id in one call; an empty list deletes nothing.
     */
    @Delete
    suspend fun deleteList(users: List<PrivateAlbumInfo>)

    /**
     * No ORDER BY, so rows come back in whatever order SQLite returns.
     */
    @Query("SELECT * FROM private_album_info")
    suspend fun loadAll(): List<PrivateAlbumInfo>

    /** Newest first. */
    @Query("SELECT * FROM private_album_info WHERE mediatype IN (:mediaType) ORDER BY time_modified DESC")
    suspend fun loadByMediaType(mediaType: Int): List<PrivateAlbumInfo>
}
