/*
 * Watches WorkManager info for the scan job and drives the scanning screen from it. Only the entry
 * whose id equals activity.workId is used. While that entry is running, its progress data updates
 * the count, path and ring. On success or failure, onScanComplete gets the output count or zero.
 * The observer shares scanning, scannedCount and loadingAnimator with the activity.
 */
package com.obsavel.module_datarecovery.scan

import android.animation.ValueAnimator

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/**
 * WorkManager 进度回调 Observer。
 * 从工作进度中提取已扫描数、进度百分比、当前路径，更新 UI；Worker 成功或失败时回调 onScanComplete。
 */
class WorkProgressObserver(
    private val activity: ScanningActivity,
) : Observer<List<WorkInfo>?> {
    override fun onChanged(infos: List<WorkInfo>?) {
            if (infos == null) return
            val info = infos.find { it.id == activity.workId } ?: return
            when (info.state) {
                WorkInfo.State.RUNNING -> {
                    val data = info.progress
                    val scannedCount = data.getInt("progress_count", 0)
                    val percent = data.getInt("progress_percent", 0)
                    val path = data.getString("progress_current_path") ?: ""
                    // Progress keys are read before this check, but nothing is written once
                    // scanning has been cleared, for example after a dialog stops the scan.
                    if (!activity.scanning) return

                    activity.scannedCount = scannedCount
                    activity.binding.tvScanCount.text = scannedCount.toString()
                    activity.binding.tvScanPath.text = path

                    val current = activity.binding.progressBar.progress
                    if (percent == current) return

                    // A drop is applied at once, while a rise is animated: current 25 with percent
                    // 40 runs from 25 to 40 over 300 ms.
                    if (percent < current) {
                        activity.binding.progressBar.progress = percent
                        activity.binding.tvScanPercent.text = "${percent}%"
                    } else {
                        // The previous animator is cancelled so it stops writing older values over
                        // the new animation.
                        activity.loadingAnimator?.cancel()
                        val animator = ValueAnimator.ofInt(current, percent).apply {
                            duration = 300
                            addUpdateListener { anim ->
                                val v = anim.animatedValue as Int
                                activity.binding.progressBar.progress = v
                                activity.binding.tvScanPercent.text = "${v}%"
                            }
                        }
                        animator.start()
                        // The animator is stored so the next rise can cancel it.
                        activity.loadingAnimator = animator
                    }
                }
                WorkInfo.State.SUCCEEDED -> {
                    // A missing result_count is read as 0.
                    val resultCount = info.outputData.getInt("result_count", 0)
                    activity.onScanComplete(resultCount)
                }
                WorkInfo.State.FAILED -> {
                    // Failure is reported to the activity as zero results.
                    activity.onScanComplete(0)
                }
                else -> {}
            }
    }
}
