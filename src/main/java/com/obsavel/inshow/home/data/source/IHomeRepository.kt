/*
 * Suspending contract for saving cleanup records, null entries allowed, and reading every stored
 * record back.
 */
package com.obsavel.inshow.home.data.source

import com.obsavel.framework.common.data.entity.CleanupRecordEntity

interface IHomeRepository {
    suspend fun insert(vararg records: CleanupRecordEntity?)

    suspend fun loadAll(): List<CleanupRecordEntity>
}
