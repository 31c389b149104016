/*
 * A plain view that fills a rectangle from its left edge across the progress share of its width. A
 * ValueAnimator drives the progress through the static update hook, the only way to change the
 * progress from outside.
 */
package com.obsavel.framework.common.widget.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A bar whose left part is covered by a layer as wide as the progress (0..100).
 */
class ProgressLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var progress = 0f
    /**
     * Anti-aliased paint whose colour is never set in this class.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * progress / 100, height.toFloat(), paint)
    }

    companion object {
        /** One animator frame: the animated value (Int or Float) becomes the progress. */
        @JvmStatic
        fun onProgressAnimationUpdate(view: ProgressLayerView, animation: ValueAnimator) {
            // Int and Float animators both work. Values are clamped, so 120 draws the full width
            // and -5 draws nothing.
            view.progress = (animation.animatedValue as Number).toFloat().coerceIn(0f, 100f)
            view.invalidate()
        }
    }
}
