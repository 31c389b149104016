/*
 * Checks the home-screen widgets, the cleaning services behind them and the widget guide under
 * Robolectric. Each widget is created through the shadow AppWidgetManager and its RemoteViews are
 * inflated, so the test can read texts and progress values and click views as a launcher would.
 * Each tap's intent is then run through the splash to find the screen it finally opens. Services
 * are built directly, and waitFor idles the main looper until they stop themselves. Before every
 * test, storage is set to 75% in use.
 */
package com.obsavel.clean.appwidget

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.clean.appwidget.service.CacheCleanService
import com.obsavel.clean.appwidget.service.RubbishCleaner
import com.obsavel.clean.appwidget.service.RubbishScanListener
import com.obsavel.framework.common.AppConstant
import com.obsavel.framework.common.bean.FileInfoBean
import com.obsavel.framework.common.bean.FileListsInfoBean
import com.obsavel.framework.common.bean.FilesInfoBean
import com.obsavel.clean.appwidget.service.MemoryCleanService
import com.obsavel.clean.appwidget.ui.guide.AppWidgetGuideActivity
import com.obsavel.clean.appwidget.ui.guide.AppWidgetGuideManuallyActivity
import com.obsavel.framework.common.mmkv.RegularCleanupPref
import com.obsavel.framework.common.mmkv.RubbishCleanPref
import com.obsavel.inshow.home.ui.home.HomeActivity
import com.obsavel.inshow.home.ui.memory.MemoryCleanActivity
import com.obsavel.inshow.startpage.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppWidgetsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so it always shadows the current application's AppWidgetManager.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun storage() {
        // 64000 blocks of which 16000 are free: 75% of the storage in use.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 64000, 16000, 16000)
    }

    @Test
    fun storageWidgetShowsUseAndItsTapGoesThroughTheSplashToHome() {
        // createWidget returns the new widget's id, and getViewFor inflates that widget's current
        // views.
        val view = widgets.getViewFor(widgets.createWidget(CacheCleanAppWidget::class.java, R.layout.appwidget_cache_clean))
        assertEquals("75%", view.findViewById<TextView>(R.id.txtRubbish).text.toString())
        // The bar shows the same 75 as the text.
        assertEquals(75, view.findViewById<ProgressBar>(R.id.progressRubbish2).progress)

        view.findViewById<View>(R.id.actionClean).performClick()
        val opened = shadowOf(app).nextStartedActivity
        // A widget tap does not open the tool directly: it goes to the splash, with its origin in
        // two extras.
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("key_from_rubbish_clean", opened.getStringExtra("key_from_type"))
        assertEquals("key_from_app_widget_CACHE", opened.getStringExtra("key_is_from_app_widget"))
        // Rubbish clean's screen (/home/cacheClean) is not in this version: the route is lost and home opens.
        assertEquals(HomeActivity::class.java.name, throughSplash(opened).component!!.className)
    }

    @Test
    fun speedUpWidgetShowsRamInUseAndItsTapOpensTheBooster() {
        val am = app.getSystemService(ActivityManager::class.java)
        // 8,000,000,000 total bytes with 2,000,000,000 available: 6/8 = 75% in use, the same
        // figure the storage setup gives.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8_000_000_000; availMem = 2_000_000_000 })
        val view = widgets.getViewFor(widgets.createWidget(SpeedupAppWidget::class.java, R.layout.appwidget_speedup))
        assertEquals("75%", view.findViewById<TextView>(R.id.txtMemory).text.toString())
        assertEquals(75, view.findViewById<ProgressBar>(R.id.progressMemory1).progress)

        view.findViewById<View>(R.id.actionSpeedup).performClick()
        opensMemoryClean(throughSplash(shadowOf(app).nextStartedActivity), "key_from_phone_booster", "4x1加速")
    }

    @Test
    fun clockWidgetShowsTimeDateStorageAndOpensEachTool() {
        val view = widgets.getViewFor(widgets.createWidget(ClockAppWidget::class.java, R.layout.appwidget_clock))
        // Only the HH:mm shape is checked, because the time depends on when the test runs.
        assertTrue(Regex("\\d\\d:\\d\\d").matches(view.findViewById<TextView>(R.id.txtClockTime).text))
        assertTrue(view.findViewById<TextView>(R.id.txtClockDate).text.isNotEmpty())
        assertEquals("75%", view.findViewById<TextView>(R.id.txtRubbish).text.toString())

        // Each tap target is paired with the fromType its intent must carry; all four share the
        // "_all" widget marker.
        for ((target, fromType) in listOf(R.id.layoutBattery to "key_from_power_saving", R.id.layoutMemory to "key_from_phone_booster",
            R.id.layoutTemperature to "key_from_phone_cooler", R.id.layoutRubbish to "key_from_rubbish_clean")) {
            view.findViewById<View>(target).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(fromType, opened.getStringExtra("key_from_type"))
            assertEquals("key_from_app_widget_all", opened.getStringExtra("key_is_from_app_widget"))
            // Only the temperature tap is followed through the splash, into the memory screen in
            // cooler mode.
            if (target == R.id.layoutTemperature) opensMemoryClean(throughSplash(opened), fromType, "4x2降温")
        }
    }

    /** Runs the splash that a widget's tap opened and returns the screen it hands the tap on to. */
    private fun throughSplash(tap: Intent): Intent {
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        // Advances the main looper's clock by five seconds so that any delayed handoff posted by
        // the splash runs; if nothing was started, the next line returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return shadowOf(app).nextStartedActivity
    }

    /** The screen is MemoryCleanActivity in [fromType]'s mode, and it counts the tap as the widget's ([widgetEvent]). */
    private fun opensMemoryClean(screen: Intent, fromType: String, widgetEvent: String) {
        assertEquals(MemoryCleanActivity::class.java.name, screen.component!!.className)
        assertEquals(fromType, screen.getStringExtra("key_from_type"))
        // The screen must be built before it logs the widget event that the next line looks for.
        Robolectric.buildActivity(MemoryCleanActivity::class.java, screen).setup()
        // The event text must match exactly, including widgetEvent.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "event 桌面点击小组件$widgetEvent" })
    }

    @Test
    fun cacheCleanServiceDeletesTheJunkItFindsAndStops() {
        // The file in the app's cache directory counts as junk, while the photo under DCIM must
        // survive.
        val cached = File(app.cacheDir, "img/thumb.bin").apply { parentFile!!.mkdirs(); writeText("cache") }
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg").apply { parentFile!!.mkdirs(); writeText("keep") }

        val service = Robolectric.buildService(CacheCleanService::class.java).create().get()
        // The cleaning finishes asynchronously, so the test waits until the service stops itself.
        waitFor { shadowOf(service).isStoppedBySelf }

        assertFalse(cached.exists())
        assertTrue(photo.exists())
        // A finished run also stores the perfect state and a last-cleanup time.
        assertTrue(RubbishCleanPref.getRubbishPerfectState())
        assertTrue(RegularCleanupPref.getTimeLastCleanupTime() > 0)
    }

    @Test
    fun junkIsCachesTemporaryLogAndEmptyFilesOnly() {
        val storage = Environment.getExternalStorageDirectory()
        // The junk files are an external cache file, a .tmp file three folders deep, an upper-case
        // .LOG file and a zero-length file, so extension case and folder depth must not matter.
        val junk = listOf(File(app.externalCacheDir, "net.cache"), File(storage, "a/b/c.tmp"), File(storage, "app.LOG"), File(storage, "x/empty.dat"))
        // empty.dat is written empty; it is the only file that counts as junk because of its size.
        junk.forEach { it.parentFile!!.mkdirs(); it.writeText(if (it.name == "empty.dat") "" else "junk") }
        File(storage, "DCIM/photo.jpg").apply { parentFile!!.mkdirs(); writeText("keep") }

        val found = mutableListOf<String>()
        // runBlocking waits for the scan, so onFinish has filled found before the assertion runs.
        runBlocking {
            RubbishCleaner().scanRubbish(app, AppConstant.RUBBISH_LEVEL, object : RubbishScanListener {
                override fun onStart() {}
                override fun onScanning(path: String, size: Long) {}
                override fun onFileFound(info: FileInfoBean) {}
                override fun onCancel() {}
                override fun onFinish(rubbishList: FileListsInfoBean, memory: FilesInfoBean) {
                    // Results arrive in groups, which are flattened so that only the set of paths
                    // is compared.
                    rubbishList.filesList.forEach { group -> group.filesList.forEach { found += it.filePath } }
                }
            })
        }
        // Both lists are sorted so that the order of the scan does not matter.
        assertEquals(junk.map { it.absolutePath }.sorted(), found.sorted())
    }

    @Test
    fun memoryCleanServiceStopsOnlyUserAppsThenStopsItself() {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            // Installs a package flagged as a system app, which the service must not stop.
            packageName = "com.android.systemui"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.systemui"; flags = ApplicationInfo.FLAG_SYSTEM }
        })
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))

        val service = Robolectric.buildService(MemoryCleanService::class.java).create().get()
        waitFor { shadowOf(service).isStoppedBySelf }

        // The shadow keeps the package passed in the latest killBackgroundProcesses call, so the
        // app's own package must be the last one stopped.
        assertEquals(app.packageName, am.backgroundPackage)
    }

    @Test
    fun guideFromTheToolsPinsTheChosenWidget() {
        // Whether the launcher supports pinning decides which path the guide takes; here pin
        // requests are accepted.
        widgets.setRequestPinAppWidgetSupported(true)
        val guide = openGuide()
        guide.findViewById<View>(R.id.secondButton).performClick()

        // Exactly one SpeedupAppWidget must exist after the request.
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, SpeedupAppWidget::class.java)).size)
        // The toast appears later, so the test waits for it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.appwidget_add_requested), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun launcherWithoutPinningGetsTheFailureDialogLeadingToTheManualGuide() {
        widgets.setRequestPinAppWidgetSupported(false)
        val guide = openGuide()
        guide.findViewById<View>(R.id.firstButton).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's action closes the dialog and starts the manual guide from the guide
        // activity, which is why the test reads shadowOf(guide).
        dialog.findViewById<View>(R.id.actionMore).performClick()
        assertFalse(dialog.isShowing)
        val manual = shadowOf(guide).nextStartedActivity
        assertEquals(AppWidgetGuideManuallyActivity::class.java.name, manual.component!!.className)
        // Building the manual guide from that intent checks that it starts.
        Robolectric.buildActivity(AppWidgetGuideManuallyActivity::class.java, manual).setup()
    }

    private fun openGuide(): AppWidgetGuideActivity {
        // Opens the guide by its route, as the tools screen does, then builds the activity from
        // the intent that ARouter started.
        ARouter.getInstance().build("/appwidget/guide_page").withString("key_from_type_appwidget", "from_type_appwidget_tools").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val guide = Robolectric.buildActivity(AppWidgetGuideActivity::class.java, intent).setup().get()
        assertEquals("from_type_appwidget_tools", guide.fromType)
        return guide
    }

    private fun waitFor(done: () -> Boolean) {
        // Tries up to 200 rounds, 25 ms apart, which is about five seconds; each round idles the
        // main looper so posted work can run.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
