/*
 * Renders a home-screen widget that shows storage usage as a percentage and a button that opens
 * the app's splash route, with extras marking the widget as the source. The system-driven onUpdate
 * path and the app-callable refreshWidget path both build a new RemoteViews from the same layout
 * and fill it through the updateViews extension, so both show the same content. Storage figures
 * are read from values stored in PhoneStatePref rather than measured here. The widget therefore
 * reflects whatever was last saved there, and the launch PendingIntent is kept in
 * WidgetPendingIntents and reused across updates.
 */
package com.obsavel.clean.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.PhoneStatePref
import com.obsavel.framework.common.utils.StatisticsAgent

class CacheCleanAppWidget : AppWidgetProvider() {

    companion object {

        /**
         * Fills a newly inflated view tree. Percent is used*100/total in Long arithmetic,
         * truncated toward zero, so total 64000 with 16000 available gives used 48000 and 75. A
         * zero total shows 0% instead of dividing by zero.
         */
        fun RemoteViews.updateViews(context: Context) {
            val total = PhoneStatePref.getSdTotalMemLong()
            val used = total - PhoneStatePref.getSdAvailMemLong()
            var percent = if (total == 0L) 0 else (used * 100 / total).toInt()

            // Both bars use a maximum of 100, so percent maps directly onto their scale.
            setProgressBar(R.id.progressRubbish1, 100, percent, false)
            setProgressBar(R.id.progressRubbish2, 100, percent, false)
            setTextViewText(R.id.txtRubbish, "${percent}%")
            // Visibility is set on every update, so the label shows whatever the layout declares
            // as its default.
            setViewVisibility(R.id.txtRubbish, View.VISIBLE)
            // The PendingIntent is created once and cached for later updates
            val pendingIntentCacheCleanMain = WidgetPendingIntents.cacheCleanPendingIntent
                ?: PendingIntent.getActivity(
                    context,
                    4357,
                    Intent(context, RouterHelper.destinationClass("/mainpage//splashpage")).apply {
                        // Starting an activity from a widget tap happens outside an activity
                        // context, which requires a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // These extras label the launch with the feature and the widget that the
                        // tap came from.
                        putExtra("key_from_type", "key_from_rubbish_clean")
                        putExtra("key_is_from_app_widget", "key_from_app_widget_CACHE")
                    },
                    WidgetPendingIntents.pendingIntentFlags
                ).also { WidgetPendingIntents.cacheCleanPendingIntent = it }
            // Request code 4357 differs from the speedup widget's 4358. The system therefore keeps
            // the two PendingIntents apart even though they target the same class, because extras
            // alone do not distinguish PendingIntents.
            setOnClickPendingIntent(R.id.actionClean, pendingIntentCacheCleanMain)
        }

        /**
         * Pushes one RemoteViews to every placed instance of this provider by its ComponentName,
         * so app code outside the widget callbacks can refresh all copies at once.
         */
        fun refreshWidget(context: Context) {
            val views = RemoteViews(context.packageName, R.layout.appwidget_cache_clean)
            val componentName = ComponentName(context, CacheCleanAppWidget::class.java)

            views.updateViews(context)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(componentName, views)
        }
    }

    /**
     * Runs when the first instance is added. It logs an analytics event and draws the widget at
     * once instead of waiting for onUpdate.
     */
    override fun onEnabled(context: Context) {
        StatisticsAgent.onFbEvent("\u5c0f\u7ec4\u4ef6_\u652f\u6301\u65f6\u684c\u9762\u6dfb\u52a0\u6210\u529f\u603b\u548c")
        refreshWidget(context)
    }

    /**
     * Each id gets its own RemoteViews, filled and then handed to the manager for that widget
     * alone.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.appwidget_cache_clean)
            views.updateViews(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onDisabled(context: Context) {
    }
}
