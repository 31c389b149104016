/*
 * Builds a new dialog from the common ad-loading layout on every call. Callers must show and
 * dismiss it themselves.
 */
package com.obsavel.lib_ad.adutils

import android.app.Activity
import android.app.Dialog
import com.obsavel.framework.common.R

/** The "loading ad" dialog shown while a full-screen ad comes up; back and outside taps don't close it. */
object AdLoadingDialog {
    @JvmStatic
    fun generateDialog(activity: Activity): Dialog = Dialog(activity).apply {
        setContentView(R.layout.common_dialog_ad_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
