/*
 * Fetches the subscription config in the background through a repository held in the companion
 * object, which must be assigned before the work runs. A successful response is passed on to
 * observers as JSON in the worker's output data.
 */
package com.obsavel.inshow.settings.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.obsavel.framework.common.data.source.remote.isSuccessful
import com.obsavel.framework.common.utils.GsonUtils

import com.obsavel.inshow.settings.data.source.ISettingsRepository
import com.obsavel.inshow.settings.data.source.remote.SubscribeResponse

class SubscribeConfigsWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    companion object {
        var configRepository: ISettingsRepository? = null
    }

    override suspend fun doWork(): Result {
        val response: SubscribeResponse? = configRepository?.loadSubscribeConfig()
        return if (response.isSuccessful()) {
            val json = GsonUtils.toJson(response)
            val workData = Data.Builder()
                .putString("worker_extras", json)
                .build()
            Result.success(workData)
        } else {
            // This returns failure rather than retry, so WorkManager does not run this request
            // again after an unsuccessful response.
            Result.failure()
        }
    }
}
