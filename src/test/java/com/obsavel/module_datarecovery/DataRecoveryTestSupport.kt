package com.obsavel.module_datarecovery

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
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$datarecovery`
import com.obsavel.framework.common.di.CommonModule
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.module_datarecovery.recover.RecoveryWorker
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors

/** The app start's part for these screens: ARouter with this module's routes, and WorkManager. */
fun startRouterAndWork(app: Application) {
    ARouter.init(app)
    ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
    ARouter.getInstance().addRouteGroup(`ARouter$$Group$$datarecovery`())
    // The interceptor service is looked up again now that its table is there.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
        .apply { isAccessible = true }.invoke(null)
    // Each test's application gets its own WorkManager (initialize keeps an earlier default one).
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
}

/** Runs the main looper until the work [id] has finished (its worker runs off the main thread). */
fun awaitWork(app: Application, id: UUID): WorkInfo {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val info = WorkManager.getInstance(app).getWorkInfoById(id).get()
        if (info != null && info.state.isFinished) {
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
        val trashed = queryArgs?.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED) == MediaStore.MATCH_ONLY
        val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))
        if (trashed && uri.pathSegments.contains("images")) {
            val row = mapOf(MediaStore.MediaColumns._ID to 5L, MediaStore.MediaColumns.DISPLAY_NAME to "gone.jpg",
                MediaStore.MediaColumns.SIZE to 2048L, MediaStore.MediaColumns.MIME_TYPE to "image/jpeg",
                MediaStore.MediaColumns.DATA to "/storage/emulated/0/DCIM/Camera/gone.jpg",
                MediaStore.MediaColumns.DATE_MODIFIED to 1_700_000_000L)
            cursor.addRow(cursor.columnNames.map { row[it] ?: 0 })
        }
        return cursor
    }
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        query(uri, p, null as Bundle?, null)
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** The application with the one piece of the app's Hilt graph the recovery worker reaches: its DAO. */
class RecoveryTestApp : BaseApplication(), GeneratedComponentManager<Any> {
    val database by lazy { CommonModule.provideDatabase(this) }
    override fun generatedComponent(): Any = object : RecoveryWorker.DaoEntryPoint, GeneratedComponent {
        override fun recoveryRecordDao() = database.recoveryRecordDao()
    }
}
