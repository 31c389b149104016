/*
 * A text view that paints a left-aligned rectangle, sized to its progress, underneath its text.
 */
package com.obsavel.framework.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A button-like text whose background fills from the left with the progress (0..100). */
class ProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private val fillPaint = Paint().apply { color = Color.parseColor("#3D7BFF") }

    var progress = 0
        private set

    fun setProgress(value: Number) {
        // Any Number is truncated to Int and then clamped, so 42.9 becomes 42 and 150 becomes 100;
        // invalidate schedules the redraw.
        progress = value.toInt().coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // This is drawn before super.onDraw so the text lands on top; on a 200 px wide view,
        // progress 42 fills 84 px.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), fillPaint)
        super.onDraw(canvas)
    }
}
