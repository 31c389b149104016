/*
 * Drives the ad code end to end under Robolectric against an in-process HTTP server on a free
 * loopback port, whose address reaches the ad code through a system property. The first test
 * follows a material request through loading, the preview's button, the store intent and the
 * install broadcast to the report request. The second checks that a cached picture shown by two
 * ads is recycled only after both are destroyed. The third checks that events the server refuses
 * stay in the report cache. Server threads put each request into a blocking queue, which the test
 * thread drains.
 */
package com.lornelio.ads

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.lornelio.ads.internal.core.GlobalConfig
import com.lornelio.ads.internal.util.CacheStore
import com.lornelio.ads.internal.util.TaskExecutors
import com.lornelio.ads.loader.NativeAdController
import com.obsavel.inshow.AppContext
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumMakeVideoNativeAd
import com.obsavel.moudule_privatealbum.ui.preview.ImagePreviewActivity
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The private album's "make video" cross-promotion, served by a local material server. */
@RunWith(RobolectricTestRunner::class)
class CrossPromotionTest {
    /**
     * A getter, so each use fetches the running test's application; the cast fails unless that
     * application is an AppContext.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AppContext>()
    /**
     * Port 0 lets the system pick a free port, read back later from server.address; only the tests
     * that register a context start the server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Each entry is the request path with its parsed JSON body, added on the server's handler
     * threads and polled by the test thread.
     */
    private val requests = LinkedBlockingQueue<Pair<String, JSONObject>>()

    @After
    fun reset() {
        // A delay of 0 closes the server at once, without waiting for exchanges in progress.
        server.stop(0)
        // Removes the override so no later test in the same JVM is pointed at this closed port.
        System.clearProperty("lornelio.ads.base_url")
    }

    /** Waits for the work queued on the cross-promotion worker, then for what it posted to the main thread. */
    private fun settle() {
        // The countdown is queued behind the work already on that executor, so await returns once
        // the worker reaches it; await has no timeout, so a stuck worker hangs the test.
        CountDownLatch(1).also { done -> TaskExecutors.getExecutor(1, "native").execute { done.countDown() } }.await()
        // Runs what the worker posted to the main looper, such as setting images on views.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each poll waits up to 10 s and returns null on timeout, which ends the sequence, so first
     * throws NoSuchElementException when no matching request arrives; requests that do not match
     * are taken off the queue and dropped.
     */
    private fun nextRequest(wanted: (Pair<String, JSONObject>) -> Boolean) =
        generateSequence { requests.poll(10, TimeUnit.SECONDS) }.first(wanted)

    @Test
    fun materialFromTheServerShowsMakeVideoAndAClickIsReportedWithTheInstall() {
        val material = """{"retCode":1,"nextStartId":8,"isAd":1,"adList":[{"id":7,"ad_name":"Video Maker",
            "pkg_name":"com.example.videomaker","ad_des":"Make videos","icon_url":"http://x/i.png",
            "pic_url":"http://x/p.png","ad_url":"http://x/vm"}]}"""
        // Material requests get the one-ad list above; every other path, such as the report, gets
        // a bare retCode of 1.
        server.createContext("/clientAd/") { ex ->
            requests.add(ex.requestURI.path to JSONObject(ex.requestBody.reader().readText()))
            val body = (if (ex.requestURI.path.endsWith("getAdMaterials.html")) material else """{"retCode":1}""").toByteArray()
            // The declared length is the byte count of the encoded body, which can differ from the
            // string's character count.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before any placement is created, because the preview below is what sends the first
        // request.
        System.setProperty("lornelio.ads.base_url", "http://127.0.0.1:${server.address.port}")
        // The placement's singleton outlives a test (the album's tests ask for it too).
        AdEnjoyadsPrivateAlbumMakeVideoNativeAd::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

        // The first preview asks for the ad; the next one, once it has loaded, offers "make video".
        // (The compress placement asks too when no earlier test has.)
        Robolectric.buildActivity(ImagePreviewActivity::class.java).setup()
        val (path, request) = nextRequest { it.second.optString("advertId") != "private_album_compress_video" }
        assertEquals("/clientAd/getAdMaterials.html", path)
        assertEquals("private_album_make_video", request.getString("advertId"))
        // The app id sent is the application's package name.
        assertEquals(app.packageName, request.getString("appId"))
        val holder = AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance()
        // Polls at most 100 times, 20 ms apart, for about 2 s; it does not fail by itself, and the
        // asserts that follow catch an ad that never loaded.
        repeat(100) { if (!holder.isLoaded) Thread.sleep(20) }
        val ad = holder.adCompressResultNative
        // The fields are compared as one list so a failure shows them all; ad_des and icon_url are
        // not checked.
        assertEquals(listOf(7, "Video Maker", "com.example.videomaker", "http://x/p.png", "http://x/vm"),
            listOf(ad.adId, ad.name, ad.packageName, ad.imageUrl, ad.adUrl))

        // The second preview is created after the ad has loaded, which is when the test expects
        // the button to show.
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java).setup().get()
        val makeVideo = preview.binding.bottomLayout.btnPreviewMakeVideo
        assertEquals(View.VISIBLE, makeVideo.visibility)
        makeVideo.performClick()
        // Robolectric records activities started through the application, so the store intent is
        // read back without anything being launched.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.videomaker", store.dataString)

        // The click waits in the report cache; the promoted app's install sends it with the install.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.videomaker")))
        // The package broadcast is delivered on the main looper, so it has to be idled before the
        // report can be sent.
        ShadowLooper.idleMainLooper()
        // Skips any further material requests, such as the second preview's.
        val (reportPath, report) = nextRequest { !it.first.endsWith("getAdMaterials.html") }
        assertEquals("/clientAd/reportAdData.html", reportPath)
        val events = JSONArray(report.getString("dataList"))
        // Exactly two events are expected, type 3 then type 4, in that order.
        assertEquals(listOf(3, 4), (0 until events.length()).map { events.getJSONObject(it).getInt("type") })
        assertTrue((0 until events.length()).all {
            events.getJSONObject(it).let { e -> e.getInt("adId") == 7 && e.getString("advertId") == "private_album_make_video" }
        })
    }

    @Test
    fun anAdThatSharesItsPictureWithAShownAdLeavesThePictureWhenDestroyed() {
        // The picture is put straight into the shared cache, so nothing is downloaded for this
        // URL.
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        GlobalConfig.bitmapCache["http://x/shared.png"] = picture
        // Two distinct ad objects with the same image URL, so both register as viewers of the one
        // cached bitmap.
        val (first, second) = List(2) { NativeAd().apply { imageUrl = "http://x/shared.png" } }
        val controller = NativeAdController()
        val views = List(2) { ImageView(app) }
        controller.showImages(1, views[0], first)
        controller.showImages(1, views[1], second)
        settle()

        controller.onDestroy(first)
        settle()
        // At this point the first ad is gone but the second still shows the picture, so the bitmap
        // must be neither recycled nor evicted.
        assertFalse("the second ad's view still draws it", picture.isRecycled)
        assertEquals(picture, GlobalConfig.bitmapCache["http://x/shared.png"])

        controller.onDestroy(second)
        settle()
        // Once the last viewer is destroyed, the bitmap is recycled and its cache entry removed.
        assertTrue(picture.isRecycled)
        assertFalse(GlobalConfig.bitmapCache.containsKey("http://x/shared.png"))
    }

    @Test
    fun eventsTheServerFailsToTakeStayCachedForTheNextStart() {
        server.createContext("/clientAd/") { ex ->
            requests.add(ex.requestURI.path to JSONObject(ex.requestBody.reader().readText()))
            // A length of -1 sends the 503 with no body; close then ends the exchange.
            ex.sendResponseHeaders(503, -1)
            ex.close()
        }
        server.start()
        System.setProperty("lornelio.ads.base_url", "http://127.0.0.1:${server.address.port}")
        val events = """[{"advertId":"private_album_make_video","adId":7,"time":5,"type":3}]"""
        // Seeds the cache as if an earlier start had saved these events.
        CacheStore.saveReportCache(app, events)

        NativeAdController().initReportAdsData()
        // The upload must carry the cached string unchanged as its dataList.
        assertEquals(events, nextRequest { true }.second.getString("dataList"))
        settle()
        // After the worker finishes handling the failed upload, the cache still holds the same
        // events.
        assertEquals(events, CacheStore.getReportCache(app))
    }
}
