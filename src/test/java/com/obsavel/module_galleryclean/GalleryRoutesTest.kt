/*
 * Checks the gallery module's navigation: the ARouter path to the hub, the hub's similar-video
 * row, the optimise screen's screenshot scan and the video compress flow. It reuses the base
 * class's setup, so the test media store and the click guard are reset for each test. Intents are
 * read from the application's shadow or from an activity's shadow and checked by component class
 * name and extras. Where the flow goes on, the target activity is built from that intent.
 */
package com.obsavel.module_galleryclean

import android.content.Intent
import android.text.format.Formatter
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.module_galleryclean.ui.GalleryBurryCleanActivity
import com.obsavel.module_galleryclean.ui.GalleryCheckActivity
import com.obsavel.module_galleryclean.ui.GalleryOptimizeActivity
import com.obsavel.module_galleryclean.ui.GallerySimilarCleanActivity
import com.obsavel.module_galleryclean.ui.GalleryVideoCompressActivity
import com.obsavel.module_galleryclean.ui.GalleryVideoCompressResultActivity
import com.obsavel.module_galleryclean.ui.OptimizeClickListener
import com.obsavel.module_galleryclean.ui.VideoCompressClickListener
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class GalleryRoutesTest : GalleryCleanTestBase() {
    /**
     * Collects starts made through the application context, such as navigation with app.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun homeRouteOpensTheHubWhoseRowsOpenTheScreens() {
        // Navigating with the application context records the start on app's shadow, where
        // nextStarted picks it up.
        ARouter.getInstance().build("/gallery/check").navigation(app)
        val hubIntent = nextStarted()!!
        assertEquals(GalleryCheckActivity::class.java.name, hubIntent.component!!.className)
        val hub = Robolectric.buildActivity(GalleryCheckActivity::class.java, hubIntent).setup().get()
        // The similar-video row should open the similar list with the video type.
        hub.findViewById<android.view.View>(com.clean.master.duplicatephoto.security.boost.R.id.tv_check_similar_video).performClick()
        val similar = shadowOf(hub).nextStartedActivity
        assertEquals(GallerySimilarCleanActivity::class.java.name, similar.component!!.className)
        assertEquals(GallerySimilarCleanActivity.TYPE_SIMILAR_VIDEO, similar.getStringExtra(GallerySimilarCleanActivity.KEY_TYPE))
    }

    @Test
    fun optimizeScreenshotsScansThenOpensTheScreenshotList() {
        // Of the two pictures only the screenshot-named one is expected to count, which gives the
        // count of 1 below.
        FakeMediaStore.addImage(picture("Screenshot_1", 60, false))
        FakeMediaStore.addImage(picture("camera_1", 60, true))
        val activity = Robolectric.buildActivity(GalleryOptimizeActivity::class.java).setup().get()
        OptimizeClickListener(activity, 1).onClick(activity.binding.cvScreenshots)
        var opened: Intent? = null
        // The list may be started from the activity or from the application, so both queues are
        // polled. The first intent found is kept in opened.
        waitUntil("list opened") { (shadowOf(activity).nextStartedActivity ?: nextStarted())?.also { opened = it } != null }
        assertEquals(GalleryBurryCleanActivity::class.java.name, opened!!.component!!.className)
        // The list type travels as the string name of the image type.
        assertEquals("TYPE_PHOTO_SS", opened!!.getStringExtra(GalleryBurryCleanActivity.KEY_IMAGE_TYPE))
        assertEquals(activity.getString(com.clean.master.duplicatephoto.security.boost.R.string.gallery_photo_count, 1), activity.binding.tvScreenshotCount.text.toString())
    }

    @Test
    fun qualityChangesTheEstimateAndCompressShowsTheResult() {
        // 1000000 zero bytes; nothing in the test decodes them as video.
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(1_000_000)) }
        val intent = Intent(app, GalleryVideoCompressActivity::class.java).putExtra(GalleryVideoCompressActivity.KEY_VIDEO_PATH, video.path)
        val activity = Robolectric.buildActivity(GalleryVideoCompressActivity::class.java, intent).setup().get()
        val high = activity.binding.tvEstimateSize.text.toString()
        VideoCompressClickListener(activity, 3).onClick(activity.binding.clOption2)
        val low = activity.binding.tvEstimateSize.text.toString()
        assertNotEquals(high, low)
        // The lower option's estimate is 300000 bytes, three tenths of the 1000000-byte file.
        assertTrue(low.contains(Formatter.formatFileSize(activity, 300_000)))

        VideoCompressClickListener(activity, 0).onClick(activity.binding.flCompress)
        val resultIntent = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryVideoCompressResultActivity::class.java.name, resultIntent.component!!.className)
        // The chosen quality reaches the result screen in KEY_OPTION, which reads 2 here.
        assertEquals(2, resultIntent.getIntExtra(GalleryVideoCompressActivity.KEY_OPTION, -1))
        val result = Robolectric.buildActivity(GalleryVideoCompressResultActivity::class.java, resultIntent).setup().get()
        // outputFile is set once compression has finished in the background.
        waitUntil("compressed") { result.outputFile != null }
        assertTrue(result.outputFile!!.isFile)
    }
}
