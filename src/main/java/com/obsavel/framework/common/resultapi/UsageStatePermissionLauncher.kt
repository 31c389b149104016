/*
 * Wraps an activity result registration around the usage access settings screen. Its return
 * becomes a one-shot callback that is stored between launch and result.
 */
package com.obsavel.framework.common.resultapi

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system's usage access settings and calls back when the user comes back from there.
 * Create it while the activity or fragment is being created (a field initializer), as activity
 * result registrations require.
 */
class UsageStatePermissionLauncher(caller: ActivityResultCaller) {

    /**
     * Holds the callback of the pending launch; a second launch before the result replaces it, so
     * only the latest callback runs.
     */
    private var onReturn: (() -> Unit)? = null

    private val launcher: ActivityResultLauncher<String> =
        caller.registerForActivityResult(UsageAccessSettings()) {
            // Clears the field before invoking, so the callback runs once, and a callback that
            // launches again keeps its new callback.
            val callback = onReturn
            onReturn = null
            callback?.invoke()
        }

    /**
     * Opens the settings screen; [onReturn] runs once the user is back, whatever was chosen there.
     * [input] is not used by the settings screen.
     */
    fun launch(input: String, onReturn: () -> Unit) {
        this.onReturn = onReturn
        launcher.launch(input)
    }

    private class UsageAccessSettings : ActivityResultContract<String, Unit>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

        /**
         * Ignores the result code and intent, so the callback carries nothing about the grant and
         * callers check it again.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }
}
