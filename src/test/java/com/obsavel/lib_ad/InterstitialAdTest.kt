/*
 * Exercises the interstitial control used after a cleanup, and the app's foreground tracking,
 * under Robolectric, where the tests never load an ad. Each test first sets the ad and VIP
 * preferences, then drives the code. It reads the outcome from the listener callbacks and from the
 * analytics lines that ShadowLog captures under one tag. ShadowLog.clear before each step keeps
 * lines from earlier steps out of the check.
 */
package com.obsavel.lib_ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.inshow.AppContext
import com.obsavel.inshow.home.ui.memory.MemoryCleanActivity
import com.obsavel.lib_ad.homeinterstitialad.CleanResultAdControl
import com.obsavel.lib_ad.listener.AdInterstitialListener
import com.obsavel.lib_ad.splashad.AppOpenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The interstitials around a cleanup's result, and the foreground tracking the app starts. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppContext>()

    /**
     * Only the messages logged under the analytics tag are kept; the assertions below match them
     * by substring.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun cleanResultInterstitialIsAskedForOnlyBelowItsDailyCap() {
        // The user is not a subscriber, so the ad path is taken.
        VipPref.googlePlaySub = false
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Stays null until adClose runs, then holds its fullScreen argument.
        var closed: Boolean? = null
        val listener = object : AdInterstitialListener {
            override fun adClose(fullScreen: Boolean) { closed = fullScreen }
            override fun adShowing() {}
        }
        // Status 1 with a cap of 2, and the open date set to today's yyyyMMdd, so the stored count
        // of 1 counts as today's. Since 1 is below 2, a show is asked for.
        AdPref.cleanResultAdLimitStatus = 1
        AdPref.cleanResultAdLimitTimes = 2
        AdPref.cleanResultAdOpenDate = TimeUtil.getFormaurrentDate("yyyyMMdd")
        AdPref.cleanResultAdOpenTimes = 1
        ShadowLog.clear()
        // Below the cap the show is asked for; without fill it fails and the flow goes on.
        assertFalse(CleanResultAdControl.isAdmobShow(activity, listener, "key_from_rubbish_clean"))
        // adClose(false) was called, so even a failed show hands control back through the
        // listener.
        assertEquals(false, closed)
        assertTrue(events().any { it.contains("清理完成插屏展示失败总和") })

        // Today's count now equals the cap of 2, so no show is attempted.
        AdPref.cleanResultAdOpenTimes = 2
        ShadowLog.clear()
        closed = null
        assertFalse(CleanResultAdControl.isAdmobShow(activity, listener, "key_from_rubbish_clean"))
        // The listener is still closed with false, so the caller's flow goes on as it did below
        // the cap.
        assertEquals(false, closed)
        // The failure string checked above begins with this substring, so neither a show nor a
        // failed show was logged.
        assertFalse(events().any { it.contains("清理完成插屏展示") })

        // The preload check reads the limit's off value (-1), not today's count.
        assertTrue(CleanResultAdControl.canShowCleanAd())
        AdPref.cleanResultAdLimitTimes = -1
        // Only this value flips the result; count 2 at cap 2 above still gave true.
        assertFalse(CleanResultAdControl.canShowCleanAd())
    }

    @Test
    fun cleanupScreenPreloadsTheInterstitialsExceptForASubscriber() {
        // A cap of 0 is not the -1 off value, so the preload check still allows loading.
        AdPref.cleanResultAdLimitStatus = 1
        AdPref.cleanResultAdLimitTimes = 0
        val intent = Intent(app, MemoryCleanActivity::class.java).putExtra("key_from_type", "key_from_phone_booster")
        // Subscriber first: building the screen must start no interstitial load.
        VipPref.googlePlaySub = true
        ShadowLog.clear()
        Robolectric.buildActivity(MemoryCleanActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The load-start line checked below also contains this substring, so no load of either
        // kind was started.
        assertFalse(events().any { it.contains("插屏广告开始加载") })

        VipPref.googlePlaySub = false
        // The log is not cleared between the two builds; the subscriber's build left no matching
        // lines.
        Robolectric.buildActivity(MemoryCleanActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events().any { it.contains("首页插屏广告开始加载") })
        // With no fill under test, the clean-result interstitial's load fails and logs that
        // failure.
        assertTrue(events().any { it.contains("清理完成插屏广告加载失败") })
    }

    @Test
    fun appTracksWhenItGoesToTheBackground() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // A resumed activity counts as foreground.
        assertFalse(AppOpenManager.isBackground())
        // Stopping the only started activity puts the app in the background.
        controller.pause().stop()
        assertTrue(AppOpenManager.isBackground())
        controller.start().resume()
        assertFalse(AppOpenManager.isBackground())
    }
}
