/*
 * Drives data recovery end to end under the app's own AppContext. Screens are opened by route as
 * the app opens them, recovery runs through a fresh WorkManager, and results are read from started
 * intents, the public Pictures directory and the record DAO from Hilt. Scan results and the
 * selection are static state (DataRecoveryScanWorker.lastResults and folderGroups,
 * SelectionManager.selectedIds), so each test seeds them before opening a screen, and setUp clears
 * the selection. awaitMain bridges background work and LiveData to the test by polling the main
 * looper. The last tests cover the unpaid limit of three picks and the VIP sheet it opens.
 */
package com.obsavel.module_datarecovery

import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.FolderGroup
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.inshow.AppContext
import com.obsavel.inshow.settings.pay.google.ProductStrategy
import com.obsavel.module_datarecovery.history.FilePreviewActivity
import com.obsavel.module_datarecovery.history.FilePreviewViewModel
import com.obsavel.module_datarecovery.history.HistoryActivity
import com.obsavel.module_datarecovery.recover.RecoveringActivity
import com.obsavel.module_datarecovery.recover.RecoveryResultActivity
import com.obsavel.module_datarecovery.recover.RecoveryWorker
import com.obsavel.module_datarecovery.recover.SelectionManager
import com.obsavel.module_datarecovery.recover.VipBottomSheetDialog
import com.obsavel.module_datarecovery.scan.DataRecoveryScanWorker
import com.obsavel.module_datarecovery.scan.FolderListActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Recovery, its history and the VIP sheet, reached by their routes under the app's AppContext. */
@RunWith(RobolectricTestRunner::class)
class DataRecoveryRecoverTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppContext>()
    /**
     * Looked up through the worker's Hilt entry point in this application, so the test seeds and
     * reads the DAO the recovery work is given.
     */
    private val dao get() = EntryPointAccessors.fromApplication(app, RecoveryWorker.DaoEntryPoint::class.java).recoveryRecordDao()

    @Before
    fun setUp() {
        // Each test's application needs its own WorkManager before any work is enqueued.
        resetWorkManager()
        VipPref.googlePlaySub = false
        // The selection is a static set and would otherwise keep picks from the previous test.
        SelectionManager.selectedIds.clear()
    }

    /**
     * Every found file is a 3-byte JPEG from the trash folder; files differ only by id, path and
     * type.
     */
    private fun found(id: String, path: String, type: String = "PHOTO") = RecoverableFile(id = id, fileType = type,
        folderName = "trash", originalPath = path, fileName = File(path).name, fileSize = 3, mimeType = "image/jpeg",
        deleteTime = 1_700_000_000_000, source = "TRASH")

    /**
     * By default a record points at a path under /gone, which does not exist, and has a delete
     * time of 0.
     */
    private fun record(id: String, type: String, time: Long, path: String = "/gone/$id") =
        RecoveryRecordEntity(recordId = id, fileType = type, fileName = File(path).name, originalPath = path,
            fileSize = 3, recoverTime = time, deleteTime = 0)

    /**
     * Polls up to 200 times. Each round idles 10 ms of looper time and sleeps 10 ms so background
     * threads can post their results. Returns the first non-null value, or throws after roughly
     * two seconds of sleeping.
     */
    private fun <T> awaitMain(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    @Test
    fun recoveringCopiesTheSelectedFilesRecordsThemAndCountsAMissingSourceAsFailed() {
        val trash = File(app.cacheDir, ".trash").apply { mkdirs() }
        val a = File(trash, "a.jpg").apply { writeText("aaa") }
        val b = File(trash, "b.jpg").apply { writeText("bbb") }
        // Four results: 1 and 2 are real files, 3 points at a missing path, and 4 repeats 1's path
        // but is never selected.
        DataRecoveryScanWorker.lastResults = listOf(found("1", a.path), found("2", b.path), found("3", "/gone/c.jpg"), found("4", a.path))
        // Three picks, the most an unpaid user may hold.
        listOf("1", "2", "3").forEach { SelectionManager.trySelect(it) }

        val screen = openRoute<RecoveringActivity>("/datarecovery/recovering") { withString("key_scan_type", "PHOTO") }
        // The recovering screen starts the result screen once the work is done, and that intent
        // carries the counts.
        val result = awaitMain { shadowOf(screen).nextStartedActivity }

        assertEquals(RecoveryResultActivity::class.java.name, result.component!!.className)
        // Two copies succeed (a and b), and the missing source of 3 is the one failure, reported
        // with the source-missing reason.
        assertEquals(2, result.getIntExtra("key_success_count", -1))
        assertEquals(1, result.getIntExtra("key_fail_count", -1))
        assertEquals(app.getString(R.string.dr_fail_source_missing), result.getStringExtra("key_fail_reason"))
        val recovered = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Recovered")
        // The copies are compared by content as a set, so their order and file names do not
        // matter.
        assertEquals(setOf("aaa", "bbb"), recovered.listFiles()!!.map { it.readText() }.toSet())
        val records = runBlocking { dao.getAll() }
        assertEquals(setOf("a.jpg", "b.jpg"), records.map { it.fileName }.toSet())
        // Each record's originalPath points at the copy in Recovered, not at the trash file it
        // came from.
        assertTrue(records.all { File(it.originalPath).parentFile == recovered })
    }

    @Test
    fun historyShowsNewestFirstAndFiltersByType() {
        runBlocking {
            // The recover times 10, 20 and 30 set the expected order.
            dao.insertAll(listOf(record("p1", "PHOTO", 10), record("v1", "VIDEO", 20), record("p2", "PHOTO", 30)))
        }
        val history = openRoute<HistoryActivity>("/datarecovery/history")
        val model = history.viewModel
        // Newest first: p2 (30), v1 (20), p1 (10). takeIf waits past any emission that is not yet
        // the full list.
        assertEquals(listOf("p2", "v1", "p1"), awaitMain { model.records.value?.takeIf { it.size == 3 } }.map { it.recordId })

        history.binding.tabPhotos.performClick()
        // The photo tab drops v1 and keeps the newest-first order.
        assertEquals(listOf("p2", "p1"), awaitMain { model.records.value?.takeIf { it.size == 2 } }.map { it.recordId })
        history.binding.tabFiles.performClick()
        // No record has the file type for this tab, so isEmpty turns true; takeIf waits for true
        // rather than accepting an early false.
        assertTrue(awaitMain { model.isEmpty.value?.takeIf { it } })
    }

    @Test
    fun previewDeleteRemovesTheFileAndItsRecord() {
        val file = File(app.filesDir, "kept.jpg").apply { writeText("x") }
        // The record points at a real file, so the delete has something to remove.
        runBlocking { dao.insert(record("r1", "PHOTO", 1, file.path)) }
        val preview = openRoute<FilePreviewActivity>("/datarecovery/file_preview") { withString("key_record_id", "r1") }
        // Waits until the preview has loaded its record before the delete is tapped.
        awaitMain { preview.viewModel.record.value }

        preview.binding.btnDelete.performClick()
        // btnDelete only opens a confirm dialog; the dialog's btn_delete performs the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(FilePreviewViewModel.DeleteResult.SUCCESS, awaitMain { preview.viewModel.deleteResult.value })
        assertTrue(preview.isFinishing)
        assertFalse(file.exists())
        assertNull(runBlocking { dao.getById("r1") })
    }

    /** The result list of [count] found photos, opened on its "All" folder. */
    private fun allFolderOf(count: Int): FolderListActivity {
        DataRecoveryScanWorker.lastResults = (1..count).map { found("$it", "/gone/$it.jpg") }
        DataRecoveryScanWorker.folderGroups = listOf(FolderGroup("All", count, emptyList()))
        val list = openRoute<FolderListActivity>("/datarecovery/result") { withString("key_scan_type", "PHOTO") }
        awaitMain { list.binding.rvFolders.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        return list
    }

    @Test
    fun aRefusedSelectAllWithoutRewardedFillSelectsInsteadOfStartingTheRecovery() {
        // Five photos, more than the three an unpaid user may select.
        val list = allFolderOf(5)
        list.binding.tvSelectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a rewarded ad to show, no screen is started and the list stays open.
        assertNull(shadowOf(list).nextStartedActivity)
        assertFalse(list.isFinishing)
        // Select-all took as many files as the limit allows: three of the five.
        assertEquals(3, SelectionManager.selectedIds.size)
    }

    @Test
    fun aFourthPickOfAnUnpaidUserOpensTheVipSheetWhoseSubscribeLeavesThemUnpaid() {
        val list = allFolderOf(4)
        (0..3).forEach { awaitMain { list.binding.rvFiles.findViewHolderForAdapterPosition(it) }.itemView.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        // The fourth pick was refused, so only the first three are held.
        assertEquals(setOf("1", "2", "3"), SelectionManager.selectedIds)
        // The refusal opened the VIP sheet in the list's fragment manager under the tag
        // vip_dialog.
        val sheet = list.supportFragmentManager.findFragmentByTag("vip_dialog") as VipBottomSheetDialog

        // Subscribe turns on paywall tracking and records the pending plan: the first product of
        // the pair ProductStrategy gives for quick_payment_vip_id.
        sheet.requireView().findViewById<View>(R.id.btnSubscribe).performClick()
        assertTrue(VipPref.dataRecoveryPaywallTrackingActive)
        assertEquals(ProductStrategy.getInstance().getProductPair("quick_payment_vip_id")!!.first, VipPref.dataRecoveryPendingPlan)
        // No purchase completes under test, so a second of looper time leaves the user unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(VipPref.googlePlaySub)

        // Not now dismisses the sheet and turns the tracking flag off again.
        sheet.requireView().findViewById<View>(R.id.tvNotNow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertFalse(VipPref.dataRecoveryPaywallTrackingActive)
    }
}
