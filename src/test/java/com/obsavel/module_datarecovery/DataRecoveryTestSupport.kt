/*
 * Helpers the data recovery tests share. resetWorkManager clears WorkManager's static state;
 * openRoute starts a screen by route and builds the activity from the intent that route produced.
 * awaitWork polls a work item until it finishes, and TrashedMediaProvider answers MediaStore
 * queries with one trashed photo once it is registered under the media authority. A test needs
 * this order: reset first, then open the screen, then await the work it enqueued.
 */
package com.obsavel.module_datarecovery

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.facade.Postcard
import com.obsavel.framework.common.router.routeTo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * Each test's application gets its own WorkManager: the default instance outlives the test's app,
 * and the next use initialises it again from AppContext's configuration.
 */
fun resetWorkManager() {
    // Nulls the private static default, so the next getInstance has to build one.
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    // Also drops any delegate, so getInstance cannot return one left by an earlier test.
    WorkManagerImpl.setDelegate(null)
}

/** Opens [path] as the app's screens do and runs the screen it starts, of class [T]. */
inline fun <reified T : Activity> openRoute(path: String, noinline extras: Postcard.() -> Unit = {}): T {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Request code 0 with the caller's extras. The route starts from the application context, so
    // the started intent is read from the app's shadow.
    app.routeTo(path, 0, extras)
    // setup brings the screen to resumed.
    return Robolectric.buildActivity(T::class.java, shadowOf(app).nextStartedActivity).setup().get()
}

/** Runs the main looper until the work [id] has finished (its worker runs off the main thread). */
fun awaitWork(app: Application, id: UUID): WorkInfo {
    // Up to 300 rounds of 50 ms of looper time and a 20 ms sleep, at most about six seconds of
    // sleeping, before giving up.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // get() blocks on the future, and the info is null while the id is unknown.
        val info = WorkManager.getInstance(app).getWorkInfoById(id).get()
        if (info != null && info.state.isFinished) {
            // One more second of looper time lets main-thread observers act on the finished work
            // before the caller checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return info
        }
        Thread.sleep(20)
    }
    error("work $id did not finish")
}

/** MediaStore with one trashed photo, DCIM/Camera/gone.jpg; every other query is empty. */
class TrashedMediaProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        // Trashed only when queryArgs ask for MATCH_ONLY; a null Bundle never matches.
        val trashed = queryArgs?.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED) == MediaStore.MATCH_ONLY
        // The columns follow the projection; with no projection, only _ID is returned.
        val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))
        // Only image URIs return the row; video and other collections stay empty.
        if (trashed && uri.pathSegments.contains("images")) {
            val row = mapOf(MediaStore.MediaColumns._ID to 5L, MediaStore.MediaColumns.DISPLAY_NAME to "gone.jpg",
                MediaStore.MediaColumns.SIZE to 2048L, MediaStore.MediaColumns.MIME_TYPE to "image/jpeg",
                MediaStore.MediaColumns.DATA to "/storage/emulated/0/DCIM/Camera/gone.jpg",
                MediaStore.MediaColumns.DATE_MODIFIED to 1_700_000_000L)
            // Values follow the projection's column order, and any column the row lacks gets 0.
            cursor.addRow(cursor.columnNames.map { row[it] ?: 0 })
        }
        return cursor
    }
    /**
     * The selection form forwards with no Bundle, so it always returns an empty cursor.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        query(uri, p, null as Bundle?, null)
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
