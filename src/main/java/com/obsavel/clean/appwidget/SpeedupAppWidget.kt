/*
 * Shows a widget with current RAM usage as a percentage and a button that opens the app's splash
 * route, with extras naming the booster feature. Unlike the storage-based widgets, usage is
 * measured live from ActivityManager on every update. A single Updater held in the companion owns
 * the ActivityManager and a reusable MemoryInfo, so onEnabled, onUpdate and outside refreshWidget
 * calls all share it. The launch PendingIntent is cached in WidgetPendingIntents after it is first
 * built.
 */
package com.obsavel.clean.appwidget

import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.utils.StatisticsAgent

class SpeedupAppWidget : AppWidgetProvider() {

    companion object {
        /**
         * The system creates a new provider object for each broadcast, so the shared state lives
         * here and persists for the life of the process.
         */
        private val updater = Updater()
    }

    /**
     * Runs when the first instance is added. It logs the shared analytics event and draws the
     * widget through the shared updater.
     */
    override fun onEnabled(context: Context) {
        StatisticsAgent.onFbEvent("\u5c0f\u7ec4\u4ef6_\u652f\u6301\u65f6\u684c\u9762\u6dfb\u52a0\u6210\u529f\u603b\u548c")
        updater.refreshWidget(context)
    }

    /**
     * Each id gets a fresh RemoteViews filled by the shared updater before it is handed to the
     * manager.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.appwidget_speedup)
            updater.updateViews(views, context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onDisabled(context: Context) {
    }

    class Updater {

        /**
         * Both fields stay null until the first updateViews call, which assigns them together.
         */
        private var activityManager: ActivityManager? = null
        private var memoryInfo: ActivityManager.MemoryInfo? = null

        fun updateViews(remoteViews: RemoteViews, context: Context) {
            // Only the manager is checked, because both fields are assigned in the same block.
            if (activityManager == null) {
                activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                memoryInfo = ActivityManager.MemoryInfo()
            }

            // Local copies give non-null values for the rest of the method. The fields are never
            // reset to null, so once the block above has run these throws are not reached.
            val activityManager = activityManager
                ?: throw UninitializedPropertyAccessException("lateinit property am has not been initialized")
            val memoryInfo = memoryInfo
                ?: throw UninitializedPropertyAccessException("lateinit property mi has not been initialized")

            // Refills the same MemoryInfo in place with current totalMem and availMem, avoiding a
            // new object on each update.
            activityManager.getMemoryInfo(memoryInfo)

            val total = memoryInfo.totalMem

            // Gives used RAM as a percentage: totalMem 8000 with availMem 2000 gives 6000*100/8000
            // = 75. A zero total yields 0 instead of a division error.
            var percent = if (total == 0L) 0 else (((total - memoryInfo.availMem) * 100) / total).toInt()
            val percentText = "$percent%"

            // Both bars and both labels receive the same value, so every memory indicator in the
            // layout agrees.
            remoteViews.setProgressBar(R.id.progressMemory1, 100, percent, false)
            remoteViews.setProgressBar(R.id.progressMemory2, 100, percent, false)
            remoteViews.setTextViewText(R.id.txtMemory, percentText)
            remoteViews.setTextViewText(R.id.txtMemoryUsed, percentText)
            // The used-memory label is made visible on every update, whatever the layout's default
            // visibility.
            remoteViews.setViewVisibility(R.id.txtMemoryUsed, View.VISIBLE)

            // The PendingIntent is created once and cached for later updates
            val pendingIntentPhoneBooster = WidgetPendingIntents.speedupPendingIntent
                ?: PendingIntent.getActivity(
                    context,
                    4358,
                    Intent(context, RouterHelper.destinationClass("/mainpage//splashpage")).apply {
                        // A new task is required because the activity starts from a widget tap
                        // rather than from an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("key_from_type", "key_from_phone_booster")
                        putExtra("key_is_from_app_widget", "key_from_app_widget_battery")
                    },
                    WidgetPendingIntents.pendingIntentFlags
                ).also { WidgetPendingIntents.speedupPendingIntent = it }
            // Request code 4358 keeps this PendingIntent separate from the cache widget's 4357,
            // even though both target the same destination class.
            remoteViews.setOnClickPendingIntent(R.id.actionSpeedup, pendingIntentPhoneBooster)
        }

        /**
         * Refreshes every placed speedup widget at once, reusing the updater's cached system
         * objects.
         */
        fun refreshWidget(context: Context) {
            val views = RemoteViews(context.packageName, R.layout.appwidget_speedup)
            val componentName = ComponentName(context, SpeedupAppWidget::class.java)

            updateViews(views, context)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(componentName, views)
        }
    }
}
