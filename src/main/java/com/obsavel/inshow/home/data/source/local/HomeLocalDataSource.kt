/*
 * Passes home records straight through to the cleanup-record DAO. When every record given to
 * insert is null, the DAO is still called, with an empty array.
 */
package com.obsavel.inshow.home.data.source.local

import com.obsavel.framework.common.data.entity.CleanupRecordEntity
import com.obsavel.framework.common.data.source.local.CleanupRecordDao
import com.obsavel.inshow.home.data.source.IHomeDataSource

class HomeLocalDataSource(private val cleanupRecordDao: CleanupRecordDao) : IHomeDataSource {
    // Null entries are skipped; the table has no row for them.
    override suspend fun insert(vararg records: CleanupRecordEntity?) =
        cleanupRecordDao.insert(*records.filterNotNull().toTypedArray())

    /**
     * Returns whatever list the DAO yields, with no filtering or sorting here.
     */
    override suspend fun loadAll(): List<CleanupRecordEntity> = cleanupRecordDao.loadAll()
}
