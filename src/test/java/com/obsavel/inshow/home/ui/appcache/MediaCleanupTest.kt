/*
 * Tests the app-cache media cleanup screens against a temporary folder served as the
 * external-storage documents provider. FakeExternalStorage maps document IDs to files under root
 * and answers listing queries and delete calls, so scanning, listing and deleting act on real
 * files. The first test grants the Android/data tree through the dialog and folder picker, then
 * checks the media found per app, the preview, the selection totals and the delete. The second
 * checks that another folder closes the scan and that a grant already held skips the dialog. idle
 * sleeps in real time as well as idling the looper, because the results only arrive after that
 * time passes.
 */
package com.obsavel.inshow.home.ui.appcache

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.constant.BundleArgsKey
import com.obsavel.framework.common.router.UnifiedDeepLinkRouter
import com.obsavel.framework.common.utils.CleanRDataUtil
import com.obsavel.inshow.home.data.entity.CachesMediaEntity
import com.obsavel.inshow.home.data.entity.CachesMediaItemEntity
import com.obsavel.inshow.home.ui.appcache.list.MediaListCleanupActivity
import com.obsavel.moudule_privatealbum.ui.preview.ImagePreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The external-storage documents provider: document "primary:<path>" is the file <path> under [root]. */
class FakeExternalStorage : ContentProvider() {
    companion object {
        /**
         * Each test sets this before registering the provider; every query and delete resolves
         * against it.
         */
        lateinit var root: File
    }

    /**
     * "primary:Android/data/x" becomes root/Android/data/x, and an ID without the prefix is used
     * as a relative path unchanged.
     */
    private fun file(documentId: String) = File(root, documentId.removePrefix("primary:"))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        // The URI's document ID names the folder being listed. For a file or a missing path,
        // listFiles gives null and the cursor stays empty.
        val parent = DocumentsContract.getDocumentId(uri)
        val cursor = MatrixCursor(projection)
        file(parent).listFiles()?.forEach { f ->
            val mime = when {
                f.isDirectory -> Document.MIME_TYPE_DIR
                f.extension == "mp4" -> "video/mp4"
                f.extension in setOf("jpg", "png") -> "image/${f.extension}"
                else -> "text/plain"
            }
            // A null projection throws here. Each child's ID is built as parent/name, and any
            // column other than ID, name and MIME gets the file's length.
            cursor.addRow(projection!!.map {
                when (it) {
                    Document.COLUMN_DOCUMENT_ID -> "$parent/${f.name}"
                    Document.COLUMN_DISPLAY_NAME -> f.name
                    Document.COLUMN_MIME_TYPE -> mime
                    else -> f.length()
                }
            })
        }
        return cursor
    }

    @Suppress("DEPRECATION")
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // DocumentsContract.deleteDocument arrives as this call with the document URI under "uri".
        // Only that method deletes anything, and every call returns null.
        if (method == "android:deleteDocument") file(DocumentsContract.getDocumentId(extras!!.getParcelable("uri")!!)).delete()
        return null
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class MediaCleanupTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Writes size zero bytes at tmp/Android/data/path, creating the folders, and returns the file.
     */
    private fun place(path: String, size: Int) = File(tmp.root, "Android/data/$path").apply {
        parentFile!!.mkdirs(); writeBytes(ByteArray(size))
    }

    /**
     * Sleeps and idles in 100 ms steps so background work gets real time to finish and post back.
     * ms is truncated to whole steps, so 3500 gives 35 rounds and anything under 100 gives none.
     */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun RecyclerView.row(position: Int): View {
        // Laying out at 1080 by 4000 creates holders for rows within that height; a row outside it
        // has no holder and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun cachedImagesAreFoundGroupedByAppAndTheSelectionIsDeleted() {
        FakeExternalStorage.root = tmp.root
        // Registering under the external-storage documents authority makes tree URIs resolve into
        // tmp.
        Robolectric.setupContentProvider(FakeExternalStorage::class.java, "com.android.externalstorage.documents")
        val chatA = place("com.example.chat/cache/a.jpg", 100)
        val chatB = place("com.example.chat/cache/thumbs/b.png", 50)
        // keep.jpg sits in files, not cache, and the scan must skip it.
        val kept = place("com.example.chat/files/keep.jpg", 70)
        val shop = place("com.example.shop/cache/c.jpg", 30)
        place("com.example.shop/cache/clip.mp4", 20)

        // The deep link "Appcache" opens the scan; the folder is granted through the dialog and the picker.
        val host = Robolectric.setupActivity(Activity::class.java)
        UnifiedDeepLinkRouter.route(host, UnifiedDeepLinkRouter.DEEPLINK_APP_CACHE, UnifiedDeepLinkRouter.SOURCE_LOCAL)
        val scan = Robolectric.buildActivity(MediaCleanupActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Continue on the folder dialog opens the document-tree picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionContinue).performClick()
        val picker = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // Answering with the Android/data tree URI starts the scan, and 3.5 seconds lets it
        // finish.
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(CleanRDataUtil.ANDROID_DATA_TREE_URI))
        idle(3500)

        val kinds = (scan.binding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
        // Images counts a.jpg, b.png and c.jpg across both apps, and the mp4 is the only video.
        assertEquals(listOf("Images" to 3, "Videos" to 1), kinds.map { (it as CachesMediaEntity).mediaName to it.mediaCount })
        scan.binding.recyclerView.row(0).performClick()
        val list = Robolectric.buildActivity(MediaListCleanupActivity::class.java, shadowOf(scan).nextStartedActivityForResult.intent)
            .setup().get()
        val byApp = list.mAdapter.data.filterIsInstance<CachesMediaEntity>()
            .associate { group -> group.pkgName to group.mediaData.map { it.mediaName }.sorted() }
        // Groups are keyed by package: chat holds a.jpg and b.png, and shop holds c.jpg.
        assertEquals(mapOf("com.example.chat" to listOf("a.jpg", "b.png"), "com.example.shop" to listOf("c.jpg")), byApp)
        assertEquals("App cache cleanup" to "Images", scan.supportActionBar!!.title to list.supportActionBar!!.title)

        // A file's picture opens the preview with that file.
        val shopFile = list.mAdapter.data.indexOfFirst { it is CachesMediaItemEntity && it.mediaName == "c.jpg" }
        list.binding.recyclerView.row(shopFile).findViewById<View>(R.id.itemMedia).performClick()
        val preview = shadowOf(list).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals("c.jpg", preview.getParcelableExtra<CachesMediaItemEntity>(BundleArgsKey.CACHES_MEDIA_BEAN)!!.mediaName)
        val shown = Robolectric.buildActivity(ImagePreviewActivity::class.java, preview).setup().get()
        // The preview opened from the cache list hides its bottom layout.
        assertEquals(View.GONE, shown.binding.bottomLayout.root.visibility)

        // Select the chat app's group, then one of its files off again and on again: the totals follow.
        val chatRow = list.mAdapter.data.indexOfFirst { it is CachesMediaEntity && it.pkgName == "com.example.chat" }
        list.binding.recyclerView.row(chatRow).findViewById<View>(R.id.cbAppFirst).performClick()
        // The group checkbox selects both chat files: 2 files of 100 + 50 = 150 bytes.
        assertEquals(2 to 150L, list.selectedCount to list.totalSize)
        val fileRow = list.mAdapter.data.indexOfFirst { it is CachesMediaItemEntity && it.mediaName == "b.png" }
        list.binding.recyclerView.row(fileRow).findViewById<View>(R.id.cbAppSecond).performClick()
        // Unchecking b.png leaves a.jpg, giving 1 file and 100 bytes, and clears the group's own
        // check.
        assertEquals(1 to 100L, list.selectedCount to list.totalSize)
        assertFalse((list.mAdapter.data[chatRow] as CachesMediaEntity).isSelected)
        list.binding.recyclerView.row(fileRow).findViewById<View>(R.id.cbAppSecond).performClick()
        // Rechecking b.png restores 2 files and 150 bytes, and the group is checked again once all
        // its files are selected.
        assertEquals(2 to 150L, list.selectedCount to list.totalSize)
        assertTrue((list.mAdapter.data[chatRow] as CachesMediaEntity).isSelected)

        list.binding.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(500)
        assertFalse(chatA.exists() || chatB.exists())
        assertTrue(kept.exists() && shop.exists())
        // Only the selected files are removed; the emptied chat group leaves the list and both
        // totals reset to zero.
        assertEquals(listOf("com.example.shop"), list.mAdapter.data.filterIsInstance<CachesMediaEntity>().map { it.pkgName })
        assertEquals(0 to 0L, list.selectedCount to list.totalSize)
    }

    @Test
    fun anotherFolderClosesTheScanAndAKeptGrantScansWithoutAsking() {
        FakeExternalStorage.root = tmp.root
        Robolectric.setupContentProvider(FakeExternalStorage::class.java, "com.android.externalstorage.documents")
        // With no earlier grant, the scan opens with the folder dialog.
        val first = Robolectric.buildActivity(MediaCleanupActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionContinue).performClick()
        val picker = shadowOf(first).nextStartedActivityForResult
        val download = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Download")
        // Picking Download instead of Android/data finishes the scan before loading begins, so
        // loadingState stays null.
        shadowOf(first).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(download))
        assertTrue(first.isFinishing)
        assertEquals(null, first.viewModel.loadingState.value)

        // With a persisted read grant on the data tree, the next scan shows no dialog and starts
        // loading at once.
        first.contentResolver.takePersistableUriPermission(CleanRDataUtil.ANDROID_DATA_TREE_URI, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val dialogs = ShadowDialog.getShownDialogs().size
        val second = Robolectric.buildActivity(MediaCleanupActivity::class.java).setup().get()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(true, second.viewModel.loadingState.value)
    }
}
