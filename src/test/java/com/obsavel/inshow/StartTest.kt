/*
 * Drives the app's screens through Robolectric: the splash, guide and home launch path, deep links
 * in the launcher intent, the home tiles, storage permission requests, subscription restore and
 * the back-press dialog. open builds and records each activity, and idle advances the main looper
 * by five seconds. next clicks a view and returns the intent that click started. tearDown destroys
 * every recorded activity. The prefs persist across tests, so a test that sets an album password
 * clears it again.
 */
package com.obsavel.inshow

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.clean.master.duplicatephoto.security.boost.R
import androidx.work.WorkManager
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.mmkv.GuidePref
import com.obsavel.framework.common.mmkv.PrivateAlbumPref
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.lib_ad.splashad.SplashAdControl
import com.obsavel.framework.common.router.UnifiedDeepLinkRouter
import com.obsavel.framework.common.utils.AppPermissionUtil
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.framework.common.utils.storage.StoragePermissionBeanForHome
import com.obsavel.inshow.home.ui.home.HomeActivity
import com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupActivity
import com.obsavel.inshow.startpage.ui.SplashActivity
import com.obsavel.inshow.ui.guide.GuideStartActivity
import com.obsavel.inshow.ui.noad.NoAdActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every controller that open creates is kept here so tearDown can close it.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() = started.reversed().forEach { it.pause().stop().destroy() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        // Without an intent, an explicit one for cls is built; setup() carries the activity
        // through create, start and resume.
        val controller = Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()
        started += controller
        idle()
        return controller.get()
    }

    /** Runs the launcher's splash and returns the screen it opens next. */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Intent =
        shadowOf(open(SplashActivity::class.java, intent)).nextStartedActivity

    private fun next(activity: Activity, viewId: Int): Intent {
        activity.findViewById<android.view.View>(viewId).performClick()
        idle()
        // Returns null when the click started nothing, which callers handle with ?. or a null
        // check.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstLaunchGoesThroughTheGuideThenLaterLaunchesGoHome() {
        val guide = launch()
        assertEquals(GuideStartActivity::class.java.name, guide.component?.className)
        val noAd = next(open(GuideStartActivity::class.java, guide), R.id.buttonPrimary)
        assertEquals(NoAdActivity::class.java.name, noAd.component?.className)
        val home = next(open(NoAdActivity::class.java, noAd), R.id.rlAd)
        assertEquals(HomeActivity::class.java.name, home.component?.className)

        // The guide already finished earlier in this test, and a second launch now goes straight
        // home.
        assertEquals(HomeActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun workManagerStartsOnDemandFromTheApplication() {
        // Application start alone enqueues no work tagged "start".
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("start").get().isEmpty())
    }

    @Test
    fun splashAdIsAskedForUnlessSubscribedOrTheDailyCapIsReached() {
        // With the defaults, neither subscribed nor capped, the ad is wanted.
        assertTrue(SplashAdControl.isShowSplashAd())
        VipPref.googlePlaySub = true
        assertFalse(SplashAdControl.isShowSplashAd())
        VipPref.googlePlaySub = false
        // With a cap of 2, one recorded opening still allows the ad; the second reaches the cap
        // and blocks it.
        AdPref.openingAdvertLimitTimes = 2
        SplashAdControl.addOpenSplashAdTimes()
        assertTrue(SplashAdControl.isShowSplashAd())
        SplashAdControl.addOpenSplashAdTimes()
        assertFalse(SplashAdControl.isShowSplashAd())
    }

    @Test
    fun deepLinkInTheLauncherIntentReachesItsRoute() {
        // A local source plus the "Smartclean" deep link send the splash to
        // MemoryRegularCleanupActivity, with the flag and the link carried in the extras checked
        // below.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra(UnifiedDeepLinkRouter.EXTRA_SOURCE, UnifiedDeepLinkRouter.SOURCE_LOCAL)
            .putExtra(UnifiedDeepLinkRouter.EXTRA_DEEPLINK, "Smartclean")
        val reached = launch(intent)
        assertEquals(MemoryRegularCleanupActivity::class.java.name, reached.component?.className)
        assertTrue(reached.getBooleanExtra("key_is_from_local_push", false))
        assertEquals("Smartclean", reached.getStringExtra("key_local_push_deep_link"))
    }

    @Test
    fun eachHomeTileOpensAScreen() {
        // Media permissions are granted first so the tiles never stop at a permission prompt.
        shadowOf(app).grantPermissions(*AppPermissionUtil.mediaPermissions(false).toTypedArray())
        // The prefs outlive a test: the album starts with no password and its notice not yet seen.
        PrivateAlbumPref.setPrivate_album_pass("")
        GuidePref.setPrivateAlbumNotice(true)
        val home = open(HomeActivity::class.java)
        val screens = listOf(R.id.item1 to "PrivateAlbumNoticeActivity", R.id.item2 to "MemoryCleanActivity",
            R.id.item3 to "GalleryCheckActivity", R.id.item4 to "GalleryVideoCleanActivity", R.id.item5 to "DataRecoveryHomeActivity",
            R.id.item6 to "PermissionManagerActivity", R.id.item7 to "MemoryRegularCleanupActivity")
        for ((tile, screen) in screens) {
            // Simple class names are compared; a tile that starts nothing yields null and fails.
            assertEquals(screen, next(home, tile).component?.className?.substringAfterLast('.'))
        }
        // The album's screen is chosen at the tap: once a password is set, the login.
        PrivateAlbumPref.setPrivate_album_pass("1234")
        // The finally clears the password even when the assertion fails.
        try {
            assertEquals("AlbumLoginActivity", next(home, R.id.item1).component?.className?.substringAfterLast('.'))
        } finally {
            PrivateAlbumPref.setPrivate_album_pass("")
        }
    }

    @Test
    fun storagePermissionRefusedThenGrantedCallsTheListener() {
        val home = open(HomeActivity::class.java)
        val calls = mutableListOf<String>()
        // Posting the event to the open home makes it request storage permissions with the NEW
        // request code.
        EventBus.getDefault().post(StoragePermissionBeanForHome().apply {
            permissionListener = object : PermissionListener {
                override fun allow() { calls += "allow" }
                override fun refuse() { calls += "refuse" }
            }
        })
        assertEquals(home.REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE_NEW, shadowOf(home).lastRequestedPermission.requestCode)
        // A denial reaches the listener as refuse and leaves a rationale dialog showing.
        answerPermissionRequest(home, PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("refuse"), calls)

        // The rationale dialog asks again.
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        // The second request uses the AGAIN code, and granting it appends allow.
        assertEquals(home.REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE_AGAIN, shadowOf(home).lastRequestedPermission.requestCode)
        answerPermissionRequest(home, PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("refuse", "allow"), calls)
    }

    /** The system permission screen answers the pending request with [result] for every permission. */
    private fun answerPermissionRequest(activity: Activity, result: Int) {
        // The permission request shows up as an activity started for result; it is read together
        // with the names last requested.
        val request = shadowOf(activity).nextStartedActivityForResult
        val names = shadowOf(activity).lastRequestedPermission.requestedPermissions
        // Granting in the application first makes later permission checks agree with the answer; a
        // denial leaves them ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*names)
        // The reply carries the names and a same-sized array with result for each, in the extras a
        // permission result uses.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        idle()
    }

    @Test
    fun storageGrantedThroughAHomeTileOpensTheNextTileWithoutAsking() {
        val home = open(HomeActivity::class.java)
        // Without storage permission, item3 shows a dialog. Its positive button leads to the
        // request answered below, after which the tile's screen starts.
        home.findViewById<android.view.View>(R.id.item3).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        answerPermissionRequest(home, PackageManager.PERMISSION_GRANTED)
        assertTrue(shadowOf(home).nextStartedActivity != null)

        // The current dialog is remembered so the test can check that item4, with storage now
        // granted, shows no new one.
        val asked = ShadowDialog.getLatestDialog()
        assertTrue(next(home, R.id.item4) != null)
        assertTrue(asked === ShadowDialog.getLatestDialog())
    }

    @Test
    fun restoreOnHomeLaunchSetsTheSubscriptionOnlyForAnOwnedPurchase() {
        open(HomeActivity::class.java)
        assertFalse(VipPref.googlePlaySub)

        // One owned subs purchase is present when home opens the second time; the finally clears
        // it so no other test sees it.
        BillingClient.StandIn.setPurchases("subs", listOf(Purchase("""{"productId":"vip_month","purchaseToken":"t1"}""", "")))
        try {
            open(HomeActivity::class.java)
            assertTrue(VipPref.googlePlaySub)
        } finally {
            BillingClient.StandIn.setPurchases("subs", emptyList())
        }
        // The subscription ended: the next launch finds nothing to restore.
        open(HomeActivity::class.java)
        // Restore also turns the flag off once the purchase list is empty again.
        assertFalse(VipPref.googlePlaySub)
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val home = open(HomeActivity::class.java)
        // Back shows a MaterialDialog instead of finishing.
        home.onBackPressed()
        assertFalse(home.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Negative dismisses and keeps home open; positive on a second back press finishes it.
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        assertFalse(home.isFinishing)

        home.onBackPressed()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(home.isFinishing)
    }
}
