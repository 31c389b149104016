/*
 * Keeps the history of recovered files in recovery_records, keyed by a caller-chosen recordId
 * string. Rows can be added singly or in bulk, removed, listed, filtered by fileType and counted;
 * every call suspends.
 */
package com.obsavel.framework.common.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity

/**
 * 文件恢复记录 (table recovery_records)
 */
@Dao
interface RecoveryRecordDao {
    /**
     * Inserting a record whose recordId already exists overwrites the old row, so one recordId
     * never has two rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(record: RecoveryRecordEntity)

    /**
     * The same replace rule applies to each row of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(records: List<RecoveryRecordEntity>)

    /**
     * Matches the row by recordId only.
     */
    @Delete
    suspend fun delete(record: RecoveryRecordEntity)

    @Query("DELETE FROM recovery_records WHERE recordId = :recordId")
    suspend fun deleteById(recordId: String)

    /** Newest recovery first. */
    @Query("SELECT * FROM recovery_records ORDER BY recoverTime DESC")
    suspend fun getAll(): List<RecoveryRecordEntity>

    /** fileType: PHOTO / VIDEO / DOCUMENT; newest recovery first. */
    @Query("SELECT * FROM recovery_records WHERE fileType = :fileType ORDER BY recoverTime DESC")
    suspend fun getByType(fileType: String): List<RecoveryRecordEntity>

    /**
     * Returns null when no row has that recordId.
     */
    @Query("SELECT * FROM recovery_records WHERE recordId = :recordId")
    suspend fun getById(recordId: String): RecoveryRecordEntity?

    @Query("SELECT COUNT(*) FROM recovery_records")
    suspend fun countAll(): Int?

    @Query("SELECT COUNT(*) FROM recovery_records WHERE fileType = :fileType")
    suspend fun countByType(fileType: String): Int?
}
