/*
 * Defines the Room data access contract for the private_album_info table, which stores
 * ImageDetailInfo rows. It covers batch insert, three kinds of delete (by entity, by list, by id),
 * and two reads: every row, or the rows of one media type. Each method takes a Kotlin Continuation
 * and returns Object, which is the Java form of a suspend function, so callers must run these
 * methods from coroutines.
 */
package com.obsavel.framework.common.data.source.local;

import android.database.sqlite.SQLiteException;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obsavel.framework.common.data.entity.ImageDetailInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ImageDetailInfoDao {
    /**
     * A row that collides with an existing key replaces the old row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(@NotNull ImageDetailInfo[] imageDetailInfo, @NotNull Continuation<? super Unit> continuation) throws SQLiteException;

    @Delete
    Object delete(@NotNull ImageDetailInfo imageDetailInfo, @NotNull Continuation<? super Unit> continuation) throws SQLiteException;

    @Delete
    Object deleteList(@NotNull List<ImageDetailInfo> imageDetailInfo, @NotNull Continuation<? super Unit> continuation) throws SQLiteException;

    /**
     * Deletes by the raw id value without needing a full entity.
     */
    @Query("DELETE FROM private_album_info WHERE id == :imageDetailId")
    Object deleteById(Integer imageDetailId,@NotNull Continuation<? super Unit> continuation) throws SQLiteException;

    @Query("SELECT * FROM private_album_info")
    Object loadAll(@NotNull Continuation<? super List<ImageDetailInfo>> continuation) throws SQLiteException;

    /**
     * Rows come back newest first, ordered by time_modified.
     */
    @Query("SELECT * FROM private_album_info WHERE mediatype IN (:mediaType) ORDER BY time_modified DESC")
    Object loadByMediaType(int mediaType,@NotNull Continuation<? super List<ImageDetailInfo>> continuation) throws SQLiteException;
}
