/*
 * Records and lists cleanup runs in cleanup_record; inserts come in batches and reads return every
 * row.
 */
package com.obsavel.framework.common.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsavel.framework.common.data.entity.CleanupRecordEntity

/**
 * 定时清理记录 (table cleanup_record)
 */
@Dao
interface CleanupRecordDao {
    /**
     * REPLACE overwrites a row with the same id, while an id of 0 gets a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg records: CleanupRecordEntity)

    /** Newest cleanup first. */
    @Query("SELECT * FROM cleanup_record ORDER BY time DESC")
    suspend fun loadAll(): List<CleanupRecordEntity>
}
