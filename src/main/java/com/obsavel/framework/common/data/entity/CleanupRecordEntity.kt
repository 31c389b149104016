package com.obsavel.framework.common.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 定时清理记录: 清理的时间和释放的大小
 */
@Entity(tableName = "cleanup_record")
data class CleanupRecordEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val time: Long,             // 清理时间(毫秒)
    val size: Long              // 释放的大小(字节)
)
