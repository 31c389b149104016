/*
 * Declares the schema Room builds the app database from: three tables, one per listed entity, at
 * schema version 1 with no exported schema file, plus one accessor per table's DAO, with Uri
 * fields stored through UriConverter.
 */
package com.obsavel.framework.common.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obsavel.framework.common.data.entity.CleanupRecordEntity
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity

/**
 * The app's Room database. Built once by CommonModule.provideDatabase.
 */
@Database(
    entities = [PrivateAlbumInfo::class, RecoveryRecordEntity::class, CleanupRecordEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(UriConverter::class)
abstract class CleanMasterDatabase : RoomDatabase() {
    abstract fun privateAlbumInfoDao(): PrivateAlbumInfoDao

    abstract fun recoveryRecordDao(): RecoveryRecordDao

    abstract fun cleanupRecordDao(): CleanupRecordDao
}
