/*
 * Exercises three utility objects under Robolectric: FileManagerUtil's file-type detection and
 * private-album folders, ImageLocationUtils' reading and removal of a photo's GPS tags, and
 * DeviceUtil's Android ID. Each test builds its own input in the app's storage or settings, so the
 * order the tests run in does not matter.
 */
package com.obsavel.framework.common.utils

import android.provider.Settings
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import com.obsavel.framework.core.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FrameworkUtilsTest {

    /**
     * The cast runs on every read and fails unless the test application is a BaseApplication.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    @Test
    fun fileTypesAndPrivateAlbumPaths() {
        assertEquals(FileManagerUtil.TYPE_AUDIO, FileManagerUtil.getFileType("/a/song.mp3"))
        // Upper-case "JPG" still maps to an image, so the extension check ignores case.
        assertEquals(FileManagerUtil.TYPE_IMAGE, FileManagerUtil.getFileType("/a/photo.JPG"))
        assertEquals(FileManagerUtil.TYPE_OTHER, FileManagerUtil.getFileType("/a/notes.pdf"))
        assertEquals(FileManagerUtil.TYPE_VIDEO, FileManagerUtil.getFileType("/a/clip.mp4"))
        // !! fails the test at once if the private album picture path comes back null.
        val pictures = FileManagerUtil.getPrivateAlbumPicturePath()!!
        assertTrue(pictures.startsWith(app.getExternalFilesDir("PrivateAlbum")!!.path) && pictures.endsWith("/picture/"))
        // The compress folder is the picture folder plus "compress/", so both paths end in a
        // slash.
        assertEquals(pictures + "compress/", FileManagerUtil.getPrivateAlbumPictureCompressPath())
        val own = File(app.filesDir, "x.tmp").apply { writeText("x") }
        assertTrue(FileManagerUtil.delete(own))
        assertFalse(own.exists())
    }

    @Test
    fun gpsIsReadAndStrippedFromAPhoto() {
        val photo = File(app.cacheDir, "gps.jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte())) }
        // ExifInterface writes the coordinates into the file, and the utility reads them back from
        // the same path.
        ExifInterface(photo.path).apply { setLatLong(-33.5, 151.25); saveAttributes() }
        val (lat, lng) = ImageLocationUtils.getImageLocationInfo(photo.path)!!
        assertEquals(-33.5, lat, 1e-4)
        assertEquals(151.25, lng, 1e-4)
        ImageLocationUtils.removeImageGpsMsg(photo.path)
        // After removal the same read returns null, not zero coordinates.
        assertNull(ImageLocationUtils.getImageLocationInfo(photo.path))
    }

    @Test
    fun androidIdComesFromSecureSettings() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", DeviceUtil.getAndroidId())
    }
}
