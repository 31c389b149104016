/*
 * Serves home cleanup records by forwarding both inserts and full loads to the local data source;
 * the remote source passed in takes no part in either call.
 */
package com.obsavel.inshow.home.data.source

import com.obsavel.framework.common.data.entity.CleanupRecordEntity

/**
 * Home repository: cleanup records live in the local source.
 */
class DefaultHomeRepository(
    private val remoteDataSource: IHomeDataSource,
    private val localDataSource: IHomeDataSource,
) : IHomeRepository {
    override suspend fun insert(vararg records: CleanupRecordEntity?) = localDataSource.insert(*records)

    override suspend fun loadAll(): List<CleanupRecordEntity> = localDataSource.loadAll()
}
