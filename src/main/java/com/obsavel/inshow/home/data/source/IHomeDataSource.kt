/*
 * Default bodies let a source override only what it keeps: insert discards its records and loadAll
 * yields an empty list.
 */
package com.obsavel.inshow.home.data.source

import com.obsavel.framework.common.data.entity.CleanupRecordEntity

/**
 * One source of home data. Only the local source keeps cleanup records; the remote one keeps the
 * defaults.
 */
interface IHomeDataSource {
    suspend fun insert(vararg records: CleanupRecordEntity?) {}

    suspend fun loadAll(): List<CleanupRecordEntity> = emptyList()
}
