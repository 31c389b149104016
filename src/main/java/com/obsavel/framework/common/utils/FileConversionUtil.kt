/*
 * Maps a file path to a MediaStore content uri by querying the external files table for a row
 * whose DATA column equals the absolute path.
 */
package com.obsavel.framework.common.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileConversionUtil {

    /**
     * The MediaStore uri of the file, found by its path; null when MediaStore has no row for it.
     */
    @JvmStatic
    fun getContentUri(context: Context, file: File): Uri? {
        val filesUri = MediaStore.Files.getContentUri("external")
        context.contentResolver.query(
            filesUri,
            arrayOf(MediaStore.Files.FileColumns._ID),
            MediaStore.Files.FileColumns.DATA + "=?",
            arrayOf(file.absolutePath),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Takes the first matching row and appends its _ID to the files collection uri;
                // for example, id 42 gives a uri ending in file/42.
                return ContentUris.withAppendedId(filesUri, cursor.getLong(0))
            }
        }
        return null
    }
}
