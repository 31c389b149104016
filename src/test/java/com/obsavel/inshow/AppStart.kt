/*
 * start walks screen by screen. follow builds each activity from an intent and idles, the loop
 * picks the next intent, and texts walks the final screen's view tree.
 */
package com.obsavel.inshow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command: launches the app from its manifest's launcher intent and follows the screens
 * it opens, printing each one and the home screen's texts. The host's part only: it creates the
 * activities the app starts and runs the main looper.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // !! fails if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = follow(launch)
        while (true) {
            println("Screen: ${activity.javaClass.name}")
            // Only the simple name is compared, so the walk stops on any class called
            // HomeActivity.
            if (activity.javaClass.simpleName == "HomeActivity") break
            // The first non-null source wins, in this order: an activity the screen started, then
            // one started from the application context, then one started by clicking
            // buttonPrimary, then one started by clicking rlAd. If none of these gives an intent,
            // the walk stops on the current screen.
            val next = shadowOf(activity).nextStartedActivity
                ?: shadowOf(app).nextStartedActivity
                ?: activity.findViewById<View>(com.clean.master.duplicatephoto.security.boost.R.id.buttonPrimary)
                    ?.let { it.performClick(); idle(); shadowOf(activity).nextStartedActivity }
                ?: activity.findViewById<View>(com.clean.master.duplicatephoto.security.boost.R.id.rlAd)
                    ?.let { it.performClick(); idle(); shadowOf(activity).nextStartedActivity }
                ?: break
            activity = follow(next)
        }
        println("Home texts:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun follow(intent: Intent): Activity {
        // The intent must name its component; an implicit intent fails here on !!.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Advances the main looper's clock by five seconds, running every task posted or delayed
     * within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /**
     * Only TextViews that are shown and not blank contribute, including buttons since they extend
     * TextView; other leaf views give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
