package com.obsavel.framework.common.data.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 文件恢复记录实体
 */
@Entity(tableName = "recovery_records")
@Parcelize
data class RecoveryRecordEntity(
    @PrimaryKey
    val recordId: String,      // 主键（唯一标识）
    val fileType: String,       // PHOTO / VIDEO / DOCUMENT
    val fileName: String,
    val originalPath: String,
    val fileSize: Long,
    val resolution: String? = null,
    val duration: Long? = null,
    val recoverTime: Long,
    val deleteTime: Long
) : Parcelable
