/*
 * Drives the app-clean flow end to end under Robolectric. It writes files into the emulated
 * external storage, taps an app on the selection screen, and opens the clean screen from the
 * intent that tap started. It then checks which files the clean screen lists, which of them its
 * delete removes, and how the confirm dialog's "don't remind" box stops the next delete from
 * asking. Each step depends on the one before it: the on-screen selection, the stored preference
 * and the files on disk all carry forward.
 */
package com.obsavel.inshow.home.ui.appclean

import android.os.Environment
import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.obsavel.framework.common.bean.FileInfoBean
import com.obsavel.framework.common.bean.FilesInfoBean
import com.obsavel.framework.common.mmkv.GuidePref
import com.obsavel.framework.common.utils.ClickCheckUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppCleanTest {
    /**
     * Advances real time and looper time together in 100 ms steps, so background work that sleeps
     * or posts delayed messages gets to finish. The default of 1000 runs ten steps; a value under
     * 100 runs none.
     */
    private fun idle(ms: Long = 1000) = repeat((ms / 100).toInt()) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Creates the parent folders first, because writeBytes does not create them. The file holds
     * size zero bytes, so files differ only in length.
     */
    private fun place(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    /**
     * Flattens the adapter rows into names: group rows (FilesInfoBean) give their fileName, and
     * file rows give the last segment of their path. The expected lists therefore read header,
     * files, header, files.
     */
    private fun AppCleanActivity.listed() = (binding.recyclerView.adapter as AppCleanAdapter).data
        .map { if (it is FilesInfoBean) it.fileName else File((it as FileInfoBean).filePath).name }

    @Test
    fun whatsAppChoiceListsItsFilesAndDeleteRemovesTheSelection() {
        // The tap debounce's clock is static; an earlier test's tap would drop this one.
        ClickCheckUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        val cached = place("Android/data/com.whatsapp/cache/thumb.jpg", 1000)
        val image = place("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/IMG-1.jpg", 2000)
        // A file under another app's folder, which the listing must not show.
        place("Android/data/com.instagram.android/cache/other.jpg", 500)

        val select = Robolectric.buildActivity(AppCleanSelectActivity::class.java).setup().get()
        select.binding.btnWhatsApp.performClick()
        assertTrue(select.isFinishing)
        // The clean screen is built from the intent the selection screen started, so it gets
        // whatever extras the button put there.
        val clean = Robolectric.buildActivity(AppCleanActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        idle()
        // Cache starts selected, the app's own images do not.
        assertEquals(listOf("Cache", "thumb.jpg", "Images", "IMG-1.jpg"), clean.listed())

        clean.binding.btnClean.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Ticking the prompt before confirming is what stores the don't-remind choice checked
        // further down.
        dialog.getCheckBoxPrompt().performClick()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertFalse(cached.exists())
        assertTrue(image.exists())
        assertEquals(listOf("Images", "IMG-1.jpg"), clean.listed())

        // "Don't remind" ticked: the next delete asks nothing.
        assertTrue(GuidePref.getAppCleanDonotRemid())
        // Position 0 is the Images header; clicking its checkbox selects that group, so the second
        // delete has something to remove.
        clean.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(com.clean.master.duplicatephoto.security.boost.R.id.cbSelect).performClick()
        clean.binding.btnClean.performClick()
        idle()
        // The same dialog instance is still the latest one, which shows that no new dialog was
        // created.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertFalse(image.exists())
        assertEquals(emptyList<String>(), clean.listed())
    }
}
