/*
 * Runs the private album end to end under Robolectric. It covers setting and changing the password
 * and hiding gallery media through the picker. It also covers previews, unhiding, deleting and
 * logging in again. Finally it checks the gallery listing's extra condition, the compress
 * promotion and the tab kept across recreation. A SQLite-backed FakeMediaStore registered under
 * MediaStore's authority answers the gallery queries with the caller's own selection, so the app's
 * filters really run. Activities are built from the intents the previous screen started, and each
 * controller is recorded so tearDown can stop them newest first. Hidden media rows come from the
 * app's DAO through the Hilt entry point. Background work is awaited by idling the main looper in
 * a loop.
 */
package com.obsavel.moudule_privatealbum

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.clean.master.duplicatephoto.security.boost.R
import com.lornelio.ads.NativeAd
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.mmkv.PrivateAlbumPref
import com.obsavel.framework.common.router.UnifiedDeepLinkRouter
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumCompressVideoNativeAd
import com.obsavel.lib_gallery.control.PrivateAlbumThumbLoad
import com.obsavel.moudule_privatealbum.di.PrivateAlbumEntryPoint
import com.obsavel.moudule_privatealbum.ui.AlbumLoginActivity
import com.obsavel.moudule_privatealbum.ui.AlbumPickerActivity
import com.obsavel.moudule_privatealbum.ui.PasswordChangeActivity
import com.obsavel.moudule_privatealbum.ui.PasswordSetActivity
import com.obsavel.moudule_privatealbum.ui.album.PrivateAlbumActivity
import com.obsavel.moudule_privatealbum.ui.album.PrivateAlbumNoticeActivity
import com.obsavel.moudule_privatealbum.ui.preview.ImagePreviewActivity
import com.obsavel.moudule_privatealbum.ui.preview.VideoCompletionListener
import com.obsavel.moudule_privatealbum.ui.preview.VideoPreviewActivity
import dagger.hilt.EntryPoints
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection

/** MediaStore's provider: one files table, queried with the caller's own selection. */
class FakeMediaStore : ContentProvider() {
    /**
     * An in-memory database per provider instance. setUp registers a new instance for each test,
     * so every test starts with no media.
     */
    private lateinit var db: SQLiteDatabase
    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // One table holds pictures and videos alike. The columns are those media() fills in.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, duration INTEGER, _size INTEGER, _data TEXT, date_modified INTEGER, mime_type TEXT, relative_path TEXT)")
        return true
    }
    /**
     * The Uri is ignored, so the image and video collections share one table. Only the caller's
     * selection, arguments and order decide which rows come back.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("files", p, s, a, null, null, o)
    /**
     * SQLiteDatabase.insert returns the new row id, or -1 on failure, and that id is appended to
     * the collection Uri.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("files", null, values))
    /**
     * Deletes the row whose _id is the Uri's last segment; the selection is not used.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = db.delete("files", "_id=?", arrayOf(uri.lastPathSegment))
    /**
     * Updates change no row and report 0.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class PrivateAlbumTest {
    private val app: android.app.Application = ApplicationProvider.getApplicationContext()
    private val singletons get() = EntryPoints.get(app, PrivateAlbumEntryPoint::class.java)
    /**
     * Every controller opened through open(), in order, for tearDown.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // A fresh install: the key-value store and the double-tap guard keep their values across tests.
        PrivateAlbumPref.setPrivate_album_pass("")
        // The same reflective reset as in the gallery tests; the field is static, hence setLong on
        // null.
        ClickCheckUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Under MediaStore.AUTHORITY, the app's queries on the standard Images and Video Uris
        // reach this provider.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Stops activities newest first and skips those the test already destroyed.
     */
    @After
    fun tearDown() = started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /** A real JPEG (or, as a video, some bytes) in a public folder, listed by MediaStore. */
    private fun media(path: String, video: Boolean = false, modified: Long = 1_700_000_000L): File {
        // The file goes under the shadow external storage, with its folders created first.
        val file = File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs() }
        // A video is 64 zero bytes; a picture is a real 40×30 red JPEG.
        if (video) file.writeBytes(ByteArray(64)) else file.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // relative_path gets only the parent folder's own name, so DCIM/Camera/a.jpg is stored as
        // "Camera/".
        app.contentResolver.insert(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_display_name", file.name); put("_data", file.path); put("_size", file.length()); put("duration", if (video) 2000 else 0)
            put("date_modified", modified); put("mime_type", if (video) "video/mp4" else "image/jpeg"); put("relative_path", file.parentFile!!.name + "/")
        })
        return file
    }

    /**
     * The gallery listing as the app loads it, newest DATE_MODIFIED first.
     */
    private fun gallery(type: Int = 1) = PrivateAlbumThumbLoad.getInstance()
        .asyncQueryMoreByType(app, type, MediaStore.MediaColumns.DATE_MODIFIED, false, false)

    /**
     * The DAO call suspends, so it is run to completion on the test thread.
     */
    private fun rows() = runBlocking { singletons.privateAlbumInfoDao().loadAll() }

    /**
     * One second of looper time lets posts delayed by up to a second run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The host's part: creates the activity an intent names and runs it to the front. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): ActivityController<T> {
        // The class comes from the intent's component; the cast is unchecked, so T must match that
        // class.
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the activity through create, start and resume. It is recorded for
        // tearDown, then the looper is idled once.
        return Robolectric.buildActivity(cls, intent).setup().also { started += it; idle() }
    }

    private fun click(view: View): Intent? {
        view.performClick()
        idle()
        // Returns null when the click started nothing, which tests use to show that a screen
        // stayed put.
        return shadowOf(app).nextStartedActivity
    }

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 150 rounds, each of one second of looper time and 20 ms of real sleep. The final
        // assertion checks the condition once more.
        repeat(150) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** Taps the view [id] of the list row at [position], as a finger on the laid-out list. */
    private fun tapRow(list: RecyclerView, position: Int, id: Int): Intent? =
        click(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id))

    private fun launchPrivatePhotos(): Intent {
        // The launcher intent carries the extras that ask the deep-link router to open private
        // photos from a local source.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra(UnifiedDeepLinkRouter.EXTRA_SOURCE, UnifiedDeepLinkRouter.SOURCE_LOCAL)
            .putExtra(UnifiedDeepLinkRouter.EXTRA_DEEPLINK, UnifiedDeepLinkRouter.DEEPLINK_PRIVATE_PHOTOS)
        open<Activity>(launch)
        // Five seconds of looper time give the launch screen room to forward the deep link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The caller opens whichever screen the router started, such as the notice or the login.
        return shadowOf(app).nextStartedActivity!!
    }

    private fun tab(album: PrivateAlbumActivity) = album.getCurrentFragment()

    /** Add on the album's shown tab: the picker lists the gallery's media, all of its date is picked and hidden. */
    private fun hideThroughPicker(album: ActivityController<PrivateAlbumActivity>, count: Int) {
        // The add button starts the picker, and the album is paused and stopped as though the
        // picker covers it.
        val route = click(album.get().binding.btnAdd)!!
        album.pause().stop()
        val picker = open<AlbumPickerActivity>(route).get()
        // count + 1 because the picker's list has a header row at position 0. For example, two
        // pictures give 3 items.
        waitFor { picker.adapter.data.size == count + 1 }
        // Tapping the header picks all of its media, so exactly count items are selected.
        tapRow(picker.binding.recyclerView, 0, R.id.llAlbumHeader)
        assertEquals(count, picker.selectedList.size)
        click(picker.binding.btnConfirm)
        confirmDialog()
        waitFor { picker.isFinishing }
        // Coming back to the album, its tab lists the hidden media plus its own header row.
        album.restart().resume()
        waitFor { tab(album.get()).albumAdapter().data.size == count + 1 }
    }

    @Test
    fun privatePhotosDeepLinkSetsThePasswordHidesPreviewsUnhidesDeletesAndLogsIn() {
        val a = media("DCIM/Camera/a.jpg")
        val b = media("DCIM/Camera/b.jpg")
        val clip = media("Movies/clip.mp4", video = true)

        val notice = open<PrivateAlbumNoticeActivity>(launchPrivatePhotos()).get()
        val set = open<PasswordSetActivity>(click(notice.binding.tvOpen)!!).get()
        set.binding.etPassword.setText("2580")
        set.binding.etConfirmPassword.setText("2581")
        assertNull(click(set.binding.btnConfirm))
        assertTrue(PrivateAlbumPref.getPrivate_album_pass().isNullOrEmpty())
        // Mismatched entries start nothing, store nothing and flag an input error.
        assertTrue(set.hasInputError)
        set.binding.etConfirmPassword.setText("2580")
        // With matching entries the password is stored and the album is started.
        val toAlbum = click(set.binding.btnConfirm)!!
        assertEquals("2580", PrivateAlbumPref.getPrivate_album_pass())
        assertTrue(set.isFinishing)

        val album = open<PrivateAlbumActivity>(toAlbum)
        // Two pictures are hidden on the picture tab, then the clip on the video tab.
        hideThroughPicker(album, 2)
        click(album.get().binding.tvTabVideo)
        hideThroughPicker(album, 1)
        assertFalse(a.exists() || b.exists() || clip.exists())
        assertTrue(gallery(1)!!.isEmpty() && gallery(0)!!.isEmpty())
        // All three hidden files now live under filesDir and are gone from the public folders and
        // the gallery listing.
        assertEquals(3, rows().count { File(it.path).exists() && it.path.startsWith(app.filesDir.path) })

        // The picture preview shows the picture, then unhides it back to its folder.
        click(album.get().binding.tvTabPicture)
        // Position 1 is the first media row, since position 0 is the header.
        val shown = tab(album.get()).albumAdapter().data[1] as PrivateAlbumInfo
        val toImage = tapRow(tab(album.get()).binding!!.recyclerView, 1, R.id.rlAlbumItem)!!
        assertEquals(ImagePreviewActivity::class.java.name, toImage.component!!.className)
        album.pause().stop()
        val image = open<ImagePreviewActivity>(toImage).get()
        waitFor { image.binding.photoView.drawable != null }
        // The photo view is laid out to more than half the screen's height.
        assertTrue(image.binding.photoView.height > image.binding.root.height / 2)
        click(image.binding.bottomLayout.btnPreviewUnhide)
        waitFor { image.isFinishing }
        // Which picture sits at position 1 depends on the list's order, so the original is found
        // by name.
        val back = if (shown.name == "a.jpg") a else b
        assertTrue(back.exists())
        // The unhidden file's path is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(back.path))
        // Two hidden rows are left: one picture and the clip.
        assertEquals(2, rows().size)
        album.restart().resume()
        waitFor { tab(album.get()).albumAdapter().data.size == 2 }

        // The video preview: a tap hides the controls; after the end, a tap plays again.
        click(album.get().binding.tvTabVideo)
        val toVideo = tapRow(tab(album.get()).binding!!.recyclerView, 1, R.id.rlAlbumItem)!!
        assertEquals(VideoPreviewActivity::class.java.name, toVideo.component!!.className)
        album.pause().stop()
        val videoCtl = open<VideoPreviewActivity>(toVideo)
        val video = videoCtl.get()
        // A single ACTION_UP at (0, 0) counts as a tap on the video area.
        val tap = { video.binding.flVideo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)) }
        tap()
        assertEquals(View.GONE, video.binding.contentLayout.visibility)
        // Playback reaching its end is simulated by calling the completion listener directly, with
        // a null player.
        VideoCompletionListener(video).onCompletion(null)
        assertFalse(video.isPlaying)
        assertEquals(View.VISIBLE, video.binding.contentLayout.visibility)
        tap()
        assertTrue(video.isPlaying)
        assertEquals(View.GONE, video.binding.ivPlay.visibility)
        videoCtl.pause().stop().destroy()
        album.restart().resume()

        // Delete the other picture from the album's select mode.
        click(album.get().binding.tvTabPicture)
        waitFor { tab(album.get()).albumAdapter().data.size == 2 }
        click(album.get().binding.btnSelect)
        assertEquals(View.VISIBLE, album.get().binding.bottomFunctionLayout.llBottomFunction.visibility)
        // Ticks the checkbox of the one remaining picture, at position 1.
        tapRow(tab(album.get()).binding!!.recyclerView, 1, R.id.cbAlbumItem)
        val deleted = album.get().getSelectFiles()!!.single()
        click(album.get().binding.bottomFunctionLayout.btnDelete)
        confirmDialog()
        // Only the clip's row is left, and its mediatype reads 0.
        waitFor { rows().size == 1 }
        assertFalse(File(deleted.path).exists())
        assertEquals(0, rows().single().mediatype)
        album.pause().stop().destroy()

        // Back in from the launcher: the password is asked for.
        val login = open<AlbumLoginActivity>(launchPrivatePhotos()).get()
        login.binding.passwordInputView.setText("1111")
        assertNull(click(login.binding.btnLogin))
        // A wrong password starts nothing and clears the input.
        assertEquals("", login.binding.passwordInputView.text.toString())
        assertTrue(login.hasInputError)
        login.binding.passwordInputView.setText("2580")
        // The right password starts the album and finishes the login screen.
        assertEquals(PrivateAlbumActivity::class.java.name, click(login.binding.btnLogin)!!.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun passwordIsKeptOnlyWhenValidAndChangedOnlyWithTheOldOne() {
        val set = open<PasswordSetActivity>(Intent(app, PasswordSetActivity::class.java)).get()
        // A password containing a letter is refused: nothing is stored and the screen stays open.
        set.binding.etPassword.setText("12a4")
        set.binding.etConfirmPassword.setText("12a4")
        set.binding.btnConfirm.performClick()
        assertTrue(PrivateAlbumPref.getPrivate_album_pass().isNullOrEmpty())
        assertFalse(set.isFinishing)

        PrivateAlbumPref.setPrivate_album_pass("1234")
        val change = open<PasswordChangeActivity>(Intent(app, PasswordChangeActivity::class.java)).get()
        // A wrong old password leaves the stored one unchanged.
        change.binding.etOldPassword.setText("4321")
        change.binding.etNewPassword.setText("5678")
        change.binding.etConfirmPassword.setText("5678")
        change.binding.btnConfirm.performClick()
        assertEquals("1234", PrivateAlbumPref.getPrivate_album_pass())
        change.binding.etOldPassword.setText("1234")
        // With the right old password, the new one replaces it and the screen finishes.
        change.binding.btnConfirm.performClick()
        assertEquals("5678", PrivateAlbumPref.getPrivate_album_pass())
        assertTrue(change.isFinishing)
    }

    @Test
    fun galleryListingAppliesTheExtraConditionToEveryMimeType() {
        media("DCIM/a.jpg")
        // A row with date_modified 0 is dropped by the listing's extra condition, so only a.jpg is
        // listed.
        media("DCIM/never-modified.jpg", modified = 0)
        assertEquals(listOf("a.jpg"), gallery()!!.map { it.name })
    }

    @Test
    fun compressWithASelectionOpensTheCompressPromotion() {
        media("DCIM/a.jpg")
        media("DCIM/b.jpg")
        // Hides both pictures straight through the repository, without the picker.
        runBlocking { singletons.privateAlbumRepository().hide(app, gallery()!!) }
        // The server's answer for the compress placement.
        AdEnjoyadsPrivateAlbumCompressVideoNativeAd.getInstance()
            .onAdLoadSuccess(arrayListOf(NativeAd().apply { packageName = "com.example.compress" }))
        // One native ad is loaded for the compress placement before the album opens.
        val album = open<PrivateAlbumActivity>(Intent(app, PrivateAlbumActivity::class.java)).get()
        // Three rows: the header plus the two hidden pictures.
        waitFor { tab(album).albumAdapter().data.size == 3 }
        click(album.binding.btnSelect)
        // With nothing selected, compress starts nothing.
        assertNull(click(album.binding.bottomFunctionLayout.btnCompress))
        tapRow(tab(album).binding!!.recyclerView, 1, R.id.cbAlbumItem)
        assertNotNull(album.getSelectFiles())
        // With a picture selected, compress starts an intent whose data names the loaded ad's
        // package.
        assertEquals("market://details?id=com.example.compress", click(album.binding.bottomFunctionLayout.btnCompress)?.dataString)
    }

    @Test
    fun aRecreatedAlbumGoesOnShowingTheVideosTabAndCanSwitchBack() {
        val album = open<PrivateAlbumActivity>(Intent(app, PrivateAlbumActivity::class.java))
        click(album.get().binding.tvTabVideo)
        // Recreating after a switch to the video tab must still show that tab's fragment.
        album.recreate()
        assertFalse(tab(album.get()).isHidden)
        click(album.get().binding.tvTabPicture)
        // Going back to the picture tab sets the album's type to 1 and shows its fragment.
        assertEquals(1, album.get().type)
        assertFalse(tab(album.get()).isHidden)
    }
}
