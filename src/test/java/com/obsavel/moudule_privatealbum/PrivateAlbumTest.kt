package com.obsavel.moudule_privatealbum

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.obsavel.moudule_privatealbum.ui.AlbumPickerActivity
import com.obsavel.moudule_privatealbum.ui.AlbumPickerActivity_GeneratedInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$album`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.data.source.local.CleanMasterDatabase
import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao
import com.obsavel.framework.common.mmkv.PrivateAlbumPref
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.MyMmkv
import com.obsavel.framework.core.base.BaseApplication
import com.lornelio.ads.NativeAd
import com.lornelio.ads.internal.core.GlobalConfig
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumCompressVideoNativeAd
import com.obsavel.lib_gallery.control.PrivateAlbumThumbLoad
import com.obsavel.moudule_privatealbum.data.source.DefaultPrivateAlbumRepository
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumRepository
import com.obsavel.moudule_privatealbum.data.source.local.PrivateAlbumLocalDataSource
import com.obsavel.moudule_privatealbum.data.source.remote.PrivateAlbumRemoteDataSource
import com.obsavel.moudule_privatealbum.di.PrivateAlbumEntryPoint
import com.obsavel.moudule_privatealbum.ui.AlbumLoginActivity
import com.obsavel.moudule_privatealbum.ui.PasswordChangeActivity
import com.obsavel.moudule_privatealbum.ui.PasswordSetActivity
import com.obsavel.moudule_privatealbum.ui.album.PrivateAlbumActivity
import com.obsavel.moudule_privatealbum.ui.preview.ImagePreviewActivity
import com.obsavel.moudule_privatealbum.ui.preview.VideoCompletionListener
import com.obsavel.moudule_privatealbum.ui.preview.VideoErrorListener
import com.obsavel.moudule_privatealbum.ui.preview.VideoPreviewActivity
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaScannerConnection

/** The app's singletons as SingletonC hands them to the album. */
class AlbumTestApp : BaseApplication(), GeneratedComponentManager<Any> {
    lateinit var singletons: PrivateAlbumEntryPoint
    override fun generatedComponent(): Any = singletons
}

/** MediaStore's provider: one files table, queried with the caller's own selection. */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, duration INTEGER, _size INTEGER, _data TEXT, date_modified INTEGER, mime_type TEXT, relative_path TEXT)")
        return true
    }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("files", p, s, a, null, null, o)
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("files", null, values))
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = db.delete("files", "_id=?", arrayOf(uri.lastPathSegment))
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AlbumTestApp::class)
class PrivateAlbumTest {
    private val app: AlbumTestApp = ApplicationProvider.getApplicationContext()
    private lateinit var dao: PrivateAlbumInfoDao
    private lateinit var repository: IPrivateAlbumRepository
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Before
    fun setUp() {
        MyMmkv.init(app)
        PrivateAlbumPref.setPrivate_album_pass("")
        // The double-tap guard keeps its last tap across tests.
        ClickCheckUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$album`())
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        dao = Room.inMemoryDatabaseBuilder(app, CleanMasterDatabase::class.java).allowMainThreadQueries().build()
            .privateAlbumInfoDao()
        // Built as the Hilt component builds it (remote first, then local over the DAO).
        repository = DefaultPrivateAlbumRepository(PrivateAlbumRemoteDataSource, PrivateAlbumLocalDataSource(dao))
        app.singletons = Singletons()
    }

    /** The Hilt components the picker's injection walks through, down to its injector. */
    inner class Singletons : PrivateAlbumEntryPoint, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        override fun privateAlbumRepository() = repository
        override fun privateAlbumInfoDao() = dao
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = RetainedC()
        }
    }

    inner class RetainedC : ActivityRetainedComponent, GeneratedComponent, ActivityComponentBuilderEntryPoint {
        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = ActivityC()
        }
    }

    inner class ActivityC : ActivityComponent, GeneratedComponent, AlbumPickerActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint {
        override fun injectAlbumPickerActivity(albumPickerActivity: AlbumPickerActivity) {
            albumPickerActivity.privateAlbumRepository = repository
        }
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories.InternalFactoryFactory::class.java
                .getDeclaredConstructor(Set::class.java, ViewModelComponentBuilder::class.java)
                .apply { isAccessible = true }.newInstance(emptySet<String>(), null)
    }

    private fun picture(name: String, modified: Long = 1_700_000_000L): File {
        val file = File(app.getExternalFilesDir("DCIM"), name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        app.contentResolver.insert(images, ContentValues().apply {
            put("_display_name", name); put("_data", file.path); put("_size", 3); put("duration", 0)
            put("date_modified", modified); put("mime_type", "image/jpeg"); put("relative_path", "DCIM/")
        })
        return file
    }

    private fun gallery() = PrivateAlbumThumbLoad.getInstance()
        .asyncQueryMoreByType(app, 1, MediaStore.MediaColumns.DATE_MODIFIED, false, false)

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun startedNext(): Intent? {
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun openAlbum(): PrivateAlbumActivity {
        val album = start(PrivateAlbumActivity::class.java)
        waitFor { album.getCurrentFragment().albumAdapter().data.size == 3 }
        return album
    }

    /** Selects the tab's first picture through the tab's own item listener. */
    private fun selectFirst(album: PrivateAlbumActivity) {
        val adapter = album.getCurrentFragment().albumAdapter()
        adapter.getOnItemChildClickListener()!!
            .onItemChildClick(adapter, ImageView(album).apply { id = R.id.cbAlbumItem }, 1)
    }

    @Test
    fun setPasswordThenLogInWithAWrongThenTheRightOne() {
        val set = start(PasswordSetActivity::class.java)
        set.binding.etPassword.setText("2580")
        set.binding.etConfirmPassword.setText("2580")
        set.binding.btnConfirm.performClick()
        assertEquals("2580", PrivateAlbumPref.getPrivate_album_pass())
        assertEquals(PrivateAlbumActivity::class.java.name, startedNext()!!.component!!.className)
        assertTrue(set.isFinishing)

        val login = start(AlbumLoginActivity::class.java)
        login.binding.passwordInputView.setText("1111")
        login.binding.btnLogin.performClick()
        assertEquals("", login.binding.passwordInputView.text.toString())
        assertTrue(login.hasInputError)
        assertFalse(login.isFinishing)
        login.binding.passwordInputView.setText("2580")
        login.binding.btnLogin.performClick()
        assertEquals(PrivateAlbumActivity::class.java.name, startedNext()!!.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun passwordIsKeptOnlyWhenValidAndConfirmed() {
        val set = start(PasswordSetActivity::class.java)
        set.binding.etPassword.setText("12a4")
        set.binding.etConfirmPassword.setText("12a4")
        set.binding.btnConfirm.performClick()
        set.binding.etPassword.setText("1234")
        set.binding.etConfirmPassword.setText("1235")
        set.binding.btnConfirm.performClick()
        assertTrue(PrivateAlbumPref.getPrivate_album_pass().isNullOrEmpty())
        assertTrue(set.hasInputError)

        PrivateAlbumPref.setPrivate_album_pass("1234")
        val change = start(PasswordChangeActivity::class.java)
        change.binding.etOldPassword.setText("4321")
        change.binding.etNewPassword.setText("5678")
        change.binding.etConfirmPassword.setText("5678")
        change.binding.btnConfirm.performClick()
        assertEquals("1234", PrivateAlbumPref.getPrivate_album_pass())
        change.binding.etOldPassword.setText("1234")
        change.binding.btnConfirm.performClick()
        assertEquals("5678", PrivateAlbumPref.getPrivate_album_pass())
        assertTrue(change.isFinishing)
    }

    @Test
    fun galleryListingAppliesTheExtraConditionToEveryMimeType() {
        picture("a.jpg")
        picture("never-modified.jpg", modified = 0)
        assertEquals(listOf("a.jpg"), gallery()!!.map { it.name })
    }

    @Test
    fun pickedPicturesLeaveTheGalleryAndShowInTheAlbum() {
        val a = picture("a.jpg")
        val b = picture("b.jpg")
        val picker = start(AlbumPickerActivity::class.java, Intent(app, AlbumPickerActivity::class.java).putExtra("mediaType", 1))
        waitFor { picker.adapter.data.size == 3 }
        val header = LinearLayout(picker).apply {
            id = R.id.llAlbumHeader
            addView(ImageView(picker).apply { id = R.id.cbAlbumHeader })
        }
        picker.adapter.getOnItemChildClickListener()!!.onItemChildClick(picker.adapter, header, 0)
        assertEquals(2, picker.selectedList.size)
        picker.binding.btnConfirm.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { picker.isFinishing }
        assertFalse(a.exists() || b.exists())
        assertTrue(gallery()!!.isEmpty())
        val rows = runBlocking { dao.loadByMediaType(1) }
        assertTrue(rows.all { File(it.path).exists() && it.path.startsWith(app.filesDir.path) })

        val album = openAlbum()
        val tab = album.getCurrentFragment().albumAdapter().data
        assertEquals(rows.map { it.path }.toSet(), tab.filterIsInstance<PrivateAlbumInfo>().map { it.path }.toSet())
    }

    @Test
    fun unhideThenDeleteFromTheAlbum() {
        val a = picture("a.jpg")
        val b = picture("b.jpg")
        runBlocking { repository.hide(app, gallery()!!) }
        val album = openAlbum()
        album.binding.btnSelect.performClick()
        assertEquals(View.VISIBLE, album.binding.bottomFunctionLayout.llBottomFunction.visibility)
        selectFirst(album)
        val unhidden = album.getSelectFiles()!!.single()
        album.binding.bottomFunctionLayout.btnUnhide.performClick()
        waitFor { runBlocking { dao.loadAll() }.size == 1 }
        val back = if (unhidden.name == "a.jpg") a else b
        assertTrue(back.exists())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(back.path))

        waitFor { album.getCurrentFragment().albumAdapter().data.size == 2 }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        album.binding.btnSelect.performClick()
        selectFirst(album)
        val deleted = album.getSelectFiles()!!.single()
        album.binding.bottomFunctionLayout.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { runBlocking { dao.loadAll() }.isEmpty() }
        assertFalse(File(deleted.path).exists())
    }

    @Test
    fun compressWithASelectionOpensTheCompressPromotion() {
        picture("a.jpg")
        picture("b.jpg")
        runBlocking { repository.hide(app, gallery()!!) }
        GlobalConfig.context = app
        // The server's answer for the compress placement.
        AdEnjoyadsPrivateAlbumCompressVideoNativeAd.getInstance()
            .onAdLoadSuccess(arrayListOf(NativeAd().apply { packageName = "com.example.compress" }))
        val album = openAlbum()
        album.binding.btnSelect.performClick()
        album.binding.bottomFunctionLayout.btnCompress.performClick()
        assertNull(startedNext())
        selectFirst(album)
        album.binding.bottomFunctionLayout.btnCompress.performClick()
        assertEquals("market://details?id=com.example.compress", startedNext()?.dataString)
    }

    @Test
    fun picturePreviewUnhidesTheShownPicture() {
        val a = picture("a.jpg")
        runBlocking { repository.hide(app, gallery()!!) }
        val album = start(PrivateAlbumActivity::class.java)
        waitFor { album.getCurrentFragment().albumAdapter().data.size == 2 }
        val adapter = album.getCurrentFragment().albumAdapter()
        adapter.getOnItemChildClickListener()!!
            .onItemChildClick(adapter, View(album).apply { id = R.id.rlAlbumItem }, 1)
        val route = startedNext()!!
        assertEquals(ImagePreviewActivity::class.java.name, route.component!!.className)
        val preview = start(ImagePreviewActivity::class.java, route)
        preview.binding.bottomLayout.btnPreviewUnhide.performClick()
        waitFor { preview.isFinishing }
        assertTrue(a.exists())
        assertTrue(runBlocking { dao.loadAll() }.isEmpty())
    }

    @Test
    fun videoPreviewTapTogglesControlsAndReplaysAfterTheEnd() {
        val video = File(app.filesDir, "private_album/v.mp4").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(0)) }
        val intent = Intent(app, VideoPreviewActivity::class.java).putExtra("path", video.path).putExtra("mediatype", 0)
        val preview = start(VideoPreviewActivity::class.java, intent)
        val tap = { preview.binding.flVideo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)) }
        tap()
        assertEquals(View.GONE, preview.binding.contentLayout.visibility)
        VideoCompletionListener(preview).onCompletion(null)
        assertFalse(preview.isPlaying)
        assertEquals(View.VISIBLE, preview.binding.contentLayout.visibility)
        tap()
        assertTrue(preview.isPlaying)
        assertEquals(View.GONE, preview.binding.ivPlay.visibility)
        assertTrue(VideoErrorListener(preview.binding.videoView).onError(null, 1, 0))
    }
}
