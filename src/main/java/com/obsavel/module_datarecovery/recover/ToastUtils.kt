/*
 * Uses the application context, so any caller can show a long toast without an activity.
 */
package com.obsavel.module_datarecovery.recover

import android.widget.Toast
import com.obsavel.framework.core.base.BaseApplication

/** Toasts of the data-recovery screens. */
object ToastUtils {
    fun showLongCommon(message: String) {
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_LONG).show()
    }
}
