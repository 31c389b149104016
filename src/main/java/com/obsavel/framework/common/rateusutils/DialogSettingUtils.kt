/*
 * The click handler reads the action from a shared Ref at click time, so it opens whichever
 * settings action was stored last. The package: uri names this app.
 */
package com.obsavel.framework.common.rateusutils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import kotlin.jvm.internal.Ref

/** The settings dialog's buttons. */
object DialogSettingUtils {

    /** Opens the app's settings page whose action [action] holds (none set: nothing to open). */
    @JvmStatic
    fun onPositiveButtonClick(action: Ref.ObjectRef<String?>, activity: Activity, view: View) {
        val settings = action.element ?: return
        activity.startActivity(Intent(settings, Uri.fromParts("package", activity.packageName, null)))
    }
}
