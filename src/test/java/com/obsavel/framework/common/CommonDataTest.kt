/*
 * Checks two shared data helpers: a RecoverableFile must come out unchanged from an Intent written
 * to a Parcel and read back, and GsonUtils must write null fields unless asked to ignore them.
 */
package com.obsavel.framework.common

import android.content.Intent
import android.os.Parcel
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.common.utils.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonDataTest {

    @Test
    fun recoverableFilesCrossScreensInAnIntent() {
        val file = RecoverableFile(
            id = "7", fileType = RecoverableFile.TYPE_VIDEO, folderName = "DCIM", originalPath = "/sdcard/DCIM/a.mp4",
            fileName = "a.mp4", fileSize = 2048, mimeType = "video/mp4", deleteTime = 1700000000000,
            source = RecoverableFile.SOURCE_TRASH, duration = 3000
        )
        val sent = Intent().putParcelableArrayListExtra("files", arrayListOf(file))
        val parcel = Parcel.obtain()
        // Writing the whole Intent to a Parcel and reading it back sends the extras through real
        // parcelling, not an in-memory Bundle.
        sent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val received = Intent.CREATOR.createFromParcel(parcel)
        // The received extras need RecoverableFile's class loader to rebuild its objects.
        received.setExtrasClassLoader(RecoverableFile::class.java.classLoader)
        val files = received.getParcelableArrayListExtra("files", RecoverableFile::class.java)
        assertEquals(listOf(file), files)
        // recoverability is not passed to the constructor; with these fields it must come out as
        // RECOVERABILITY_MEDIUM.
        assertEquals(RecoverableFile.RECOVERABILITY_MEDIUM, files!![0].recoverability)
    }

    @Test
    fun gsonWritesNullsOnlyWhenAsked() {
        val bean = mapOf("name" to "x", "size" to null)
        assertTrue(GsonUtils.toJson(bean).contains("\"size\":null"))
        assertFalse(GsonUtils.toJson(bean, ignoreNulls = true).contains("size"))
        // The type argument makes the value 3 come back as an Int.
        assertEquals(3, GsonUtils.fromJson<Map<String, Int>>("{\"a\":3}")["a"])
    }
}
