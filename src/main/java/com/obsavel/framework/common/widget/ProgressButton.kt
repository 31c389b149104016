package com.obsavel.framework.common.widget

import android.content.Context
import android.util.AttributeSet
import com.obsavel.lib_roboto.RobotoBoldButton

/** A scan button that keeps its scan progress (0..100), read out as its content description. */
class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RobotoBoldButton(context, attrs) {
    var progress: Int = 0
        private set

    fun setProgress(value: Number) {
        progress = value.toInt().coerceIn(0, 100)
        contentDescription = "$progress%"
        invalidate()
    }
}
