/*
 * Pushes each frame of an integer ValueAnimator to the scanning screen's ring progress bar and its
 * percent label.
 */
package com.obsavel.module_datarecovery.scan

import android.animation.ValueAnimator

/**
 * 圆环进度动画更新监听器。
 * 在 ValueAnimator 每帧回调中，将当前进度值和百分比写入 UI 视图。
 */
class ProgressAnimatorListener(
    private val activity: ScanningActivity,
    private val action: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (action) {
            0 -> {
                // animatedValue is cast to Int, so the animator must be built with ofInt; for
                // example, 42 shows as progress 42 and "42%".
                val value = animation.animatedValue as Int
                activity.binding.progressBar.progress = value
                activity.binding.tvScanPercent.text = "${value}%"
            }
            else -> {
                val value = animation.animatedValue as Int
                activity.binding.progressBar.progress = value
                activity.binding.tvScanPercent.text = "${value}%"
            }
        }
    }
}
