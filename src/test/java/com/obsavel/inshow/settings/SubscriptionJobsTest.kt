/*
 * Covers three subscription pieces that run outside the paywall. These are NoAdDialog's rules for
 * when it appears, SubscribeConfigsWorker fetching the subscription config from a local HTTP
 * server, and EnjoyPay's restore against the billing library's purchase list. The server, the
 * settings.base_url system property, the worker's static configRepository, the purchase list and
 * the AdPref values outlive a single test. For that reason, reset puts them all back after every
 * test.
 */
package com.obsavel.inshow.settings

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.work.*
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.android.billingclient.api.BillingClient
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.GsonUtils
import com.obsavel.framework.common.widget.dialog.NoAdDialog
import com.obsavel.inshow.settings.data.source.DefaultSettingsRepository
import com.obsavel.inshow.settings.data.source.remote.SettingsRemoteDataSource
import com.obsavel.inshow.settings.data.source.remote.SubscribeResponse
import com.obsavel.inshow.settings.ui.purchases.PurchasesActivity
import com.obsavel.inshow.settings.worker.SubscribeConfigsWorker
import com.obsavel.libenjoypay.EnjoyPay
import com.obsavel.libenjoypay.callback.IRestoreCallback
import com.obsavel.libenjoypay.data.EnjoyPayment
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {

    /**
     * Port 0 lets the system pick a free port, which serveConfig reads back from server.address
     * when it builds the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun reset() {
        server.stop(0)
        System.clearProperty("settings.base_url")
        SubscribeConfigsWorker.configRepository = null
        BillingClient.StandIn.setPurchases("subs", emptyList())
        AdPref.noAdsLastShowDate = 0L
        AdPref.noAdsRemain = false
    }

    /**
     * Null when no dialog exists or the latest one has been dismissed, so a closed dialog does not
     * count as shown.
     */
    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun noAdsDialogShowsOnTheFifthInterstitialOnceADayAndUpgradeOpensThePaywall() {
        // Sets the framework clock to the wall clock, so its idea of today agrees with the
        // System.currentTimeMillis values used below.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the framework's "today"
        val activity = Robolectric.setupActivity(AppCompatActivity::class.java)
        // Four interstitials are below the threshold; five reach it.
        AdPref.countInterstitialShowed = 4
        NoAdDialog.show(activity)
        assertNull(shownDialog())

        AdPref.countInterstitialShowed = 5
        NoAdDialog.show(activity)
        val dialog = shownDialog()!!
        dialog.findViewById<View>(R.id.actionUpgrade).performClick()
        // The upgrade button starts PurchasesActivity with vipFromType 10 and closes the dialog.
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PurchasesActivity::class.java.name, paywall.component!!.className)
        assertEquals(10, paywall.getIntExtra("vipFromType", -1))
        assertFalse(dialog.isShowing)
        // A second show on the same day stays hidden.
        NoAdDialog.show(activity)
        assertNull(shownDialog())

        // "Don't remind" holds for seven days.
        AdPref.noAdsRemain = true
        // With don't-remind set, a last show two days ago keeps the dialog hidden, and one eight
        // days ago lets it show again.
        AdPref.noAdsLastShowDate = System.currentTimeMillis() - 2 * 86_400_000L
        NoAdDialog.show(activity)
        assertNull(shownDialog())
        AdPref.noAdsLastShowDate = System.currentTimeMillis() - 8 * 86_400_000L
        NoAdDialog.show(activity)
        assertNotNull(shownDialog())
    }

    /**
     * Builds WorkerParameters by hand so the worker can be called directly. One single-thread
     * executor serves as both the background and the task executor. The progress and foreground
     * updaters throw if they are ever called. A fresh activity is the worker's context, and doWork
     * runs inside runBlocking.
     */
    private fun runConfigWorker(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        return runBlocking { SubscribeConfigsWorker(Robolectric.setupActivity(Activity::class.java), params).doWork() }
    }

    /**
     * Answers every request to the config path with the given status and body. It then starts the
     * server, points settings.base_url at it, and gives the worker a repository built on that URL.
     */
    private fun serveConfig(status: Int, body: String) {
        server.createContext("/subscribe/config") { exchange ->
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        System.setProperty("settings.base_url", "http://127.0.0.1:${server.address.port}/")
        SubscribeConfigsWorker.configRepository = DefaultSettingsRepository(SettingsRemoteDataSource)
    }

    @Test
    fun configWorkerReturnsTheSettingsServersConfigAsJson() {
        assertTrue(runConfigWorker() is ListenableWorker.Result.Failure) // no repository set

        serveConfig(200, """{"isShowtrial":1,"ordinaryYear":"vip_year_2","subscribe_config_status":1}""")
        // The worker returns the config as JSON under worker_extras, which is parsed back here
        // into SubscribeResponse.
        val json = (runConfigWorker() as ListenableWorker.Result.Success).outputData.getString("worker_extras")!!
        val config = GsonUtils.fromJson<SubscribeResponse>(json)
        assertEquals(listOf(1, 1), listOf(config.isShowtrial, config.subscribeConfigStatus))
        assertEquals("vip_year_2", config.ordinaryYear)
    }

    @Test
    fun payLibraryRestoreEndsUnpaidUnlessTheStoreHoldsAPurchase() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        // Starts a restore through EnjoyPay's BILLING channel and waits until either callback sets
        // the flag. It returns true on success and false on failure.
        fun restore(): Boolean {
            var restored: Boolean? = null
            EnjoyPay.startRestore(activity, EnjoyPayment.BILLING, object : IRestoreCallback {
                override fun onRestoreSucceed() { restored = true }
                override fun onRestoreFailed(status: Int?, message: String?) { restored = false }
            })
            idleUntil { restored != null }
            return restored!!
        }
        // With no purchase in the store, restore fails; once a vip_month purchase is stored, it
        // succeeds.
        assertFalse(restore())
        BillingClient.StandIn.setPurchases("subs", listOf(purchase("vip_month")))
        assertTrue(restore())
    }
}
