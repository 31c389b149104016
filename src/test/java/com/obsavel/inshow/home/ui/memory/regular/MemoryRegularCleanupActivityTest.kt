/*
 * Checks how MemoryRegularCleanupActivity gates its two actions for a user whose googlePlaySub is
 * false. When VipPref.scheduledCleanupSwitch is on, both Start now and the schedule switch lead to
 * PurchasesActivity. Otherwise, Start now cleans and adds a record, and the switch asks for
 * storage access, then enqueues or cancels work tagged tag_regular_cleanup. Preferences are set
 * before each activity is built.
 */
package com.obsavel.inshow.home.ui.memory.regular

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.obsavel.framework.common.mmkv.RegularCleanupPref
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.inshow.settings.ui.purchases.PurchasesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class MemoryRegularCleanupActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Clicks the startup button, then drives the main looper for 50 steps of 200 ms virtual time,
     * about ten seconds in all, with short real sleeps in between. This lets the cleanup and the
     * record count settle before the caller checks them.
     */
    private fun startNow(): MemoryRegularCleanupActivity {
        VipPref.googlePlaySub = false
        val activity = Robolectric.buildActivity(MemoryRegularCleanupActivity::class.java).setup().get()
        activity.binding.startupButton.performClick()
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return activity
    }

    @Test
    fun unpaidUserWithTheScheduleSwitchOnGoesToThePaywall() {
        VipPref.scheduledCleanupSwitch = true
        val activity = startNow()
        // The paywall may be started from the activity or through the application context, so both
        // shadows are checked.
        val started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(PurchasesActivity::class.java.name, started?.component?.className)
        // Going to the paywall does not clean, so the record count stays at zero.
        assertEquals("Cleanups: 0", activity.binding.tvRecordCount.text.toString())
    }

    @Test
    fun withTheSwitchOffStartNowCleansAndARecordAppears() {
        VipPref.scheduledCleanupSwitch = false
        val activity = startNow()
        // No activity was started, and the single cleanup shows as one record.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Cleanups: 1", activity.binding.tvRecordCount.text.toString())
    }

    private fun openWithSwitch(scheduledSwitch: Boolean): MemoryRegularCleanupActivity {
        VipPref.googlePlaySub = false
        VipPref.scheduledCleanupSwitch = scheduledSwitch
        // The stored switch starts off, so any later on state can only come from the test's click.
        RegularCleanupPref.switchRegularCleanup = false
        return Robolectric.buildActivity(MemoryRegularCleanupActivity::class.java).setup().get()
    }

    @Test
    fun unpaidUserTappingTheScheduleSwitchGoesToThePaywall() {
        val activity = openWithSwitch(true)
        activity.binding.switchRegularCleanup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PurchasesActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // After the redirect, neither the stored switch nor the on-screen toggle may be on.
        assertEquals(false, RegularCleanupPref.switchRegularCleanup || activity.binding.switchRegularCleanup.isChecked)
    }

    @Test
    fun switchOnAfterTheStorageGrantSchedulesTheCleanupAndOffCancelsIt() {
        // Clears any WorkManager left by an earlier test so that initialize can run again. The
        // executor runs each task on the calling thread, so enqueue and cancel take effect before
        // the next line.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        // Lists the state of every request carrying the tag; each check expects exactly one entry.
        val scheduled = { WorkManager.getInstance(app).getWorkInfosByTag("tag_regular_cleanup").get().map { it.state } }
        val activity = openWithSwitch(false)
        activity.binding.switchRegularCleanup.performClick()
        // The rationale dialog's "allow" asks for media access, which the user grants.
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // The shadow grants the requested permissions, and the result is delivered by calling
        // onRequestPermissionsResult directly. Every entry is 0, which is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size))
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduled())
        // Turning the switch on also enables the time setting row.
        assertTrue(RegularCleanupPref.switchRegularCleanup && activity.binding.timeSettingItem.isEnabled)

        // Turning it off cancels the same request, which then shows as CANCELLED instead of
        // disappearing.
        activity.binding.switchRegularCleanup.performClick()
        assertEquals(listOf(WorkInfo.State.CANCELLED), scheduled())
        assertEquals(false, RegularCleanupPref.switchRegularCleanup)
        assertEquals(false, activity.binding.switchRegularCleanup.isChecked)
    }
}
