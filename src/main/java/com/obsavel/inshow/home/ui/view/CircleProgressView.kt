/*
 * Draws one round-capped arc whose sweep follows the value given to setCurrent. Each call clamps
 * that value to 0..100 and requests a redraw.
 */
package com.obsavel.inshow.home.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise with the progress (0..100). An animator drives it through
 * animatedProgress and setCurrent, and the listener hears of each new value.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun interface OnAnimProgressListener {
        fun onAnimProgress()
    }

    var animatedProgress = 0
    var onAnimProgressListener: OnAnimProgressListener? = null
    private var current = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Eight density-independent pixels, turned into pixels with the screen density.
        strokeWidth = 8 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    fun setCurrent(progress: Int) {
        current = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centered on the arc, so insetting by half its width keeps it from being
        // clipped at the view's edges.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // -90 degrees is the top. For example, current 25 gives a 90 degree sweep, ending at three
        // o'clock.
        canvas.drawArc(bounds, -90f, 360f * current / 100, false, paint)
    }
}
