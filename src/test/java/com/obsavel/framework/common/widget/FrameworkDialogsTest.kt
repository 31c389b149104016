/*
 * Drives the framework's dialogs in one set-up AppCompatActivity and checks what each button
 * reports. Outcomes collect as strings in calls through a shared PermissionListener, so each test
 * asserts the order of allow and refuse. Dialogs are found through Robolectric's latest-dialog
 * record. Each click is followed by idling the main looper, so posted callbacks and dismissals run
 * before the asserts. EventBus subscribers, AppOps modes, granted permissions and the ad prefs are
 * set inside the tests to steer which branch each dialog takes.
 */
package com.obsavel.framework.common.widget

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.obsavel.framework.common.R
import com.obsavel.framework.common.animation.LoadingView
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.resultapi.UsageStatePermissionLauncher
import com.obsavel.framework.common.widget.dialog.NoAdDialog
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.framework.common.utils.storage.StoragePermissionBeanForHome
import com.obsavel.framework.common.utils.storage.StoragePermissionUtils
import com.obsavel.framework.common.utils.storage.UsageStatsPermissionUtils
import com.obsavel.framework.common.widget.dialog.UseDataFolderDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FrameworkDialogsTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own activity and an empty calls
     * list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val listener = object : PermissionListener {
        override fun allow() { calls += "allow" }
        override fun refuse() { calls += "refuse" }
    }

    /**
     * Throws if no dialog was shown or if the newest one is not a MaterialDialog.
     */
    private fun latest() = ShadowDialog.getLatestDialog() as MaterialDialog

    /**
     * Clicking alone is not enough: listener calls and dismissals are posted to the main thread
     * and only run once the looper is idled.
     */
    private fun click(button: WhichButton) {
        latest().getActionButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun useDataFolderContinueHandsOnThenCloses() {
        UseDataFolderDialog.show(activity) { calls += "continue" }
        val dialog = latest()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        assertEquals("Tap \"Use this folder\"", root.findViewById<TextView>(R.id.tapUseDataFolder).text.toString())
        // One click on the continue view must both hand control to the lambda and close the
        // dialog.
        root.findViewById<android.view.View>(R.id.actionContinue).performClick()
        assertEquals(listOf("continue"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun storageDialogAllowAsksTheScreenAndRefuseReportsBack() {
        val events = mutableListOf<StoragePermissionBeanForHome>()
        val subscriber = object {
            @Subscribe
            fun on(event: StoragePermissionBeanForHome) { events += event }
        }
        // The subscriber is registered before the check so it catches the event the positive
        // button posts, and unregistered right after so later posts skip it.
        EventBus.getDefault().register(subscriber)
        StoragePermissionUtils.checkStoragePermission(activity, listener, 0, false)
        click(WhichButton.POSITIVE)
        EventBus.getDefault().unregister(subscriber)
        // Positive hands the listener on inside the event instead of calling it, so calls stays
        // empty until a screen answers.
        assertSame(listener, events.single().permissionListener)
        assertTrue(calls.isEmpty())

        StoragePermissionUtils.checkStoragePermission(activity, listener, 0, false)
        click(WhichButton.NEGATIVE)
        assertEquals(listOf("refuse"), calls)
        assertFalse(latest().isShowing)

        // With both storage permissions held, the same check reports allow straight away, after
        // the earlier refuse.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        StoragePermissionUtils.checkStoragePermission(activity, listener, 0, false)
        assertEquals(listOf("refuse", "allow"), calls)
    }

    @Test
    fun afterARefusalTheReAskAndSettingsDialogsReport() {
        StoragePermissionUtils.checkStoragePermissionDialog(activity, listener, true)
        // The re-ask dialog's positive button reports the first allow.
        click(WhichButton.POSITIVE)
        StoragePermissionUtils.checkStoragePermissionSettingDialog(activity, listener)
        val message = latest().window!!.decorView.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()
        assertTrue(message.contains(activity.getString(R.string.my_app_name)))
        assertEquals(activity.getString(R.string.setting), latest().getActionButton(WhichButton.POSITIVE).text.toString())
        // Positive on the settings dialog reports allow as well, giving two in total.
        click(WhichButton.POSITIVE)
        assertEquals(listOf("allow", "allow"), calls)
    }

    @Test
    fun usageAccessDialogOpensSettingsOrRefusesOnCancel() {
        val appOps = activity.getSystemService(android.app.AppOpsManager::class.java)
        // MODE_IGNORED for GET_USAGE_STATS makes usage access count as not granted, so the dialog
        // is shown.
        shadowOf(appOps).setMode(
            android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
            activity.packageName, android.app.AppOpsManager.MODE_IGNORED
        )
        UsageStatsPermissionUtils.getAppUsageStatsPermission(activity, listener)
        // Here refuse is reported by cancelling the dialog, not by pressing a button.
        latest().cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("refuse"), calls)

        UsageStatsPermissionUtils.getAppUsageStatsPermission(activity, listener)
        latest().window!!.decorView.findViewById<android.view.View>(R.id.btnContinue).performClick()
        // Continue starts the usage access settings screen for a result with REQUEST_USAGE_ACCESS
        // but reports nothing, so calls still holds only the earlier refuse.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, opened.intent.action)
        assertEquals(UsageStatsPermissionUtils.REQUEST_USAGE_ACCESS, opened.requestCode)
        assertEquals(listOf("refuse"), calls)

        // Result API: back from the settings page, the listener is told allow.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // The launcher is built on the activity after create but before start, because Result API
        // launchers must be registered before the activity reaches STARTED.
        val launcher = UsageStatePermissionLauncher(controller.get())
        val host = controller.start().resume().get()
        UsageStatsPermissionUtils.getAppUsageStatsPermissionUseResultApi(host, launcher, listener)
        latest().window!!.decorView.findViewById<android.view.View>(R.id.btnContinue).performClick()
        val settings = shadowOf(host).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)
        // Delivering the settings result back to host is what reaches the listener; allow is
        // appended after the earlier refuse.
        shadowOf(host).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(listOf("refuse", "allow"), calls)
    }

    @Test
    fun noAdsDialogShowsOnceADayAtTheFifthInterstitialAndKeepsTheSevenDayChoice() {
        // Robolectric's clock starts on 1 January 1970, the "never shown" date.
        android.os.SystemClock.setCurrentTimeMillis(1_760_000_000_000L)
        // A count of four is below the threshold, so show creates no dialog at all.
        AdPref.countInterstitialShowed = 4
        NoAdDialog.show(activity)
        assertNull(ShadowDialog.getLatestDialog())
        // At exactly five the dialog appears, and its app-name text includes the app's name
        // string.
        AdPref.countInterstitialShowed = 5
        NoAdDialog.show(activity)
        val dialog = latest()
        val root = dialog.window!!.decorView
        assertTrue(root.findViewById<TextView>(R.id.txtAppName).text.contains(activity.getString(R.string.my_app_name)))
        // Ticking actionRemain before continue is what stores noAdsRemain as true.
        root.findViewById<android.widget.CheckBox>(R.id.actionRemain).isChecked = true
        root.findViewById<android.view.View>(R.id.actionContinue).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertTrue(AdPref.noAdsRemain)
        // A second show on the same day adds no dialog: the latest dialog is still the one that
        // was just closed.
        NoAdDialog.show(activity)
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun loadingViewShowsDoneWhenEnded() {
        // A fresh LoadingView has no background, and endAni is what sets one.
        val view = LoadingView(activity)
        assertNull(view.background)
        view.endAni()
        assertNotNull(view.background)
    }
}
