package com.obsavel.framework.common.widget

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.obsavel.framework.common.R
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.framework.common.utils.storage.StoragePermissionBeanForHome
import com.obsavel.framework.common.utils.storage.StoragePermissionUtils
import com.obsavel.framework.common.utils.storage.UsageStatsPermissionUtils
import com.obsavel.framework.common.widget.dialog.UseDataFolderDialog
import com.obsavel.framework.core.base.BaseApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FrameworkDialogsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val listener = object : PermissionListener {
        override fun allow() { calls += "allow" }
        override fun refuse() { calls += "refuse" }
    }

    private fun latest() = ShadowDialog.getLatestDialog() as MaterialDialog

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
        EventBus.getDefault().register(subscriber)
        StoragePermissionUtils.checkStoragePermission(activity, listener, 0, false)
        click(WhichButton.POSITIVE)
        EventBus.getDefault().unregister(subscriber)
        assertSame(listener, events.single().permissionListener)
        assertTrue(calls.isEmpty())

        StoragePermissionUtils.checkStoragePermission(activity, listener, 0, false)
        click(WhichButton.NEGATIVE)
        assertEquals(listOf("refuse"), calls)
        assertFalse(latest().isShowing)

        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        StoragePermissionUtils.checkStoragePermission(activity, listener, 0, false)
        assertEquals(listOf("refuse", "allow"), calls)
    }

    @Test
    fun afterARefusalTheReAskAndSettingsDialogsReport() {
        StoragePermissionUtils.checkStoragePermissionDialog(activity, listener, true)
        click(WhichButton.POSITIVE)
        StoragePermissionUtils.checkStoragePermissionSettingDialog(activity, listener)
        val message = latest().window!!.decorView.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()
        assertTrue(message.contains(activity.getString(R.string.my_app_name)))
        assertEquals(activity.getString(R.string.setting), latest().getActionButton(WhichButton.POSITIVE).text.toString())
        click(WhichButton.POSITIVE)
        StoragePermissionUtils.checkStoragePermissionSettingDialog(activity, listener)
        click(WhichButton.NEGATIVE)
        assertEquals(listOf("allow", "allow", "refuse"), calls)
    }

    @Test
    fun usageAccessDialogOpensSettingsOrRefusesOnCancel() {
        val appOps = activity.getSystemService(android.app.AppOpsManager::class.java)
        shadowOf(appOps).setMode(
            android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
            activity.packageName, android.app.AppOpsManager.MODE_IGNORED
        )
        UsageStatsPermissionUtils.getAppUsageStatsPermission(activity, listener)
        latest().cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("refuse"), calls)

        UsageStatsPermissionUtils.getAppUsageStatsPermission(activity, listener)
        latest().window!!.decorView.findViewById<android.view.View>(R.id.btnContinue).performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, opened.intent.action)
        assertEquals(UsageStatsPermissionUtils.REQUEST_USAGE_ACCESS, opened.requestCode)
        assertEquals(listOf("refuse"), calls)
    }
}
