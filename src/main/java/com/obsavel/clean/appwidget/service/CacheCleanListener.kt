/*
 * Receives the results of a rubbish scan that CacheCleanService starts. When the scan finishes, it
 * deletes the found files, records the cleanup and stops the service. Only onFinish does any work;
 * the found, start, scanning and cancel callbacks are empty.
 */
package com.obsavel.clean.appwidget.service

import android.util.Log
import com.obsavel.clean.appwidget.CacheCleanAppWidget
import com.obsavel.libgeneral.log.EnToolLog as LogUtils
import com.obsavel.framework.common.bean.FileInfoBean
import com.obsavel.framework.common.bean.FileListsInfoBean
import com.obsavel.framework.common.bean.FilesInfoBean
import com.obsavel.framework.common.mmkv.RegularCleanupPref
import com.obsavel.framework.common.mmkv.RubbishCleanPref
import com.obsavel.framework.common.utils.CleanUtils
import com.obsavel.framework.common.utils.StatisticsAgent

/**
 * @Description 缓存清理的监听器
 */
class CacheCleanListener(private val service: CacheCleanService) : RubbishScanListener {
    override fun onFileFound(info: FileInfoBean) {

    }

    override fun onStart() {
    }

    override fun onFinish(rubbishList: FileListsInfoBean, memory: FilesInfoBean) {
        LogUtils.e("onFinish: ")
        try {
            // Deletes the files in the scan result's list; the memory argument is not used.
            CleanUtils.cleanAll(rubbishList.filesList)
            StatisticsAgent.onFbEvent("直接桌面添加小组件4x1清理成功")
            CacheCleanAppWidget.refreshWidget(service)
            // Stores the cleanup time, sets the perfect-state flag and zeroes the remaining
            // rubbish size, so later readers of these preferences see a finished cleanup.
            RegularCleanupPref.setTimeLastCleanupTime(System.currentTimeMillis())
            RubbishCleanPref.setRubbishPerfectState(true)
            RubbishCleanPref.setRubbishRemainingSizeWithoutMemory(0L)
            // Reached only if nothing above throws. A throw is logged, and the
            // service keeps running.
            service.stopSelf()
        } catch (e: Throwable) {
            LogUtils.e(Log.getStackTraceString(e))
        }
    }

    override fun onScanning(path: String, size: Long) {

    }

    override fun onCancel() {

    }
}
