/*
 * Robolectric tests that drive the ad entry points when the network has no fill and check what
 * callers see. An interstitial callback gets false and no cache entry is left. The recover button
 * still opens RecoveringActivity. A subscriber's preload causes no load events at all, while a
 * non-subscriber's ends in exactly one failure. The third test changes process-wide state,
 * VipPref.googlePlaySub and AdConfigure's global listener, and restores both in a finally block.
 * drainAdLoads is the sync point: it lets ad-executor work and main-looper posts finish before
 * each assertion.
 */
package com.sysalor.ad

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obsavel.framework.common.ad.preload
import com.obsavel.framework.common.ad.showInterstitialAd
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.inshow.AppContext
import com.obsavel.module_datarecovery.recover.RecoveringActivity
import com.obsavel.module_datarecovery.scan.FolderListActivity
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.NormalAdListener
import com.sysalor.ad.extensions.adExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mediation layer (AdExtKt -> AdManager/AdLoad -> Api) when the network has no fill. */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppContext>()

    @Test
    fun interstitialWithoutFillReportsNotShownAndCachesNothing() {
        var shown: Boolean? = null
        showInterstitialAd("homepage_ad") { shown = it }
        // This is asserted with no draining, so the false must reach the callback before
        // showInterstitialAd returns; a null here means the callback never ran or ran later.
        assertEquals(false, shown)
        var unknown: Boolean? = null
        showInterstitialAd("no_such_placement") { unknown = it }
        // A placement with no configuration gets the same false as an unfilled one.
        assertEquals(false, unknown)
        assertNull(AdManager.instance.getCache("homepage_ad"))
    }

    @Test
    fun recoverWithoutRewardedFillStillStartsRecovery() {
        val list = Robolectric.buildActivity(FolderListActivity::class.java,
            Intent(app, FolderListActivity::class.java).putExtra("key_scan_type", "PHOTO")).setup().get()
        list.binding.btnRecover.performClick()
        // Runs what the click posted to the main looper, so the next activity's start and finish()
        // are recorded before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(RecoveringActivity::class.java.name, next.component!!.className)
        assertEquals("PHOTO", next.getStringExtra("key_scan_type"))
        assertEquals(true, list.isFinishing)
    }

    /** The app's own entry (AdExtKt) -> AdManager/AdLoad -> Api -> AdMobLoader -> the ad SDK, which has no fill. */
    @Test
    fun subscriberGetsNoAdLoadAtAllAndUnpaidLoadEndsInNoFill() {
        val events = mutableListOf<String>()
        AdConfigure.instance.onGlobalListener = object : NormalAdListener() {
            override fun onAdLoaded(adBean: AdBean) { events += "loaded ${adBean.placement}" }
            override fun onAdLoadedFail(adBean: AdBean) { events += "failed ${adBean.advertiser} ${adBean.placement}" }
        }
        try {
            VipPref.googlePlaySub = true
            preload("cleanup_finished_ad")
            showInterstitialAd("cleanup_finished_ad", null)
            drainAdLoads()
            // After draining, no callback has fired: a subscriber's preload and show reach neither
            // onAdLoaded nor onAdLoadedFail.
            assertEquals(emptyList<String>(), events)

            VipPref.googlePlaySub = false
            preload("cleanup_finished_ad")
            drainAdLoads()
            // events must hold only this one failure, which also proves the subscriber phase added
            // nothing.
            assertEquals(listOf("failed admob cleanup_finished_ad"), events)
            assertNull(AdManager.instance.getCache("cleanup_finished_ad"))
            // The failed preload gave its load permit back, so the next load reaches the SDK too.
            var result: AdResult? = null
            AdLoad.load(app, "cleanup_finished_ad") { result = it }
            drainAdLoads()
            assertTrue(result is AdResult.FailAdResult)
            assertEquals("No fill.", result!!.msg)
        } finally {
            // Both are global, so they are reset even when an assertion fails.
            VipPref.googlePlaySub = false
            AdConfigure.instance.onGlobalListener = null
        }
    }

    private fun drainAdLoads() {
        // Waiting on an empty task waits out earlier loads only if adExecutor runs tasks in
        // submission order; the looper idle then delivers results the loads posted to the main
        // thread.
        adExecutor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
