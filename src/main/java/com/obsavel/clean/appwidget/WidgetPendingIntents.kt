/*
 * Builds the activity PendingIntents behind widget taps, all aimed at the class RouterHelper
 * resolves for the splash route. They differ only in request code and the key_from_type extra, and
 * every call resolves the route again.
 */
package com.obsavel.clean.appwidget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * The widgets' taps: each opens the splash page with the feature to go on to (key_from_type) and the
 * widget it came from (key_is_from_app_widget).
 */
object WidgetPendingIntents {

    /** Built once by CacheCleanAppWidget and SpeedupAppWidget and reused on later updates. */
    var cacheCleanPendingIntent: PendingIntent? = null
    var speedupPendingIntent: PendingIntent? = null

    /**
     * IMMUTABLE keeps receivers from changing the intent, and UPDATE_CURRENT makes a later call
     * with the same request code refresh the existing intent's extras.
     */
    val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    // The clock widget's four targets; each has its own request code so that none replaces another.
    fun batteryIntent(context: Context) = splashIntent(context, 4359, "key_from_power_saving")

    fun memoryIntent(context: Context) = splashIntent(context, 4360, "key_from_phone_booster")

    fun temperatureIntent(context: Context) = splashIntent(context, 4361, "key_from_phone_cooler")

    fun rubbishIntent(context: Context) = splashIntent(context, 4362, "key_from_rubbish_clean")

    private fun splashIntent(context: Context, requestCode: Int, fromType: String): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            Intent(context, RouterHelper.destinationClass("/mainpage//splashpage")).apply {
                // The context passed in need not be an activity, and starting an activity from any
                // other context needs a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("key_from_type", fromType)
                putExtra("key_is_from_app_widget", "key_from_app_widget_all")
            },
            pendingIntentFlags
        )
}
