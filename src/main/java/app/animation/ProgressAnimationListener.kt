/*
 * Forwards each animation frame to a progress display picked by mode: mode 0 updates a
 * CircleProgressView and its listener, mode 1 sets the splash screen's progress bar, and any other
 * mode defers to ProgressLayerView. The target must be the type its mode expects, or the cast
 * throws ClassCastException.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.KeyEvent
import com.obsavel.framework.common.widget.progress.ProgressLayerView
import com.obsavel.inshow.home.ui.view.CircleProgressView
import com.obsavel.inshow.startpage.ui.SplashActivity

class ProgressAnimationListener(
    val target: KeyEvent.Callback,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val view = target as CircleProgressView
                val intValue = animation.animatedValue as Int
                // Only push a new value when the animated progress actually changed
                if (view.animatedProgress != intValue) {
                    view.animatedProgress = intValue
                    view.setCurrent(intValue)
                    view.onAnimProgressListener?.onAnimProgress()
                }
            }

            1 -> {
                val activity = target as SplashActivity
                val floatValue = animation.animatedValue as Float
                // Truncates toward zero, so a frame value of 42.9 shows as 42.
                activity.binding.progressBar.setProgress(floatValue.toInt())
            }

            else -> ProgressLayerView.onProgressAnimationUpdate(target as ProgressLayerView, animation)
        }
    }
}
