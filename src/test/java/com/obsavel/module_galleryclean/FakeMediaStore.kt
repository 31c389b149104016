package com.obsavel.module_galleryclean

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/** MediaStore for the tests: the pictures a test adds, served under the "media" authority. */
class FakeMediaStore : ContentProvider() {
    data class Row(val id: Long, val file: File, val video: Boolean)

    companion object {
        val rows = mutableListOf<Row>()

        /** Adds a picture; its content is read through Robolectric's registered input streams. */
        fun addImage(file: File): Uri {
            val row = Row(rows.size + 1L, file, false)
            rows += row
            val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.id.toString())
            val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
            shadowOf(resolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return uri
        }
    }

    override fun onCreate() = true

    private fun match(uri: Uri): List<Row> {
        val video = uri.pathSegments.contains("video")
        val id = uri.lastPathSegment?.toLongOrNull()
        return rows.filter { it.video == video && (id == null || it.id == id) }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val cols = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        val cursor = MatrixCursor(cols)
        for (row in match(uri).sortedByDescending { it.id }) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            row.file.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
            cursor.addRow(cols.map {
                when (it) {
                    MediaStore.MediaColumns._ID -> row.id
                    MediaStore.MediaColumns.DATA -> row.file.path
                    MediaStore.MediaColumns.SIZE -> row.file.length()
                    MediaStore.MediaColumns.DISPLAY_NAME -> row.file.name
                    MediaStore.MediaColumns.DATE_ADDED -> row.id
                    MediaStore.MediaColumns.WIDTH -> bounds.outWidth
                    MediaStore.MediaColumns.HEIGHT -> bounds.outHeight
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val gone = match(uri).filter { args == null || it.file.path == args[0] }
        rows.removeAll(gone)
        return gone.size
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(match(uri).single().file, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
