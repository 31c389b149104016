/*
 * Checks how UnifiedDeepLinkRouter maps deep link names, push sources and incoming intents to
 * ARouter routes. Before each test, every route under test is registered to lead to an empty probe
 * activity, so the started intent's component shows which route was reached. After the test, those
 * paths are removed from ARouter's static route table. The helpers route a link, idle the main
 * looper and return the next started activity. Analytics events are checked through the
 * FirebaseAnalytics log tag.
 */
package com.obsavel.framework.common.router

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.framework.common.mmkv.GuidePref
import com.obsavel.framework.common.mmkv.PrivateAlbumPref
import com.obsavel.framework.common.router.UnifiedDeepLinkRouter.EXTRA_DEEPLINK
import com.obsavel.framework.common.router.UnifiedDeepLinkRouter.EXTRA_SOURCE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * Empty activities that serve only as route targets; the class name in a started intent shows
 * which route it reached.
 */
class MainTarget : Activity()
class GalleryTarget : Activity()
class VideoCleanTarget : Activity()
class CacheCleanTarget : Activity()
class RecoveryTarget : Activity()
class AlbumNoticeTarget : Activity()
class AlbumLoginTarget : Activity()
class PasswordSetTarget : Activity()
class SpeedUpTarget : Activity()
class UninstallTarget : Activity()

@RunWith(RobolectricTestRunner::class)
class UnifiedDeepLinkRouterTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun registerRoutes() {
        // The app's start hands ARouter its route tables; the routes under test lead to probes.
        targets.forEach { (path, target) ->
            val group = path.split("/")[1]
            ARouter.getInstance().addRouteGroup {
                it[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, -1, Int.MIN_VALUE)
            }
        }
    }

    /** The routes stay in ARouter's static tables; the test's own targets are taken out again. */
    @After
    fun removeRoutes() {
        targets.keys.forEach { warehouse("routes").remove(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun warehouse(table: String) = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        .getDeclaredField(table).apply { isAccessible = true }.get(null) as MutableMap<String, Any>

    /**
     * Each route path is mapped to the probe activity it leads to.
     */
    private val targets = mapOf(
            "/mainpage//mainpage" to MainTarget::class.java, "/gallery/check" to GalleryTarget::class.java,
            "/gallery/video_clean" to VideoCleanTarget::class.java, "/home/cacheClean" to CacheCleanTarget::class.java,
            "/datarecovery/home" to RecoveryTarget::class.java, "/album/album_notice" to AlbumNoticeTarget::class.java,
            "/album/login" to AlbumLoginTarget::class.java, "/album/passwordset" to PasswordSetTarget::class.java,
            "/home/speedup" to SpeedUpTarget::class.java, "/home/uninstall" to UninstallTarget::class.java,
        )

    private fun started(): Intent {
        // Idling first lets any start posted to the main looper happen before the next started
        // activity is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity
    }

    private fun push(deeplink: String, source: String = UnifiedDeepLinkRouter.SOURCE_FIREBASE): Intent {
        // Every push carries content id c7, title "Title" and body "Body", which the extras
        // assertions check.
        UnifiedDeepLinkRouter.route(app, deeplink, source, "c7", "Title", "Body")
        return started()
    }

    @Test
    fun pushDeepLinksReachTheirRoutesWithPushExtras() {
        val gallery = push("PhotoClean")
        assertEquals(GalleryTarget::class.java.name, gallery.component!!.className)
        // NEW_TASK must be set because the start is made from the application context.
        assertTrue(gallery.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(gallery.getBooleanExtra("key_is_from_remote_push", false))
        assertEquals("c7", gallery.getStringExtra("key_local_push_content_id"))
        assertEquals("PhotoClean", gallery.getStringExtra("key_local_push_deep_link"))
        assertEquals("Title", gallery.getStringExtra("key_from_type_result_tip"))
        assertEquals("Body", gallery.getStringExtra(UnifiedDeepLinkRouter.EXTRA_MESSAGE_CONTENT))
        // Surrounding spaces, a different case and an underscore still lead to the gallery.
        assertEquals(GalleryTarget::class.java.name, push(" photo_clean ").component!!.className)
        assertEquals(VideoCleanTarget::class.java.name, push("video_clean").component!!.className)

        // A local source marks the intent as a local push, and only the time-based "_fu_time" link
        // adds the notification flag.
        val clean = push("Clean_fu", UnifiedDeepLinkRouter.SOURCE_LOCAL)
        assertEquals(CacheCleanTarget::class.java.name, clean.component!!.className)
        assertTrue(clean.getBooleanExtra("key_is_from_local_push", false))
        assertFalse(clean.hasExtra("key_is_from_notification"))
        assertTrue(push("PhotoClean_fu_time").getBooleanExtra("key_is_from_notification", false))

        val speed = push("SpeedUp")
        assertEquals(SpeedUpTarget::class.java.name, speed.component!!.className)
        assertEquals("key_from_phone_booster", speed.getStringExtra("key_from_type"))

        val tracked = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(tracked.any { it.startsWith("event 推送_深链_跳转成功") && it.contains("deeplink=SpeedUp") })
    }

    @Test
    fun restoreLinksStartTheirScanWithoutPushExtras() {
        val recovery = push("FileRestore")
        assertEquals(RecoveryTarget::class.java.name, recovery.component!!.className)
        assertEquals("DOCUMENT", recovery.getStringExtra("key_scan_type"))
        assertTrue(recovery.getBooleanExtra("key_auto_trigger_scan", false))
        // Restore links start their screen without the remote-push extras.
        assertFalse(recovery.hasExtra("key_is_from_remote_push"))
    }

    @Test
    fun privatePhotosOpensNoticeThenPasswordSetupThenLogin() {
        // With fresh prefs the notice opens first; with the notice off and no password, password
        // setup opens without a result-tip extra; with a password set, login opens.
        assertEquals(AlbumNoticeTarget::class.java.name, push("Privatephotos").component!!.className)
        GuidePref.setPrivateAlbumNotice(false)
        val setup = push("Privatephotos")
        assertEquals(PasswordSetTarget::class.java.name, setup.component!!.className)
        assertNull(setup.getStringExtra("key_from_type_result_tip"))
        PrivateAlbumPref.setPrivate_album_pass("1234")
        GuidePref.setPrivateAlbumNotice(true)
        assertEquals(AlbumLoginTarget::class.java.name, push("Privatephotos").component!!.className)
    }

    @Test
    fun widgetUnknownAndLostRoutesGoHome() {
        val widget = push("widget")
        assertEquals(MainTarget::class.java.name, widget.component!!.className)
        // The widget link goes home without the deep link extra.
        assertFalse(widget.hasExtra("key_local_push_deep_link"))
        assertEquals(MainTarget::class.java.name, push("clean").component!!.className)
        // "/home/cool_down" is made to have no route: the router falls back to the main page.
        warehouse("routes").remove("/home/cool_down")
        // The home group's index is removed too, so that the route cannot be loaded again.
        warehouse("groupsIndex").remove("home")
        UnifiedDeepLinkRouter.route(app, "Cooling", UnifiedDeepLinkRouter.SOURCE_GOOGLE)
        assertEquals(MainTarget::class.java.name, started().component!!.className)
        val tracked = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(tracked.any { it.startsWith("event 深链_跳转失败") && it.contains("deeplink=Cooling") })
    }

    @Test
    fun intentsFromNotificationsAndAppLinksAreRouted() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val local = Intent().putExtra(EXTRA_SOURCE, UnifiedDeepLinkRouter.SOURCE_LOCAL)
            .putExtra(EXTRA_DEEPLINK, "PhotoClean_fu_time")
            .putExtra(UnifiedDeepLinkRouter.EXTRA_TIME_PUSH_DAYS, 3)
        // The call returns true when it routed the intent, and the click event is logged with
        // days=3.
        assertTrue(UnifiedDeepLinkRouter.routeUnifiedIntent(activity, local))
        assertEquals(CacheCleanTarget::class.java.name, started().component!!.className)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("推送_时间型_点击") && it.msg.contains("days=3") })

        // The clickValue query wins over the path: the link names Uninstall but reaches the
        // gallery, and the empty target value is passed over.
        val appLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-links.example/open/Uninstall?target=&clickValue=PhotoClean"))
        assertTrue(UnifiedDeepLinkRouter.routeUnifiedIntent(activity, appLink))
        assertEquals(GalleryTarget::class.java.name, started().component!!.className)

        val pathOnly = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-links.example/open/Uninstall"))
        assertTrue(UnifiedDeepLinkRouter.routeUnifiedIntent(activity, pathOnly))
        assertEquals(UninstallTarget::class.java.name, started().component!!.className)

        // A link whose path is not under /open/ returns false and starts no activity.
        assertFalse(UnifiedDeepLinkRouter.routeUnifiedIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://app-links.example/HOME"))))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
