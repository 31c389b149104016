/*
 * Tests the scheduled cleanup in two ways. First, MemoryScheduler enqueues and cancels the daily
 * request under TAG_REGULAR_CLEANUP. Second, RegularCleanupWorker, enqueued once on its own, stops
 * user apps and saves a record only while RegularCleanupPref.switchRegularCleanup is on. Before
 * every test, WorkManager is reset and reinitialized with a same-thread executor, so each test
 * starts with no work and every enqueue finishes before the call returns.
 */
package com.obsavel.inshow.home.ui.memory.regular

import com.obsavel.module_datarecovery.resetWorkManager
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obsavel.framework.common.mmkv.RegularCleanupPref
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class SmartCleanupTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Getters, so each use looks up the instances that setUp has just initialized.
     */
    private val workManager get() = WorkManager.getInstance(app)
    private val am get() = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Before
    fun setUp() {
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { it.run() }).build())
    }

    /**
     * Only ENQUEUED entries count, so cancelled or finished requests from earlier calls are
     * ignored.
     */
    private fun scheduled() = workManager.getWorkInfosByTag(MemoryScheduler.TAG_REGULAR_CLEANUP).get()
        .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun pickedTimeSchedulesOneDailyCleanupThatCancelStops() {
        // Two calls to reMemoryScheduled with different values must leave a single enqueued
        // request, so a new pick replaces the old one.
        MemoryScheduler.get().reMemoryScheduled(0, 7, 30)
        MemoryScheduler.get().reMemoryScheduled(0, 22, 5)
        assertEquals(1, scheduled().size)
        MemoryScheduler.get().cancelMemoryPrepare()
        assertTrue(scheduled().isEmpty())
    }

    /**
     * Enqueues a fresh one-time request for the worker and polls its WorkInfo up to 50 times, 50
     * ms apart, idling the main looper between polls. It returns the WorkInfo once the state is
     * finished, leaving the caller to check for success.
     */
    private fun runWorker(): WorkInfo {
        val request = OneTimeWorkRequestBuilder<RegularCleanupWorker>().build()
        workManager.enqueue(request)
        repeat(50) {
            val info = workManager.getWorkInfoById(request.id).get()
            if (info!!.state.isFinished) return info
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("the cleanup never finished")
    }

    @Test
    fun scheduledCleanupStopsUserAppsOnlyWhileTheSwitchIsOn() {
        // One installed user package gives the worker an app to stop.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })
        RegularCleanupPref.switchRegularCleanup = false
        // Setting the last cleanup time to 0 lets the later checks tell whether the worker updated
        // it.
        RegularCleanupPref.setTimeLastCleanupTime(0)
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
        // With the switch off, the worker still succeeds but stops nothing, leaves the time at 0
        // and saves no record.
        assertNull(shadowOf(am).backgroundPackage)
        assertEquals(0L, RegularCleanupPref.getTimeLastCleanupTime())
        // Records are read back through the Hilt entry point's homeRepository.
        val records = EntryPointAccessors.fromApplication(app, RegularCleanupEntryPoint::class.java).homeRepository()
        assertTrue(runBlocking { records.loadAll() }.isEmpty())

        RegularCleanupPref.switchRegularCleanup = true
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
        assertEquals("com.example.game", shadowOf(am).backgroundPackage)
        assertTrue(RegularCleanupPref.getTimeLastCleanupTime() > 0)
        // The single saved record carries the same time the worker stored in the preference.
        assertEquals(listOf(RegularCleanupPref.getTimeLastCleanupTime()), runBlocking { records.loadAll() }.map { it.time })
    }
}
