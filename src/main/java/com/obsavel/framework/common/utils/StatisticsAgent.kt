/*
 * Writes each analytics event to the debug log and then sends it, with its parameters, to Firebase
 * Analytics.
 */
package com.obsavel.framework.common.utils

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsavel.framework.core.base.BaseApplication

/**
 * Analytics events. Each event is written to the log and sent to Firebase Analytics.
 */
object StatisticsAgent {

    private const val TAG = "StatisticsAgent"

    fun onFbEvent(eventName: String, bundle: Bundle? = null) {
        Log.d(TAG, if (bundle == null) eventName else "$eventName $bundle")
        // A null bundle sends the event without parameters; the analytics instance is fetched from
        // the application on every call.
        FirebaseAnalytics.getInstance(BaseApplication.getInstance()).logEvent(eventName, bundle)
    }
}
