/*
 * Serves the tests' pictures and videos from a list of rows kept in the companion object, so a
 * test can add rows while the provider instance registered under "media" reads them. addImage and
 * addVideo append a row with the next id and build its Uri under the Images or Video collection.
 * They also tell Robolectric's shadows what the resolver or the media retriever returns for that
 * Uri. query, delete, openFile and openTypedAssetFile all turn a Uri into rows through match, so
 * ids and the picture/video split agree across calls. The list outlives each provider instance, so
 * tests clear it before they start.
 */
package com.obsavel.module_galleryclean

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Size
import java.io.File

/** MediaStore for the tests: the pictures and videos a test adds, served under the "media" authority. */
class FakeMediaStore : ContentProvider() {
    /**
     * durationMs stays 0 for pictures. For videos it is the frame count times the step, so 12
     * frames 250 ms apart give 3000.
     */
    data class Row(val id: Long, val file: File, val video: Boolean, val durationMs: Long = 0)

    companion object {
        /**
         * Ids are the list size plus one at the time of adding, so after a clear they run 1, 2, 3.
         */
        val rows = mutableListOf<Row>()

        /** Adds a picture; its content is read through Robolectric's registered input streams. */
        fun addImage(file: File): Uri {
            val row = Row(rows.size + 1L, file, false)
            rows += row
            val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.id.toString())
            val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
            // The supplier opens a new stream on each read, so the same Uri can be read any number
            // of times.
            shadowOf(resolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return uri
        }

        /**
         * Adds a video written as motion JPEG of [frames] [stepMs] apart; the media retriever (which
         * decodes nothing here) serves those frames for its content Uri.
         */
        fun addVideo(file: File, frames: List<Bitmap>, stepMs: Long): Uri {
            val row = Row(rows.size + 1L, file, true, frames.size * stepMs)
            rows += row
            val uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.id.toString())
            val context = ApplicationProvider.getApplicationContext<Context>()
            // The retriever takes frame times in microseconds, hence the factor of 1000. With
            // stepMs 250, frame 2 sits at 500000 µs.
            frames.forEachIndexed { i, frame -> ShadowMediaMetadataRetriever.addFrame(context, uri, i * stepMs * 1000, frame) }
            // Robolectric's native runtime sets up its JNI constants on the first descriptor decode and
            // aborts when several threads do that first decode together: decode once here.
            context.contentResolver.loadThumbnail(uri, Size(256, 256), null).recycle()
            return uri
        }
    }

    override fun onCreate() = true

    /**
     * A Uri with a "video" path segment matches only video rows, and any other Uri matches only
     * pictures. A numeric last segment narrows the match to that id. A collection Uri, whose last
     * segment is not a number, gives null here and matches every row of its kind.
     */
    private fun match(uri: Uri): List<Row> {
        val video = uri.pathSegments.contains("video")
        val id = uri.lastPathSegment?.toLongOrNull()
        return rows.filter { it.video == video && (id == null || it.id == id) }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        // Without a projection the cursor carries only _ID.
        val cols = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        val cursor = MatrixCursor(cols)
        // Highest id first, and since DATE_ADDED also reports the id, the newest additions come
        // first.
        for (row in match(uri).sortedByDescending { it.id }) {
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. For a
            // motion-JPEG video, the stream starts with its first frame's JPEG.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            row.file.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
            cursor.addRow(cols.map {
                when (it) {
                    MediaStore.MediaColumns._ID -> row.id
                    MediaStore.MediaColumns.DATA -> row.file.path
                    MediaStore.MediaColumns.SIZE -> row.file.length()
                    MediaStore.MediaColumns.DISPLAY_NAME -> row.file.name
                    // DATE_ADDED repeats the id, so a row added later always counts as newer.
                    MediaStore.MediaColumns.DATE_ADDED -> row.id
                    MediaStore.MediaColumns.WIDTH -> bounds.outWidth
                    MediaStore.MediaColumns.HEIGHT -> bounds.outHeight
                    // Columns not listed here come back as null.
                    MediaStore.MediaColumns.DURATION -> row.durationMs
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        // With selection args, only the row whose file path equals the first arg is dropped. The
        // file on disk is not touched here.
        val gone = match(uri).filter { args == null || it.file.path == args[0] }
        rows.removeAll(gone)
        return gone.size
    }

    /**
     * single() needs the Uri to match exactly one row and throws for zero or several, so callers
     * must pass an item Uri.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(match(uri).single().file, ParcelFileDescriptor.MODE_READ_ONLY)

    /** A video's thumbnail: its first frame, the JPEG the motion-JPEG file starts with. */
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor =
        AssetFileDescriptor(openFile(uri, "r"), 0, AssetFileDescriptor.UNKNOWN_LENGTH)

    /**
     * Every Uri reports image/jpeg, including videos, whose files are JPEG frames.
     */
    override fun getType(uri: Uri): String = "image/jpeg"
    /**
     * Inserts add nothing and return null, and updates change no row.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
