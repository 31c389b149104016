/*
 * Handles clicks from the scanning screen's dialogs and folder items, with behaviour chosen by the
 * action code. Action 0 dismisses the dialog and stops the scan. It then cancels the unique work
 * and routes to the result page if anything was found, or to home if not. Action 1 only dismisses,
 * and the background scan keeps running. Any other code runs owner as a callback with arg as its
 * FolderGroup. owner and arg are cast without checks, so their types must match the action.
 */
package com.obsavel.module_datarecovery.scan

import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager

import com.obsavel.framework.common.R
import com.obsavel.framework.common.data.entity.FolderGroup
import com.obsavel.framework.common.router.routeTo

class ScanDialogClickListener(
    private val action: Int,
    private val owner: Any,
    private val arg: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
            when (action) {
            0 -> {
                val dialog = owner as AlertDialog
                val activity = arg as ScanningActivity
                        dialog.dismiss()
                        // scannedCount is the latest value written by the progress observer, so
                        // any count above zero is treated as having results.
                        val hasScanned = activity.scannedCount > 0
                        // 导航已在挂起中，直接走 navigateAfterScan
                        if (activity.navigatePending) {
                            activity.navigateAfterScan(activity.scannedCount)
                            return
                        }
                        val workName = activity.workName
                        if (hasScanned) {
                            // 已扫描出结果 → 跳转结果页
                            activity.scanning = false
                            WorkManager.getInstance(activity.applicationContext)
                                .cancelUniqueWork(workName)
                            Toast.makeText(activity, activity.getString(R.string.cp364),
                                Toast.LENGTH_SHORT).show()
                            // The result page gets the count and the scan type as extras, and
                            // finish then removes this screen from the back stack.
                            activity.routeTo("/datarecovery/result", {
                                withInt("result_count", activity.scannedCount)
                                withString("key_scan_type", activity.scanType)
                            })
                            activity.finish()
                        } else {
                            // 未扫描到任何结果 → 返回首页
                            activity.scanning = false
                            WorkManager.getInstance(activity.applicationContext)
                                .cancelUniqueWork(workName)
                            activity.routeTo("/datarecovery/home")
                            activity.finish()
                        }
                    }
            1 -> {
                val dialog = owner as AlertDialog
                val activity = arg as ScanningActivity
                        dialog.dismiss()
                        // 导航已在等待中，直接走 navigateAfterScan
                        if (activity.navigatePending) {
                            activity.navigateAfterScan(activity.scannedCount)
                        }
                        // 导航未挂起：只关闭 dialog，不取消后台扫描
                    }
            else -> {
                // The cast is unchecked, so a wrong owner type fails only when callback is
                // invoked.
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (FolderGroup) -> Unit
                val group = arg as FolderGroup
                callback(group)
            }
        }
    }
}
