/*
 * Gives Hilt one database for the app's lifetime and hands out its three DAOs. Each DAO provider
 * just calls the matching accessor on that database, so all DAOs share its connection and
 * invalidation tracker.
 */
package com.obsavel.framework.common.di

import android.content.Context
import androidx.room.Room
import com.obsavel.framework.common.data.source.local.CleanMasterDatabase
import com.obsavel.framework.common.data.source.local.CleanupRecordDao
import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao
import com.obsavel.framework.common.data.source.local.RecoveryRecordDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the app database and its DAOs, one instance each for the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
object CommonModule {

    /**
     * The application context keeps the database from holding an Activity. Changing the file name
     * clean_master.db would open a different, empty database file.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): CleanMasterDatabase =
        Room.databaseBuilder(context, CleanMasterDatabase::class.java, "clean_master.db").build()

    /**
     * Named after the older ImageDetailInfo DAO; the private album now uses PrivateAlbumInfoDao.
     */
    @Provides
    @Singleton
    fun provideImageDetailInfoDao(database: CleanMasterDatabase): PrivateAlbumInfoDao =
        database.privateAlbumInfoDao()

    /**
     * Singleton here only caches the result, since the database's own getter already returns one
     * instance per database.
     */
    @Provides
    @Singleton
    fun provideRecoveryRecordDao(database: CleanMasterDatabase): RecoveryRecordDao =
        database.recoveryRecordDao()

    @Provides
    @Singleton
    fun provideCleanupRecordDao(database: CleanMasterDatabase): CleanupRecordDao =
        database.cleanupRecordDao()
}
