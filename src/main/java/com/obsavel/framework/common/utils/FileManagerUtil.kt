/*
 * Collects file helpers: it sorts files into media types by extension, finds content URIs for
 * images and videos, builds app-specific storage paths, does small text and bitmap reads and
 * writes, and deletes files, going through the MediaStore when ScopeUtil says to. The path helpers
 * build on BaseApplication's external files directories. The album and watermark paths end with a
 * separator, so callers append bare file names. Text readers either join lines with no separator
 * or decode bytes with the default charset. Most failures are logged and turned into empty, null
 * or false results, though copyWatermark and convertStreamToString let IOException escape.
 */
package com.obsavel.framework.common.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.obsavel.framework.core.base.BaseApplication
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

object FileManagerUtil {

    /**
     * The four TYPE_ values are MIME wildcard patterns, and getFileType returns one of them.
     */
    const val TYPE_VIDEO = "video/*"

    const val TYPE_IMAGE = "image/*"

    const val TYPE_AUDIO = "audio/*"

    const val TYPE_OTHER = "*/*"

    private val privateAlbum = "PrivateAlbum"

    private val heifTemp = "heif_temp"

    private val webPTemp = "webp_temp"

    /**
     * Maps the numeric category from Tools to a MIME pattern: 1 is audio, 2 is image and 3 is
     * other, while 0 and any other value fall through to TYPE_VIDEO.
     */
    fun getFileType(filePath: String): String {
        when (Tools.getFileTypeFromName(filePath)) {
            1 -> return TYPE_AUDIO
            2 -> return TYPE_IMAGE
            3 -> return TYPE_OTHER
        }
        return TYPE_VIDEO
    }

    /**
     * Looks for a content URI in this order, stopping at the first that is not null: an existing
     * MediaStore row whose DATA equals the absolute path, then FileProvider.getUriForFile under
     * "<package>.fileprovider", then a new MediaStore row.
     */
    @SuppressLint("Range")
    private fun getImageContentUri(context: Context, imageFile: File?): Uri? {
        // A null file or an empty path gives null before any query is made.
        if (imageFile == null || TextUtils.isEmpty(imageFile.absolutePath)) {
            return null
        }
        val filePath = imageFile.absolutePath
        // Matches on the DATA column, which holds the absolute path; only the first matching row
        // is read.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null
        )
        var uri: Uri? = null
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                val baseUri =  "content://${MediaStore.Images.Media.EXTERNAL_CONTENT_URI.authority}/${MediaStore.Images.Media.EXTERNAL_CONTENT_URI.pathSegments.joinToString("/")}"
                val baseUri2 = Uri.parse(baseUri)
                val result = "${baseUri2.scheme}://${baseUri2.authority}/${baseUri2.pathSegments.joinToString("/")}"
                uri = Uri.withAppendedPath(
                    Uri.parse(result),
                    "" + id
                )
            }
            // The cursor is closed whether or not a row matched.
            cursor.close()
        }
        if (uri == null) {
            // Reached only when no MediaStore row matched; the authority has to match a provider
            // declared as <package>.fileprovider.
            uri = FileProvider.getUriForFile(context,PackageUtils.getPackageName() + ".fileprovider", imageFile)
        }
        if (uri == null) {
            if (!imageFile.exists()) {
                return null
            }
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, filePath)
            uri = context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
        return uri
    }

    /**
     * Same three-step lookup as getImageContentUri, run against the video collection instead of
     * images.
     */
    @SuppressLint("Range")
    private fun getVideoContentUri(context: Context, videoFile: File?): Uri? {
        if (videoFile == null || TextUtils.isEmpty(videoFile.absolutePath)) {
            return null
        }
        val filePath = videoFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media._ID), MediaStore.Video.Media.DATA + "=?",
            arrayOf(filePath), null
        )
        var uri: Uri? = null
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                val baseUri =
                    "content://${MediaStore.Video.Media.EXTERNAL_CONTENT_URI.authority}/${MediaStore.Video.Media.EXTERNAL_CONTENT_URI.pathSegments.joinToString("/")}"
                val baseUri2 = Uri.parse(baseUri)
                val result = "${baseUri2.scheme}://${baseUri2.authority}/${baseUri2.pathSegments.joinToString("/")}"
                uri = Uri.withAppendedPath(
                    Uri.parse(result),
                    "" + id
                )
            }
            cursor.close()
        }
        if (uri == null) {
            uri = FileProvider.getUriForFile(context,PackageUtils.getPackageName() + ".fileprovider", videoFile)
        }
        if (uri == null) {
            if (!videoFile.exists()) {
                return null
            }
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, filePath)
            uri =
                context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
        return uri
    }

    /**
     * Returns 0 for video, 1 for music, 2 for picture and 3 for anything else, checked in that
     * order, so a name that passes more than one Tools check gets the earliest code.
     */
    fun getFileTypeFromName(filename: String?): Int {
        if (Tools.isVideoType(filename)) return 0
        if (Tools.isMusicType(filename)) return 1
        return if (Tools.isPictrueType(filename)) 2 else 3
    }

    /**
     * Returns the path of the app's external Pictures directory with a trailing separator, so a
     * file name can be appended directly.
     */
    private fun getWaterMarkDir(): String {
        return StringBuilder().apply {
            append(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path+File.separator)
        }.toString()
    }

    @Throws(IOException::class)
    fun copyWatermark(context: Context): String {
        val spath = getWaterMarkDir()+"watermark.png"
        val saveFile = File(spath)
        // An existing copy is reused, and the asset is copied only when the file is missing.
        if (saveFile.isFile) return spath
        val f = File(getWaterMarkDir(), "watermark.png")
        var `in` = context.assets.open("watermark.png")
        val out = FileOutputStream(f)
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        val buffer = ByteArray(1024)
        var length = `in`.read(buffer)
        while (length != -1) {
            out.write(buffer, 0, length)
            length = `in`.read(buffer)
        }
        out.flush()
        `in`.close()
        out.close()
        return spath
    }

    @Throws(IOException::class)
    fun convertStreamToString(input: InputStream): String {
        // readLine strips line terminators and nothing adds them back, so "a\nb" becomes "ab";
        // closing the reader also closes the caller's stream.
        val reader = BufferedReader(InputStreamReader(input))
        val sb = StringBuilder()
        var line: String? = reader.readLine()
        while (line != null) {
            sb.append(line)
            line = reader.readLine()
        }
        reader.close()
        return sb.toString()
    }

    /**
     * Accepts only the 3gp and mp4 extensions, and a null or empty name returns false.
     */
    fun isVideoType(fileName: String?): Boolean {
        var fileName = fileName
        var isSucess = false
        if (fileName != null && fileName !== "") {
            fileName = fileName.lowercase(Locale.getDefault())
            val ext = FileUtil.getExtensionName(fileName)
            if (ext.equals("3gp", ignoreCase = true) || ext.equals("mp4", ignoreCase = true)) {
                isSucess = true
            }
        }
        return isSucess
    }

    /**
     * Recognises jpg, jpeg, png, bmp, heif, heic and gif, and a null or blank name returns false.
     */
    fun isPictureType(fileName: String?): Boolean {
        var isSucess = false
        var fileName = fileName
        if (fileName != null && !fileName.isBlank()) {
            fileName = fileName.lowercase(Locale.getDefault())
            val ext = FileUtil.getExtensionName(fileName)

            if (ext.equals("jpg", ignoreCase = true) || ext.equals(
                    "jpeg",
                    ignoreCase = true
                ) || ext.equals(
                    "png",
                    ignoreCase = true
                ) || ext.equals("bmp", ignoreCase = true) || ext.equals(
                    "heif",
                    ignoreCase = true
                ) || ext.equals("heic", ignoreCase = true) || ext.equals("gif", ignoreCase = true)
            ) {
                isSucess = true
            }
        }
        return isSucess
    }

    /**
     * 3gp is accepted both here and in isVideoType, so a caller that checks both decides the
     * category by which one it tests first.
     */
    fun isMusicType(fileName: String): Boolean {
        if (TextUtils.isEmpty(fileName)) return false
        val filePath = fileName.lowercase(Locale.getDefault())
        val ext = FileUtil.getExtensionName(filePath)
        return (ext.equals("mp3", ignoreCase = true) ||
                ext.equals("aac", ignoreCase = true) ||
                ext.equals("3ga", ignoreCase = true) ||
                ext.equals("m4a", ignoreCase = true) ||
                ext.equals("3gp", ignoreCase = true) ||
                ext.equals("wav", ignoreCase = true) ||
                ext.equals("ape", ignoreCase = true) ||
                ext.equals("flac", ignoreCase = true) ||
                ext.equals("ogg", ignoreCase = true) ||
                ext.equals("vqf", ignoreCase = true) ||
                ext.equals("mod", ignoreCase = true) ||
                ext.equals("aiff", ignoreCase = true) ||
                ext.equals("au", ignoreCase = true) ||
                ext.equals("wma", ignoreCase = true) ||
                ext.equals("ac3", ignoreCase = true) ||
                ext.equals("amr", ignoreCase = true))
    }

    /**
     * Collects the whole stream in 512-byte chunks and decodes it with the platform default
     * charset; an IOException is logged and gives null.
     */
    private fun readInStream(inStream: FileInputStream): String? {
        return try {
            val outStream = ByteArrayOutputStream()
            val buffer = ByteArray(512)
            var length: Int
            while (inStream.read(buffer).also { length = it } != -1) {
                outStream.write(buffer, 0, length)
            }
            outStream.close()
            inStream.close()
            outStream.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads a file from the app's private files directory. If opening fails, including a null name
     * caught by the !! check, the result is an empty string, while a failure during reading gives
     * null.
     */
    fun read(context: Context, fileName: String?): String? {
        return try {
            val inStream = context.openFileInput(fileName!!)
            readInStream(inStream)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 读取文件
     *
     * @param file
     * @return
     */
    fun readJsonFromFile(file: File?): String {
        if (file == null) return ""
        var json = ""
        try {
            // Goes through convertStreamToString, so line breaks are lost; an IOException leaves
            // json as the empty string.
            val inStream = FileInputStream(file)
            json = convertStreamToString(inStream)
            inStream.close()
        } catch (e: IOException) {
        }
        return json
    }

    /**
     * 保存bitmap
     *
     * @param filePath
     * @param quality
     */
    fun saveBitmapToSdCardPNG(bitmap: Bitmap?, filePath: String?, quality: Int): Boolean {
        if (filePath == null || bitmap == null) {
            return false
        }
        var b = false
        try {
            val out = FileOutputStream(filePath)
            // PNG is lossless, so compress ignores quality here, and the result is compress's own
            // success flag.
            b = bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return b
    }

    /**
     * Returns nothing; when nothing exists at path it creates the whole directory chain, and an
     * existing file or folder is left as it is.
     */
    fun isFileExists(path: String) {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
    }


    fun delete(file: File): Boolean {
        // A file that is already missing counts as deleted.
        if (!file.exists()) {
            return true
        }
        return if (ScopeUtil.isUseMediaAPI(file)) {
            val result = try {
                // A file with no content URI is treated as already gone and reports true.
                val uri = FileConversionUtil.getContentUri(BaseApplication.getInstance(), file) ?: return true
                BaseApplication.getInstance().contentResolver.delete(uri, null, null)
            } catch (e: SecurityException) {
                e.printStackTrace()
                -1
            }
            // Only a SecurityException counts as failure, so a delete count of 0 still returns
            // true.
            result != -1
        } else {
            // Outside the media path, the result of plain File.delete is returned.
            file.delete()
        }
    }

    fun getPrivateAlbumPicturePath(): String? {
        // Builds <external files>/PrivateAlbum/picture/, and the video path below uses the same
        // root with a video folder.
        return BaseApplication.getInstance().getExternalFilesDir(privateAlbum)?.path + File.separator + "picture" + File.separator
    }

    fun getPrivateAlbumVideoPath(): String? {
        return BaseApplication.getInstance().getExternalFilesDir(privateAlbum)?.path + File.separator + "video" + File.separator

    }

    fun getPrivateAlbumPictureCompressPath(): String? {
        // Nested under the picture path, which gives .../PrivateAlbum/picture/compress/.
        return getPrivateAlbumPicturePath() + "compress" + File.separator
    }

    fun getHeifTempDir(): String? {
        // Unlike the album paths, this one has no trailing separator, and it is null when
        // getExternalFilesDir returns null.
        return BaseApplication.getInstance().getExternalFilesDir(heifTemp)?.path
    }
}
