package com.obsavel.module_datarecovery

import android.content.Intent
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.module_datarecovery.recover.SelectionManager
import com.obsavel.module_datarecovery.scan.DataRecoveryScanWorker
import com.obsavel.module_datarecovery.scan.EmptyResultActivity
import com.obsavel.module_datarecovery.scan.FolderListViewModel
import com.obsavel.module_datarecovery.scan.ScanDialogClickListener
import com.obsavel.module_datarecovery.scan.ScanningActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DataRecoveryScanTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Before
    fun setUp() {
        startRouterAndWork(app)
        SelectionManager.selectedIds.clear()
        SelectionManager.limitReached = false
        VipPref.googlePlaySub = false
    }

    private fun scan(type: String) = Robolectric.buildActivity(ScanningActivity::class.java,
        Intent(app, ScanningActivity::class.java).putExtra("key_scan_type", type)).setup().get()

    /** The next screen a route opened (skipping the all-files-access settings page). */
    /** The next screen [activity] starts; work results reach the screen through LiveData, so this waits for them. */
    private fun routed(activity: android.app.Activity): Intent {
        repeat(200) {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        error("no screen started")
    }

    private fun place(path: String, dir: File = Environment.getExternalStorageDirectory()) = File(dir, path).apply {
        parentFile!!.mkdirs(); writeBytes(ByteArray(64) { it.toByte() })
    }

    @Test
    fun photoScanListsTrashAndMediaStoreFilesByFolder() {
        Robolectric.setupContentProvider(TrashedMediaProvider::class.java, "media")
        place(".RecycleBin/beach.jpg")
        val screen = scan("PHOTO")
        awaitWork(app, screen.workId!!)

        val groups = DataRecoveryScanWorker.folderGroups.associate { it.folderName to it.fileCount }
        assertEquals(mapOf("All" to 2, "Camera" to 1, ".RecycleBin" to 1), groups)
        val next = routed(screen)
        assertEquals("PHOTO", next.getStringExtra("key_scan_type"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun documentScanFindsADocument() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        place("report.pdf", downloads)
        place("song.mp3", downloads)
        val screen = scan("DOCUMENT")
        awaitWork(app, screen.workId!!)

        val found = DataRecoveryScanWorker.lastResults.single()
        assertEquals("report.pdf", found.fileName)
        assertEquals(RecoverableFile.TYPE_DOCUMENT, found.fileType)
    }

    @Test
    fun emptyScanReachesTheEmptyResultWithItsType() {
        val screen = scan("VIDEO")
        awaitWork(app, screen.workId!!)

        val next = routed(screen)
        assertEquals(EmptyResultActivity::class.java.name, next.component!!.className)
        assertEquals("VIDEO", next.getStringExtra("key_scan_type"))
    }

    @Test
    fun stoppingAScanWithFindsOpensTheListWithTheScanType() {
        val screen = scan("VIDEO")
        screen.scannedCount = 4
        val dialog = AlertDialog.Builder(screen).create()
        ScanDialogClickListener(0, dialog, screen).onClick(screen.binding.tvCancel)

        val next = routed(screen)
        assertEquals("VIDEO", next.getStringExtra("key_scan_type"))
        assertFalse(screen.scanning)
    }

    @Test
    fun selectionStopsAtThreeForAnUnpaidUserAndAsksForTheVipSheet() {
        val files = (1..5).map {
            RecoverableFile(id = "f$it", fileType = "PHOTO", folderName = "A", originalPath = "/x/$it.jpg",
                fileName = "$it.jpg", fileSize = 1, mimeType = "image/jpeg", deleteTime = 0, source = "TRASH")
        }
        val model = FolderListViewModel()
        model._checkedFiles.value = files

        assertFalse(model.selectAllSelectableInFolder())
        assertEquals(setOf("f1", "f2", "f3"), SelectionManager.selectedIds)
        assertEquals(3, model.selectedCountLive.value)
        assertFalse(SelectionManager.trySelect("f4"))
        // The refusal is what the list and detail screens turn into the VIP sheet.
        assertTrue(SelectionManager.limitReached)
        assertTrue(SelectionManager.trySelect("f1"))
    }
}
