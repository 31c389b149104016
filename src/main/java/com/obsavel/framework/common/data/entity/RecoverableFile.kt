/*
 * Parcelable value describing one deleted file, carrying its type, source and recoverability as
 * plain strings rather than enums; recoverability defaults to the medium level.
 */
package com.obsavel.framework.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 可恢复文件实体
 */
@Parcelize
data class RecoverableFile(
    val id: String,
    val fileType: String,      // PHOTO / VIDEO / DOCUMENT
    val folderName: String,
    val thumbnailPath: String? = null,
    val originalPath: String,   // 原始路径
    val fileName: String,
    val fileSize: Long,
    val mimeType: String,
    val deleteTime: Long,
    val recoverability: String = RECOVERABILITY_MEDIUM,
    val source: String,         // MEDIASTORE / TRASH / CACHE
    val resolution: String? = null,
    val duration: Long? = null
) : Parcelable {
    /**
     * These are bare strings, so a value outside these sets still compiles and parcels without
     * error.
     */
    companion object {
        /**
         * Recoverability levels, stored as plain text.
         */
        const val RECOVERABILITY_HIGH = "HIGH"
        const val RECOVERABILITY_MEDIUM = "MEDIUM"
        const val RECOVERABILITY_LOW = "LOW"

        /**
         * Allowed values for fileType.
         */
        const val TYPE_PHOTO = "PHOTO"
        const val TYPE_VIDEO = "VIDEO"
        const val TYPE_DOCUMENT = "DOCUMENT"

        /**
         * Allowed values for source.
         */
        const val SOURCE_MEDIASTORE = "MEDIASTORE"
        const val SOURCE_TRASH = "TRASH"
        const val SOURCE_CACHE = "CACHE"
    }
}
