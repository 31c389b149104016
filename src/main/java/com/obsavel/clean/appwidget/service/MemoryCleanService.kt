/*
 * Asks the system to kill the background processes of installed apps on an IO coroutine as soon as
 * the service is created. It then reports the event, refreshes the speedup widget on the main
 * thread and stops itself. The job is kept so that onDestroy can cancel the loop if the service
 * ends first.
 */
package com.obsavel.clean.appwidget.service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import com.obsavel.clean.appwidget.SpeedupAppWidget
import com.obsavel.libgeneral.log.EnToolLog as LogUtils
import com.obsavel.framework.common.utils.AppUtil
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.ext.withMainContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @Description 内存清理Service
 */
class MemoryCleanService : Service() {

    var cleanJob: Job? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.e("onCreate: ")
        val am: ActivityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        cleanJob = GlobalScope.launch(Dispatchers.IO) {
            // This flag also lists packages that were uninstalled with their data kept.
            for (info in packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)) {
                val pkgName = info.packageName
                if (!AppUtil.isSystemApp(pkgName) && !pkgName.contains("com.google")) {
                    // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and
                    // only ends processes that the system treats as safe to kill.
                    am.killBackgroundProcesses(pkgName)
                }
            }
            StatisticsAgent.onFbEvent("直接桌面添加小组件4x1加速成功")
            // The widget refresh is switched to the main thread; stopSelf runs only after it
            // returns.
            withMainContext {
                SpeedupAppWidget.Updater().refreshWidget(this@MemoryCleanService)
            }
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanJob?.cancel()
        LogUtils.e("onDestroy: ")
    }
}
