/*
 * Reads pictures or videos from MediaStore into ImageDetailInfo items, keeping only rows whose
 * file is still on disk, and deletes items from both MediaStore and disk. query and detailOf share
 * read, which fills each item from the fixed PROJECTION columns. It also offers per-picture
 * checks: a screenshot test by name, EXIF GPS reading, and a sharpness score from the Laplacian
 * variance that isBlurry compares with BLUR_THRESHOLD.
 */
package com.obsavel.module_galleryclean.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.lornelio.media.dedup.ImageSimilarityEngine
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.common.utils.ImageLocationUtils
import java.io.File

/** Reads the device's pictures and videos from MediaStore and deletes them. */
object GalleryMediaLoader {
    /** A picture whose Laplacian variance (at most 256 px) is below this is counted as blurry. */
    const val BLUR_THRESHOLD = 100.0

    /**
     * read fetches columns by position, so this order is fixed: 0 id, 1 path, 2 size, 3 name, 4
     * date added, 5 width, 6 height.
     */
    private val PROJECTION = arrayOf(
        MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT
    )

    /** Every picture (or video) in shared storage, newest first; files no longer on disk are left out. */
    fun query(context: Context, video: Boolean = false): MutableList<ImageDetailInfo> {
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The same Uri serves as both the query target and the base for each item's content Uri.
        return read(context, collection, collection, MediaStore.MediaColumns.DATE_ADDED + " DESC")
    }

    /** The item behind one content Uri of [query]'s collections, or null. */
    fun detailOf(context: Context, uri: Uri): ImageDetailInfo? {
        val collection = Uri.parse(uri.toString().substringBeforeLast('/'))
        return read(context, uri, collection, null).firstOrNull()
    }

    private fun read(context: Context, uri: Uri, collection: Uri, order: String?): MutableList<ImageDetailInfo> {
        val out = mutableListOf<ImageDetailInfo>()
        // A null cursor yields an empty list, and use closes the cursor even if a row throws.
        context.contentResolver.query(uri, PROJECTION, null, null, order)?.use { c ->
            while (c.moveToNext()) {
                // Rows with no path, or whose path is not an existing file, are skipped and never
                // reach the list.
                val path = c.getString(1) ?: continue
                if (!File(path).isFile) continue
                out += ImageDetailInfo().apply {
                    id = c.getInt(0)
                    // The content Uri is rebuilt from the collection and row id; delete prefers it
                    // over the path.
                    contentUri = ContentUris.withAppendedId(collection, c.getLong(0))
                    this.path = path
                    size = c.getLong(2)
                    name = c.getString(3)
                    addTime = c.getLong(4)
                    // Width and height are joined as text, so a 1920 by 1080 row gives
                    // "1920x1080".
                    resolution = "${c.getInt(5)}x${c.getInt(6)}"
                }
            }
        }
        return out
    }

    /** A screenshot by its file name or its folder ("Screenshots"), not by the rest of the path. */
    fun isScreenshot(info: ImageDetailInfo): Boolean {
        val file = File(info.path)
        // Only the file name and its direct parent folder are checked: /DCIM/Screenshots/a.png
        // matches, but /Screenshots/trip/a.png does not.
        return file.name.contains("screenshot", ignoreCase = true) ||
            file.parentFile?.name?.contains("screenshot", ignoreCase = true) == true
    }

    /** Fills lat/lng and answers true when the picture's EXIF carries a location. */
    fun readGps(info: ImageDetailInfo): Boolean {
        // Any exception, or a null result, leaves lat and lng untouched and returns false.
        val location = runCatching { ImageLocationUtils.getImageLocationInfo(info.path) }.getOrNull() ?: return false
        info.lat = location.first.toString()
        info.lng = location.second.toString()
        return true
    }

    /** Sharpness as the variance of the Laplacian of the grey picture, decoded at most 256 px wide. */
    fun sharpness(path: String): Double {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first decode only measures the image and reads no pixels.
        File(path).inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The sample doubles while half of the longer side at that sample is still at least 256: a
        // 4000 px side stops at sample 8, so it is decoded about 500 px across.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 256) sample *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sample }
        // A file that cannot be decoded scores 0.0, which isBlurry counts as blurry.
        val bmp = File(path).inputStream().use { BitmapFactory.decodeStream(it, null, opts) } ?: return 0.0
        val w = bmp.width
        val h = bmp.height
        // Border pixels have no full neighbourhood, so an image under 3 px on either side has no
        // interior and scores 0.
        if (w < 3 || h < 3) return 0.0
        // The count of interior pixels is taken as a Long so that the product of the two sides
        // cannot overflow Int.
        val n = (w - 2).toLong() * (h - 2)
        var sum = 0.0
        var sum2 = 0.0
        for (y in 1 until h - 1) for (x in 1 until w - 1) {
            // The Laplacian is four times the centre pixel minus its four direct neighbours; a
            // flat region gives 0.
            val lap = 4 * ImageSimilarityEngine.pixelAt(bmp, x, y) - ImageSimilarityEngine.pixelAt(bmp, x - 1, y) -
                ImageSimilarityEngine.pixelAt(bmp, x + 1, y) - ImageSimilarityEngine.pixelAt(bmp, x, y - 1) -
                ImageSimilarityEngine.pixelAt(bmp, x, y + 1)
            sum += lap
            sum2 += lap * lap
        }
        val mean = sum / n
        // The variance is the mean of the squares minus the square of the mean; an image of one
        // flat colour gives 0.
        return sum2 / n - mean * mean
    }

    fun isBlurry(info: ImageDetailInfo): Boolean = sharpness(info.path) < BLUR_THRESHOLD

    /** Removes the item from MediaStore and from disk; true when the file is gone. */
    fun delete(context: Context, info: ImageDetailInfo): Boolean {
        // Resolver errors are swallowed, so the file step below still runs and decides the result.
        runCatching {
            val uri = info.contentUri
            if (uri != null) {
                context.contentResolver.delete(uri, null, null)
            } else {
                // With no content Uri, the row is deleted by path in both the image and the video
                // collection.
                for (collection in arrayOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                    context.contentResolver.delete(collection, MediaStore.MediaColumns.DATA + "=?", arrayOf(info.path))
                }
            }
        }
        val file = File(info.path)
        // True when the file was already missing or was deleted now; false only when it is still
        // there.
        return !file.exists() || file.delete()
    }
}
