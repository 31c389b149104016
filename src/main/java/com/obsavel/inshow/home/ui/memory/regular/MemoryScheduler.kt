package com.obsavel.inshow.home.ui.memory.regular

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.obsavel.framework.common.data.entity.CleanupRecordEntity
import com.obsavel.framework.common.mmkv.RegularCleanupPref
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.inshow.home.data.source.IHomeRepository
import com.obsavel.inshow.home.ui.memory.MemoryCleanClickListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Schedules the daily smart cleanup as periodic WorkManager work tagged [TAG_REGULAR_CLEANUP]
 * (the tag the switch cancels by).
 */
class MemoryScheduler private constructor(private val context: Context) {

    /** Cancels the pending scheduled cleanup. */
    fun cancelMemoryPrepare() {
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG_REGULAR_CLEANUP)
    }

    /**
     * Runs the cleanup daily at [hour]:[minute], the first run [dayOffset] days after the next
     * occurrence of that time.
     */
    fun reMemoryScheduled(dayOffset: Int, hour: Int, minute: Int) {
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (!after(now)) add(Calendar.DAY_OF_YEAR, 1)
            add(Calendar.DAY_OF_YEAR, dayOffset)
        }
        val request = PeriodicWorkRequestBuilder<RegularCleanupWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(next.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
            .addTag(TAG_REGULAR_CLEANUP)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(TAG_REGULAR_CLEANUP, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    companion object {
        const val TAG_REGULAR_CLEANUP = "tag_regular_cleanup"

        @Volatile
        private var instance: MemoryScheduler? = null

        @JvmStatic
        fun get(): MemoryScheduler = instance ?: synchronized(this) {
            instance ?: MemoryScheduler(BaseApplication.getInstance().applicationContext).also { instance = it }
        }
    }
}

/**
 * The scheduled cleanup: while the smart-cleanup switch is on, stops the background processes of
 * the installed non-system apps and keeps the time of the run and its record, as "start now" does.
 */
class RegularCleanupWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        if (!RegularCleanupPref.switchRegularCleanup) {
            return Result.success()
        }
        cleanupAndRecord(applicationContext,
            EntryPointAccessors.fromApplication(applicationContext, RegularCleanupEntryPoint::class.java).homeRepository())
        return Result.success()
    }

    companion object {
        /**
         * Stops the background processes of the installed non-system apps, keeps the time of the run
         * and saves its record (the memory it freed). Used by the worker and by "start now".
         */
        suspend fun cleanupAndRecord(context: Context, repository: IHomeRepository) {
            val before = availableMemory(context)
            MemoryCleanClickListener.stopBackgroundApps(context, MemoryCleanClickListener.userApps(context))
            val now = System.currentTimeMillis()
            RegularCleanupPref.setTimeLastCleanupTime(now)
            repository.insert(CleanupRecordEntity(time = now, size = (availableMemory(context) - before).coerceAtLeast(0)))
        }

        private fun availableMemory(context: Context): Long {
            val info = android.app.ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).getMemoryInfo(info)
            return info.availMem
        }
    }
}

/** The home repository for [RegularCleanupWorker], which Hilt does not inject. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RegularCleanupEntryPoint {
    fun homeRepository(): IHomeRepository
}
