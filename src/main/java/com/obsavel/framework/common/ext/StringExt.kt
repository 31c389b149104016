/*
 * Both helpers resolve through the application instance. The vararg form passes formatArgs to the
 * format string, and the Int extension passes none.
 */
package com.obsavel.framework.common.ext

import androidx.annotation.StringRes
import com.obsavel.framework.core.base.BaseApplication

/**
 * String resources for code that has no context at hand (view models, beans, adapters).
 */
fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
    BaseApplication.getInstance().getString(id, *formatArgs)

fun @receiver:StringRes Int.getString(): String = BaseApplication.getInstance().getString(this)
