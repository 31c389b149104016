/*
 * Robolectric tests for the gallery clean screens, with native graphics so JPEG encoding, decoding
 * and drawing run for real. The base class writes generated pictures and motion-JPEG clips into
 * the app's files directory, and the tests register them in FakeMediaStore, installed as the
 * "media" content provider. Each test starts an activity, then waits by idling the main looper and
 * polling, because scanning and deleting run off the main thread. Confirmations go through the
 * latest MaterialDialog's positive button. The cases cover similar photo and video groups, smart
 * select, deleting from the preview, closing an engine during an embed, removing GPS data, the
 * blurry list and plain deletion.
 */
package com.obsavel.module_galleryclean

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.clean.master.duplicatephoto.security.boost.R
import com.lornelio.media.dedup.ImageSimilarityEngine
import com.lornelio.media.dedup.VideoSimilarityEngine
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.ImageLocationUtils
import com.obsavel.module_galleryclean.ui.BurryCleanClickListener
import com.obsavel.module_galleryclean.ui.GalleryBurryCleanActivity
import com.obsavel.module_galleryclean.ui.GallerySimilarCleanActivity
import com.obsavel.module_galleryclean.ui.GallerySimilarPreviewActivity
import com.obsavel.module_galleryclean.ui.SimilarPreviewClickListener
import com.obsavel.module_galleryclean.ui.MediaAndItemClickListener
import com.obsavel.module_galleryclean.ui.SimilarCleanClickListener
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
open class GalleryCleanTestBase {
    protected val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the directory is made on first use, inside the test application's files directory.
     */
    private val dir by lazy { File(app.filesDir, "DCIM").apply { mkdirs() } }

    @Before
    fun setUp() {
        // The rows outlive a test, so each test starts with an empty store.
        FakeMediaStore.rows.clear()
        // Resets the static lastClickTime by reflection, so state left by an earlier test's clicks
        // does not carry into this one.
        ClickCheckUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // "media" is the authority of MediaStore URIs, so queries such as the engines' MediaStore
        // queries reach this provider.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
    }

    /** Two colour halves (left/right or top/bottom) with a checker of [cell] px over it, [blur] downscale factor. */
    fun picture(name: String, side: Int, vertical: Boolean, cell: Int = 8, blur: Int = 1): File {
        // Example: side 240 with blur 8 is drawn at 240 px, shrunk to 30 px and enlarged back,
        // which smears the 8 px checker.
        val out = pattern(side, vertical, cell, blur)
        return File(dir, "$name.jpg").apply { outputStream().use { out.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    }

    /** A 3 s clip of 12 frames 250 ms apart whose checker changes size, written as motion JPEG. */
    fun video(name: String, vertical: Boolean): Pair<File, List<Bitmap>> {
        // The cell size cycles 6, 7, 8, 6 and so on over the 12 frames of 96 px.
        val frames = List(12) { pattern(96, vertical, 6 + it % 3, 1) }
        val file = File(dir, "$name.mp4")
        // The JPEG frames are written back to back with no container; the frames themselves are
        // returned too, for FakeMediaStore.addVideo.
        file.outputStream().use { out -> frames.forEach { it.compress(Bitmap.CompressFormat.JPEG, 90, out) } }
        return file to frames
    }

    private fun pattern(side: Int, vertical: Boolean, cell: Int, blur: Int): Bitmap {
        val bmp = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val paint = Paint()
        // Example: side 240, horizontal, cell 8; pixel (10, 3) is in the red half, and 10/8 + 3/8
        // = 1 is odd, so it is grey.
        for (y in 0 until side) for (x in 0 until side) {
            val first = if (vertical) y < side / 2 else x < side / 2
            val base = if (vertical) (if (first) Color.GREEN else Color.YELLOW) else (if (first) Color.RED else Color.BLUE)
            paint.color = if ((x / cell + y / cell) % 2 == 0) base else Color.GRAY
            canvas.drawPoint(x.toFloat(), y.toFloat(), paint)
        }
        return if (blur > 1) {
            // side / blur has to be at least 1 or createScaledBitmap throws; 60 px with blur 4
            // gives 15 px.
            val small = Bitmap.createScaledBitmap(bmp, side / blur, side / blur, true)
            Bitmap.createScaledBitmap(small, side, side, true)
        } else bmp
    }

    fun waitUntil(what: String, cond: () -> Boolean) {
        // 400 rounds with a 25 ms sleep each means at least 10 s before the timeout; each round
        // first runs what was posted to the main looper.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    fun confirmDialog() {
        // The cast throws if the latest dialog is not a MaterialDialog, for instance when no
        // dialog was shown.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    fun burryList(type: GalleryBurryCleanActivity.Companion.ImageType): GalleryBurryCleanActivity {
        // The image type is passed by its enum name.
        val intent = Intent(app, GalleryBurryCleanActivity::class.java).putExtra(GalleryBurryCleanActivity.KEY_IMAGE_TYPE, type.name)
        val activity = Robolectric.buildActivity(GalleryBurryCleanActivity::class.java, intent).setup().get()
        // The list is loaded off the main thread and stays null until it arrives.
        waitUntil("photo list") { activity.imageList != null }
        return activity
    }
}

class GalleryCleanTest : GalleryCleanTestBase() {
    @Test
    fun similarPhotosGroupKeepTheBestAndSmartSelectDeletesTheRest() {
        // The first three share the red/blue left-right layout; small keeps the same proportions,
        // since a cell of 4 at 120 px is 1/30 of the side, like 8 at 240.
        val sharp = picture("sharp", 240, false)
        val blurred = picture("blurred", 240, false, blur = 8)
        val small = picture("small", 120, false, cell = 4)
        // The other two have the green/yellow top-bottom layout, so they should form a group of
        // their own.
        val other = picture("other", 240, true)
        val otherCopy = picture("other_copy", 240, true, blur = 8)
        listOf(sharp, blurred, small, other, otherCopy).forEach { FakeMediaStore.addImage(it) }

        val intent = Intent(app, GallerySimilarCleanActivity::class.java)
            .putExtra(GallerySimilarCleanActivity.KEY_TYPE, GallerySimilarCleanActivity.TYPE_SIMILAR_PHOTO)
        val list = Robolectric.buildActivity(GallerySimilarCleanActivity::class.java, intent).setup()
        val activity = list.get()
        waitUntil("similar groups") { activity.similarGroupMap.isNotEmpty() }

        val groups = activity.similarGroupMap.values.toList()
        // Sorted, because the order of the groups in the map is not what is tested.
        assertEquals(listOf(3, 2), groups.map { it.size }.sortedDescending())
        val trio = groups.first { it.size == 3 }
        assertEquals(setOf(sharp.path, blurred.path, small.path), trio.map { it.path }.toSet())
        // The first item of a group is the one kept: sharp beats blurred on sharpness and small on
        // size.
        assertEquals("the sharpest, largest picture comes first", sharp.path, trio[0].path)

        // The preview, opened from the list, deletes one of the pair: back on the list, the pair is gone.
        activity.openPreview(groups.first { it.size == 2 }, 1)
        // Pausing the list lets resume, after the preview closes, refresh the groups.
        list.pause()
        // The preview is built from the intent that openPreview started.
        val preview = Robolectric.buildActivity(GallerySimilarPreviewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        SimilarPreviewClickListener(preview, 0).onClick(preview.binding.llDelete)
        confirmDialog()
        // Deletion runs asynchronously, so the test waits for the adapter to shrink.
        waitUntil("preview delete") { preview.adapter.data.size == 1 }
        preview.finish()
        list.resume()
        // The pair now has one picture left and is no longer a group, so only the trio remains.
        assertEquals(listOf(trio), activity.similarGroupMap.values.toList())
        // Exactly one file of the pair is gone; which one is not asserted.
        assertEquals(1, listOf(other, otherCopy).count { it.exists() })
        assertEquals(activity.getString(R.string.gallery_similar_groups, 1), activity.findViewById<TextView>(R.id.tv_similar_progress).text.toString())

        // A pick of the kept picture is undone by the smart select.
        activity.toggle(trio[0])
        // Smart select clears the manual pick of the kept picture and selects the rest.
        SimilarCleanClickListener(activity, 2).onClick(activity.window.decorView)
        assertFalse(trio[0].isSelect)
        assertEquals(setOf(blurred.path, small.path), activity.picInfoBean.selectedList.map { it.path }.toSet())
        // selectedSize is the sum of the selected files' byte lengths.
        assertEquals(blurred.length() + small.length(), activity.picInfoBean.selectedSize)

        SimilarCleanClickListener(activity, 0).onClick(activity.window.decorView)
        confirmDialog()
        waitUntil("similar delete") { activity.similarGroupMap.isEmpty() }
        assertTrue(sharp.exists())
        assertFalse(blurred.exists() || small.exists())
        assertTrue(activity.picInfoBean.selectedList.isEmpty())
    }

    @Test
    fun twoCopiesOfAShortVideoGroupTogether() {
        val (clip, frames) = video("clip", false)
        // A byte-identical copy; the vertical clip is not expected to join their group.
        val copy = clip.copyTo(File(clip.parentFile, "copy.mp4"))
        val (other, otherFrames) = video("other", true)
        // Each clip is registered with its frames, 250 ms apart.
        FakeMediaStore.addVideo(clip, frames, 250)
        FakeMediaStore.addVideo(copy, frames, 250)
        FakeMediaStore.addVideo(other, otherFrames, 250)

        val intent = Intent(app, GallerySimilarCleanActivity::class.java)
            .putExtra(GallerySimilarCleanActivity.KEY_TYPE, GallerySimilarCleanActivity.TYPE_SIMILAR_VIDEO)
        val activity = Robolectric.buildActivity(GallerySimilarCleanActivity::class.java, intent).setup().get()
        waitUntil("similar videos") { activity.similarGroupMap.isNotEmpty() }
        assertEquals(listOf(setOf(clip.path, copy.path)), activity.similarGroupMap.values.map { g -> g.map { it.path }.toSet() })
    }

    @Test
    fun closingAnEngineLetsThePictureBeingEmbeddedFinish() {
        val bitmap = BitmapFactory.decodeFile(picture("embedding", 60, false).path)
        // Runs the same check for both engines, each paired with its own embedder.
        for ((engine, embedder) in listOf(ImageSimilarityEngine(app).let { it to it.embedder }, VideoSimilarityEngine(app).let { it to it.embedder })) {
            // A scan worker embeds under the embedder's lock while the screen closes the engine.
            val embedding = CountDownLatch(1)
            var embedded: Result<Any>? = null
            // The worker holds the embedder's lock, signals, waits 300 ms and then embeds; close()
            // is synchronized on that same object, so it blocks until the embed returns, and
            // runCatching keeps any exception as the result.
            val worker = thread { synchronized(embedder) { embedding.countDown(); Thread.sleep(300); embedded = runCatching { embedder.embed(bitmap) } } }
            embedding.await()
            // Sets the engine's cancelled flag, then blocks in the embedder's close until the
            // worker lets go of the lock.
            engine.close()
            // join makes the worker's write to embedded visible here.
            worker.join()
            assertTrue(embedded.toString(), embedded!!.isSuccess)
            // Once close has run, the embedder's task is null, so a later embed throws.
            assertNull(embedder.imageEmbedder)
        }
    }

    @Test
    fun previewDeletesTheShownFileAfterConfirmingAndShowsTheNext() {
        val first = picture("first", 60, false)
        val second = picture("second", 60, false, blur = 4)
        val intent = Intent(app, GallerySimilarPreviewActivity::class.java)
            .putStringArrayListExtra(GallerySimilarPreviewActivity.KEY_PATHS, arrayListOf(first.path, second.path))
        val activity = Robolectric.buildActivity(GallerySimilarPreviewActivity::class.java, intent).setup().get()
        // The preview opens on the first path given.
        assertEquals(first.path, activity.mPath)
        assertEquals(View.VISIBLE, activity.binding.firstItemTag.visibility)

        SimilarPreviewClickListener(activity, 0).onClick(activity.binding.llDelete)
        confirmDialog()
        waitUntil("preview delete") { activity.adapter.data.size == 1 }
        assertFalse(first.exists())
        // After the delete, the preview moves on to the next path.
        assertEquals(second.path, activity.mPath)
    }

    @Test
    fun gpsPhotoLosesItsLocation() {
        val photo = picture("gps", 120, false)
        ExifInterface(photo.path).apply {
            setLatLong(48.8584, 2.2945)
            // Writes GPS coordinates into the JPEG's EXIF, so the photo belongs on the GPS list.
            saveAttributes()
        }
        // A picture with no location, which must not be listed.
        val plain = picture("plain", 120, true)
        FakeMediaStore.addImage(photo)
        FakeMediaStore.addImage(plain)

        val activity = burryList(GalleryBurryCleanActivity.Companion.ImageType.TYPE_PHOTO_GPS)
        assertEquals(listOf(photo.path), activity.imageList!!.map { it!!.path })
        BurryCleanClickListener(activity, 2).onClick(activity.binding.btnDelete)
        BurryCleanClickListener(activity, 0).onClick(activity.binding.btnDelete)
        // The list empties once the location has been removed from the photo.
        waitUntil("location removed") { activity.imageList!!.isEmpty() }
        // null means no location can be read from the file any more.
        assertNull(ImageLocationUtils.getImageLocationInfo(photo.path))
        assertTrue("the photo itself stays", photo.exists())
    }

    @Test
    fun blurryListFindsTheBlurredPictureOnly() {
        val sharp = picture("sharp", 240, false)
        val blurred = picture("blurred", 240, false, blur = 8)
        FakeMediaStore.addImage(sharp)
        FakeMediaStore.addImage(blurred)
        val activity = burryList(GalleryBurryCleanActivity.Companion.ImageType.TYPE_PHOTO_BLURRY)
        // Only the smeared picture is listed; the sharp one with the same layout is not.
        assertEquals(listOf(blurred.path), activity.imageList!!.map { it!!.path })
    }

    @Test
    fun deleteAfterConfirmingRemovesTheSelectedPhotos() {
        val keep = picture("keep", 120, false)
        val remove = picture("remove", 120, true)
        FakeMediaStore.addImage(keep)
        FakeMediaStore.addImage(remove)
        val activity = burryList(GalleryBurryCleanActivity.Companion.ImageType.TYPE_PHOTO)
        // The position is looked up by path, since the list's order is not fixed by this test.
        val position = activity.imageList!!.indexOfFirst { it!!.path == remove.path }
        // A view with the id of the item's state icon, passed to onItemChildClick as the clicked
        // child.
        val state = ImageView(activity).apply { id = R.id.img_file_detail_state }
        MediaAndItemClickListener(activity).onItemChildClick(activity.adapter, state, position)
        // Selecting the item adds its file's byte length to selectedSize.
        assertEquals(remove.length(), activity.picInfoBean.selectedSize)

        BurryCleanClickListener(activity, 0).onClick(activity.binding.btnDelete)
        // Pressing delete only opens the confirmation dialog.
        assertTrue("nothing is deleted before confirming", remove.exists())
        confirmDialog()
        // The delete runs off the main thread, so the test waits for the list to drop to one item.
        waitUntil("photo deleted") { activity.imageList!!.size == 1 }
        assertFalse(remove.exists())
        assertEquals(listOf(keep.path), activity.imageList!!.map { it!!.path })
        assertTrue(activity.picInfoBean.selectedList.isEmpty())
    }
}
