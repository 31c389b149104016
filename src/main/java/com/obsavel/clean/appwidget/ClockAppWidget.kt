/*
 * Drives a dashboard widget that shows the current time and date, a storage usage bar, and four
 * tap areas. Each tap area opens a feature through a PendingIntent built by WidgetPendingIntents.
 * The onEnabled, onUpdate and refreshWidget paths all go through the updateViews extension on a
 * new RemoteViews for the clock layout. The time is read only when the views are built, so the
 * displayed clock changes only when an update or refresh runs.
 */
package com.obsavel.clean.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.PhoneStatePref
import com.obsavel.framework.common.utils.StatisticsAgent
import java.text.SimpleDateFormat

class ClockAppWidget : AppWidgetProvider() {

    companion object {
        /**
         * Formatters live in the companion so that every update reuses them. The time pattern is
         * fixed at 24-hour, for example 14:05, while the date uses the default locale's date
         * style.
         */
        private val timeFormat = SimpleDateFormat("HH:mm")
        private val dateFormat = SimpleDateFormat.getDateInstance()

        /**
         * Failures while formatting the clock text are caught and printed, so the storage bar and
         * click targets below are still set if formatting throws.
         */
        fun RemoteViews.updateViews(context: Context) {
            try {
                val now = System.currentTimeMillis()

                setTextViewText(R.id.txtClockTime, timeFormat.format(now))
                setTextViewText(R.id.txtClockDate, dateFormat.format(now))
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }

            val total = PhoneStatePref.getSdTotalMemLong()
            val used = total - PhoneStatePref.getSdAvailMemLong()
            // Uses the same storage formula as the cache widget: total 128000 with 32000 available
            // gives 96000*100/128000 = 75, and a zero total shows 0.
            var percent = if (total == 0L) 0 else (used * 100 / total).toInt()

            setProgressBar(R.id.progressRubbish, 100, percent, false)
            setTextViewText(R.id.txtRubbish, "${percent}%")

            // Each tile gets its PendingIntent from a WidgetPendingIntents call made on every
            // update.
            setOnClickPendingIntent(R.id.layoutBattery, WidgetPendingIntents.batteryIntent(context))
            setOnClickPendingIntent(R.id.layoutMemory, WidgetPendingIntents.memoryIntent(context))
            setOnClickPendingIntent(R.id.layoutTemperature, WidgetPendingIntents.temperatureIntent(context))
            setOnClickPendingIntent(R.id.layoutRubbish, WidgetPendingIntents.rubbishIntent(context))

        }

        /**
         * Updates every placed clock widget at once through the provider's ComponentName, rather
         * than by individual ids.
         */
        fun refreshWidget(context: Context) {
            val views = RemoteViews(context.packageName, R.layout.appwidget_clock)
            val componentName = ComponentName(context, ClockAppWidget::class.java)

            views.updateViews(context)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(componentName, views)
        }
    }

    /**
     * Logs the same analytics event as the other providers, then draws immediately.
     */
    override fun onEnabled(context: Context) {
        StatisticsAgent.onFbEvent("\u5c0f\u7ec4\u4ef6_\u652f\u6301\u65f6\u684c\u9762\u6dfb\u52a0\u6210\u529f\u603b\u548c")
        refreshWidget(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.appwidget_clock)
            views.updateViews(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * Only delegates to the base class, which dispatches widget broadcasts to onEnabled, onUpdate
     * and onDisabled.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }
}
