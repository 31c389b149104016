/*
 * Exercises MemoryCleanActivity in the three modes chosen by the key_from_type extra. The booster
 * lists installed non-system apps and stops the background processes of the selected ones. The
 * cooler reads the temperature from battery broadcasts. The power-saving mode asks for
 * confirmation before leaving on back. Apps are registered with the shadow package manager, and
 * stopped processes are read back from the shadow ActivityManager.
 */
package com.obsavel.inshow.home.ui.memory

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obsavel.framework.common.mmkv.MemoryCleanPref
import com.obsavel.inshow.home.data.entity.CleanAppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MemoryCleanActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use fetches the service again from the shared application context.
     */
    private val am get() = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Registers a package with the shadow package manager. System apps get FLAG_SYSTEM so the
     * booster can leave them out.
     */
    private fun install(pkg: String, system: Boolean = false) {
        val app = ApplicationInfo().apply {
            packageName = pkg
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
    }

    private fun launch(fromType: String) = Robolectric.buildActivity(
        MemoryCleanActivity::class.java,
        Intent(context, MemoryCleanActivity::class.java).putExtra("key_from_type", fromType)
    ).setup().get()

    /**
     * Polls up to 80 times, 100 ms apart (about eight seconds), until the recycler view has a
     * BaseQuickAdapter, then returns that adapter's data. The as? cast yields null while no
     * adapter is set. The returned items are the adapter's own objects, which the test later edits
     * directly.
     */
    @Suppress("UNCHECKED_CAST")
    private fun appsOf(activity: MemoryCleanActivity): List<CleanAppInfo> {
        repeat(80) {
            (activity.binding.recyclerView.adapter as? BaseQuickAdapter<CleanAppInfo, *>)?.let { return it.data }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("the app list never arrived")
    }

    @Test
    fun boosterListsUserAppsPreselectedAndCleanStopsTheirProcesses() {
        install("com.example.game")
        install("com.example.chat")
        install("com.vendor.launcher", system = true)
        val activity = launch("key_from_phone_booster")
        // Only the percent sign at the end is checked, not the number.
        assertTrue(activity.binding.tvPercent.text.endsWith("%"))

        val apps = appsOf(activity)
        // The system launcher package is absent, and both user apps are present in any order.
        assertEquals(setOf("com.example.game", "com.example.chat"), apps.map { it.appInfo.packageName }.toSet())
        assertTrue(apps.all { it.isSelect })
        assertEquals("2", activity.binding.tvAppCount.text.toString())

        // Deselecting on the item object rather than through the UI leaves only the game selected
        // for the clean.
        apps.first { it.appInfo.packageName == "com.example.chat" }.isSelect = false
        activity.binding.btnClean.performClick()
        // The shadow keeps the last package whose background processes were stopped: only the selected one.
        assertEquals("com.example.game", shadowOf(am).backgroundPackage)
        // After the clean, both the count and the result string carry 1, the number of apps that
        // were stopped.
        assertEquals("1", activity.binding.tvAppCount.text.toString())
        assertEquals(context.getString(com.clean.master.duplicatephoto.security.boost.R.string.memory_clean_result, 1),
            activity.binding.tvStatus.text.toString())
        // The clean also records the perfect state in MemoryCleanPref.
        assertTrue(MemoryCleanPref.isSpeedUpPerfectState)
    }

    @Test
    fun coolerShowsTheBatteryTemperatureWhileTheScreenIsOn() {
        // A sticky broadcast reaches a receiver as soon as it registers, so a reading is already
        // on screen at launch. The extra is in tenths of a degree: 372 shows as 37.2 ℃ with status
        // High.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 372))
        val activity = launch("key_from_phone_cooler")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("37.2 ℃", activity.binding.tvTemperature.text.toString())
        assertEquals("High", activity.binding.tvStatus.text.toString())

        // Ordinary broadcasts after launch update the reading; 301 shows as 30.1 ℃, and the status
        // moves from High to Normal.
        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 301))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("30.1 ℃", activity.binding.tvTemperature.text.toString())
        assertEquals("Normal", activity.binding.tvStatus.text.toString())

        // Readings while the screen is off are dropped.
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 450))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("30.1 ℃", activity.binding.tvTemperature.text.toString())
    }

    @Test
    fun backAsksWhetherToStopAndStopLeavesTheScreen() {
        val activity = launch("key_from_power_saving")
        // Back does not finish the screen right away; it shows a confirm dialog titled "Stop the
        // task?".
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        assertEquals("Stop the task?", dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
        // The negative button keeps the task running and the screen open.
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        assertTrue(!activity.isFinishing)

        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(activity.isFinishing)
    }
}
