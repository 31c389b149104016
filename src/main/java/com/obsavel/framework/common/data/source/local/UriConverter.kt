/*
 * Lets Room store Uri fields as TEXT and read them back, with null passing through unchanged both
 * ways.
 */
package com.obsavel.framework.common.data.source.local

import android.net.Uri
import androidx.room.TypeConverter

/**
 * Stores a Uri column as its string form.
 */
class UriConverter {
    @TypeConverter
    fun fromCreator(uri: Uri?): String? = uri?.toString()

    @TypeConverter
    fun toCreator(value: String?): Uri? = value?.let { Uri.parse(it) }
}
