package com.obsavel.module_datarecovery

import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.utils.MyMmkv
import com.obsavel.inshow.settings.pay.google.ProductStrategy
import com.obsavel.module_datarecovery.history.FilePreviewViewModel
import com.obsavel.module_datarecovery.history.HistoryViewModel
import com.obsavel.module_datarecovery.recover.RecoveryWorker
import com.obsavel.module_datarecovery.recover.SelectionManager
import com.obsavel.module_datarecovery.recover.VipBottomSheetDialog
import com.obsavel.module_datarecovery.scan.DataRecoveryScanWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = RecoveryTestApp::class)
class DataRecoveryRecoverTest {
    private val app get() = ApplicationProvider.getApplicationContext<RecoveryTestApp>()
    private val dao by lazy { app.database.recoveryRecordDao() }

    @Before
    fun setUp() {
        startRouterAndWork(app)
        MyMmkv.init(app)
        VipPref.googlePlaySub = false
        SelectionManager.selectedIds.clear()
    }

    private fun found(id: String, path: String, type: String = "PHOTO") = RecoverableFile(id = id, fileType = type,
        folderName = "trash", originalPath = path, fileName = File(path).name, fileSize = 3, mimeType = "image/jpeg",
        deleteTime = 1_700_000_000_000, source = "TRASH")

    private fun record(id: String, type: String, time: Long, path: String = "/gone/$id") =
        RecoveryRecordEntity(recordId = id, fileType = type, fileName = File(path).name, originalPath = path,
            fileSize = 3, recoverTime = time, deleteTime = 0)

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
        DataRecoveryScanWorker.lastResults = listOf(found("1", a.path), found("2", b.path), found("3", "/gone/c.jpg"), found("4", a.path))
        listOf("1", "2", "3").forEach { SelectionManager.trySelect(it) }

        val request = OneTimeWorkRequestBuilder<RecoveryWorker>().build()
        WorkManager.getInstance(app).enqueueUniqueWork("data_recovery_work", ExistingWorkPolicy.REPLACE, request)
        val out = awaitWork(app, request.id).outputData

        assertEquals(2, out.getInt("success_count", -1))
        assertEquals(1, out.getInt("fail_count", -1))
        assertEquals(app.getString(R.string.dr_fail_source_missing), out.getString("fail_reason"))
        val recovered = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Recovered")
        assertEquals(setOf("aaa", "bbb"), recovered.listFiles()!!.map { it.readText() }.toSet())
        val records = runBlocking { dao.getAll() }
        assertEquals(setOf("a.jpg", "b.jpg"), records.map { it.fileName }.toSet())
        assertTrue(records.all { File(it.originalPath).parentFile == recovered })
    }

    @Test
    fun historyShowsNewestFirstAndFiltersByType() {
        runBlocking {
            dao.insertAll(listOf(record("p1", "PHOTO", 10), record("v1", "VIDEO", 20), record("p2", "PHOTO", 30)))
        }
        val model = HistoryViewModel(dao)
        model.loadRecords()
        assertEquals(listOf("p2", "v1", "p1"), awaitMain { model.records.value?.takeIf { it.size == 3 } }.map { it.recordId })

        model.setFilter("PHOTO")
        assertEquals(listOf("p2", "p1"), awaitMain { model.records.value?.takeIf { it.size == 2 } }.map { it.recordId })
        model.setFilter("DOCUMENT")
        assertTrue(awaitMain { model.isEmpty.value?.takeIf { it } })
    }

    @Test
    fun previewDeleteRemovesTheFileAndItsRecord() {
        val file = File(app.filesDir, "kept.jpg").apply { writeText("x") }
        val kept = record("r1", "PHOTO", 1, file.path)
        runBlocking { dao.insert(kept) }
        val model = FilePreviewViewModel(dao)

        model.deleteRecord(kept.recordId, kept.originalPath)
        assertEquals(FilePreviewViewModel.DeleteResult.SUCCESS, awaitMain { model.deleteResult.value })
        assertFalse(file.exists())
        assertNull(runBlocking { dao.getById("r1") })
    }

    @Test
    fun vipSheetSubscribeLeavesTheUserUnpaidAndNotNowCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = VipBottomSheetDialog()
        sheet.show(host.supportFragmentManager, "vip_dialog")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<View>(R.id.btnSubscribe).performClick()
        assertTrue(VipPref.dataRecoveryPaywallTrackingActive)
        assertEquals(ProductStrategy.getInstance().getProductPair("quick_payment_vip_id")!!.first, VipPref.dataRecoveryPendingPlan)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(VipPref.googlePlaySub)

        sheet.requireView().findViewById<View>(R.id.tvNotNow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertFalse(VipPref.dataRecoveryPaywallTrackingActive)
    }
}
