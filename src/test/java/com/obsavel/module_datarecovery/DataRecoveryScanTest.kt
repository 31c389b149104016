/*
 * Covers scanning for deleted files: how the scan is reached and when it asks for all-files
 * access. It also covers what the worker finds on external storage and in MediaStore's trash,
 * where the scanning screen routes afterwards, and the unpaid cap on selection. Files are placed
 * on Robolectric's external storage, and trashed media come from TrashedMediaProvider. Each scan
 * runs as WorkManager work awaited with awaitWork, after which the worker's static lastResults and
 * folderGroups are read. routed then waits for the screen the scanning activity starts once the
 * result reaches it, and setUp resets WorkManager and the static selection state so tests stay
 * independent.
 */
package com.obsavel.module_datarecovery

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.common.mmkv.UserPref
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.utils.AppPermissionUtil
import com.obsavel.inshow.AppContext
import com.obsavel.inshow.home.ui.home.HomeActivity
import com.obsavel.inshow.startpage.ui.SplashActivity
import com.obsavel.module_datarecovery.recover.SelectionManager
import com.obsavel.module_datarecovery.scan.DataRecoveryScanWorker
import com.obsavel.module_datarecovery.scan.EmptyResultActivity
import com.obsavel.module_datarecovery.scan.FolderListActivity
import com.obsavel.module_datarecovery.scan.FolderListViewModel
import com.obsavel.module_datarecovery.scan.ScanningActivity
import com.obsavel.module_datarecovery.ui.DataRecoveryHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DataRecoveryScanTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppContext>()

    @Before
    fun setUp() {
        // Gives this test's application a fresh WorkManager.
        resetWorkManager()
        // The host lists its external storage as a device does; it answers whether the app may manage all of it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        SelectionManager.selectedIds.clear()
        // Cleared together with the selection, because a refused pick in an earlier test leaves it
        // set.
        SelectionManager.limitReached = false
        VipPref.googlePlaySub = false
    }

    private fun scan(type: String) = openRoute<ScanningActivity>("/datarecovery/scanning") { withString("key_scan_type", type) }

    /** The next screen [activity] starts; work results reach the screen through LiveData, so this waits for them. */
    private fun routed(activity: android.app.Activity): Intent {
        repeat(200) {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        error("no screen started")
    }

    /**
     * Writes 64 bytes (0 to 63) under dir, creating the parent folders first.
     */
    private fun place(path: String, dir: File = Environment.getExternalStorageDirectory()) = File(dir, path).apply {
        parentFile!!.mkdirs(); writeBytes(ByteArray(64) { it.toByte() })
    }

    @Test
    fun photoScanFromTheStartAsksForAllFilesAccessAndScansAgainOnReturn() {
        // Registered under the media authority, so the app's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(TrashedMediaProvider::class.java, "media")
        // One trashed file on disk in .RecycleBin; the provider adds a second under DCIM/Camera.
        place(".RecycleBin/beach.jpg")
        // The media permissions are granted, so only all-files access is missing.
        shadowOf(app).grantPermissions(*AppPermissionUtil.mediaPermissions(false).toTypedArray())
        // MODE_ERRORED for the manage-storage op makes the host report that the app is not the
        // storage manager.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        // A later launch, after the first run's guide: the launcher opens home.
        UserPref.getAppFirstRun = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Home is built from the intent the splash started.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // item5 opens the data recovery home, and its photo card then opens the scanning screen.
        home.binding.item5.performClick()
        val recovery = Robolectric.buildActivity(DataRecoveryHomeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        recovery.binding.cardPhoto.performClick()
        // The screen is only created, not started. The first scan and the settings request already
        // exist after create, and start and resume are driven later.
        val controller = Robolectric.buildActivity(ScanningActivity::class.java, shadowOf(recovery).nextStartedActivity).create()
        val screen = controller.get()

        // This host has not made the app the external storage manager: its settings page opens over the scan.
        assertFalse(Environment.isExternalStorageManager())
        val settings = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        // The first scan runs even without all-files access and is waited out before returning
        // from settings.
        val first = screen.workId!!
        awaitWork(app, first)

        // Back from the settings page: the scan runs again.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        // Resuming after the settings result starts a new scan with a new work id.
        controller.start().resume().visible()
        assertNotEquals(first, screen.workId)
        awaitWork(app, screen.workId!!)
        val groups = DataRecoveryScanWorker.folderGroups.associate { it.folderName to it.fileCount }
        // All counts both finds, 1 + 1 = 2: gone.jpg from the provider, filed under Camera, and
        // beach.jpg under .RecycleBin.
        assertEquals(mapOf("All" to 2, "Camera" to 1, ".RecycleBin" to 1), groups)
        val next = routed(screen)
        assertEquals(FolderListActivity::class.java.name, next.component!!.className)
        assertEquals("PHOTO", next.getStringExtra("key_scan_type"))
        // The scanning screen finishes after routing to the list.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun documentScanFindsADocument() {
        // A PDF and an MP3 in Downloads; a document scan must keep only the PDF.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        place("report.pdf", downloads)
        place("song.mp3", downloads)
        val screen = scan("DOCUMENT")
        // By default the host grants all-files access: no settings page.
        assertTrue(Environment.isExternalStorageManager())
        // Only an intent with an action could be the settings page, and none was started.
        assertNull(generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action != null })
        awaitWork(app, screen.workId!!)

        // single fails unless exactly one file was found, so the MP3 must have been left out.
        val found = DataRecoveryScanWorker.lastResults.single()
        assertEquals("report.pdf", found.fileName)
        assertEquals(RecoverableFile.TYPE_DOCUMENT, found.fileType)
    }

    @Test
    fun emptyScanReachesTheEmptyResultWithItsType() {
        // Nothing is placed and no provider is registered in this test, so the scan finds nothing.
        val screen = scan("VIDEO")
        awaitWork(app, screen.workId!!)

        val next = routed(screen)
        // An empty scan routes to the empty-result screen, which keeps the scan type.
        assertEquals(EmptyResultActivity::class.java.name, next.component!!.className)
        assertEquals("VIDEO", next.getStringExtra("key_scan_type"))
    }

    @Test
    fun stoppingAScanWithFindsOpensTheListWithTheScanType() {
        val screen = scan("VIDEO")
        // A nonzero count makes the stop count as a scan with finds.
        screen.scannedCount = 4
        screen.binding.tvCancel.performClick()
        // Cancel opens a confirm dialog, and its btn_stop ends the scan.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_stop).performClick()

        val next = routed(screen)
        assertEquals("VIDEO", next.getStringExtra("key_scan_type"))
        // The screen's scanning flag is off after the stop.
        assertFalse(screen.scanning)
    }

    @Test
    fun selectionStopsAtThreeForAnUnpaidUserAndAsksForTheVipSheet() {
        val files = (1..5).map {
            RecoverableFile(id = "f$it", fileType = "PHOTO", folderName = "A", originalPath = "/x/$it.jpg",
                fileName = "$it.jpg", fileSize = 1, mimeType = "image/jpeg", deleteTime = 0, source = "TRASH")
        }
        // The view model is used directly, with its checked list seeded with five files from
        // folder A.
        val model = FolderListViewModel()
        model._checkedFiles.value = files

        // Returns false because only three of the five could be selected.
        assertFalse(model.selectAllSelectableInFolder())
        assertEquals(setOf("f1", "f2", "f3"), SelectionManager.selectedIds)
        // The live count follows the static selection.
        assertEquals(3, model.selectedCountLive.value)
        assertFalse(SelectionManager.trySelect("f4"))
        // The refusal is what the list and detail screens turn into the VIP sheet.
        assertTrue(SelectionManager.limitReached)
        // An id that is already selected is accepted even at the cap.
        assertTrue(SelectionManager.trySelect("f1"))
    }
}
