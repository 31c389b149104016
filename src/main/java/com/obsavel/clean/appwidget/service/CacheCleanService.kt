/*
 * Starts a rubbish scan on a GlobalScope coroutine as soon as the service is created. Results go
 * to a CacheCleanListener, which stops the service after cleaning, and onDestroy cancels the scan
 * job.
 */
package com.obsavel.clean.appwidget.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.obsavel.libgeneral.log.EnToolLog as LogUtils
import com.obsavel.framework.common.AppConstant
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CacheCleanService : Service() {
    /**
     * Holds the scan coroutine so onDestroy can cancel it.
     */
    var cleanJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.e("onCreate: ")
        // 缓存清理
        cleanJob = GlobalScope.launch {
            RubbishCleaner().scanRubbish(this@CacheCleanService, AppConstant.RUBBISH_LEVEL, CacheCleanListener(this@CacheCleanService))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanJob?.cancel()
        LogUtils.e("onDestroy: ")
    }
}
