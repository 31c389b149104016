/*
 * Click listeners for the widget guide screen. Three share AddProviderClickListener and differ
 * only in the provider they ask to pin, one opens the manual guide route directly, and two act on
 * the failure dialog. AddWidgetCoroutine wraps an action as a coroutine block that runs it in the
 * main context.
 */
package com.obsavel.clean.appwidget.ui.guide

import android.appwidget.AppWidgetProvider
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.clean.appwidget.CacheCleanAppWidget
import com.obsavel.clean.appwidget.ClockAppWidget
import com.obsavel.clean.appwidget.SpeedupAppWidget
import com.obsavel.framework.core.ext.withMainContext
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the launcher to pin [provider]'s widget; a launcher that can't falls back to the manual guide
 * through the failure dialog's "more" button.
 */
open class AddProviderClickListener(
    private val activity: AppWidgetGuideActivity,
    private val provider: Class<out AppWidgetProvider>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Three callbacks: a short toast of appwidget_add_requested, an empty one, and navigation
        // to the manual guide route.
        activity.requestAddWidget(
            provider,
            { Toast.makeText(activity, R.string.appwidget_add_requested, Toast.LENGTH_SHORT).show() },
            {},
            { ARouter.getInstance().build("/appwidget/manually_guide_page").navigation(activity) }
        )
    }
}

/** The storage (cache clean) widget, 4x1. */
class FirstButtonClickListener(activity: AppWidgetGuideActivity) :
    AddProviderClickListener(activity, CacheCleanAppWidget::class.java)

/** The speed-up widget, 4x1. */
class SecondButtonClickListener(activity: AppWidgetGuideActivity) :
    AddProviderClickListener(activity, SpeedupAppWidget::class.java)

/** The clock widget, 4x2. */
class AddWidgetClickListener(activity: AppWidgetGuideActivity) :
    AddProviderClickListener(activity, ClockAppWidget::class.java)

/** "Add it by hand": the manual guide. */
class FourthButtonClickListener(private val activity: AppWidgetGuideActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The same route AddProviderClickListener falls back to.
        ARouter.getInstance().build("/appwidget/manually_guide_page").navigation(activity)
    }
}

/** The failure dialog's "more": closes the dialog and runs [more]. */
class ActionMoreClickListener(
    private val activity: AppWidgetGuideActivity,
    private val more: () -> Unit,
    private val dialog: MaterialDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Dismissing first closes the dialog either way. more runs only while the activity is not
        // finishing, so no screen opens from one that is going away.
        if (!activity.isFinishing) more()
    }
}

class CloseClickListener(private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/** The block launched after the launcher accepted a pin request: [action] on the main thread. */
@Suppress("FunctionName")
fun AddWidgetCoroutine(action: () -> Unit): suspend CoroutineScope.() -> Unit = {
    withMainContext { action() }
}
