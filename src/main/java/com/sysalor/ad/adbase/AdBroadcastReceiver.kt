/*
 * Lets a screen hear the close and reward events of one placement's ad, which AdBroadcast sends as
 * app-local broadcasts. registerAdReceiver makes a receiver for the placement's action and
 * registers it, not exported, on the screen's context. It unregisters the receiver when that
 * LifecycleOwner is destroyed. The screen sets its callbacks through addAdListener, and onReceive
 * reads the event extra and runs the matching callback on the main thread.
 */
package com.sysalor.ad.adbase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Receives the events AdBroadcast sends for one placement while its screen lives. */
class AdBroadcastReceiver private constructor() : BroadcastReceiver() {
    /**
     * Holds one callback per event; setting one again replaces it, and a callback that was never
     * set is skipped.
     */
    class Listener {
        internal var close: (() -> Unit)? = null
        internal var rewarded: (() -> Unit)? = null

        fun onAdClose(block: () -> Unit) {
            close = block
        }

        fun onAdRewarded(block: () -> Unit) {
            rewarded = block
        }
    }

    private val listener = Listener()

    fun addAdListener(block: Listener.() -> Unit) = listener.block()

    override fun onReceive(context: Context, intent: Intent) {
        // An intent with some other event extra, or none, is ignored.
        when (intent.getStringExtra(EXTRA_EVENT)) {
            EVENT_CLOSE -> listener.close?.invoke()
            EVENT_REWARDED -> listener.rewarded?.invoke()
        }
    }

    companion object {
        const val EXTRA_EVENT = "ad_event"
        const val EVENT_CLOSE = "close"
        const val EVENT_REWARDED = "rewarded"

        /**
         * The placement is part of the action, so a receiver hears only its own placement; every
         * receiver registered for that placement hears each event.
         */
        fun action(placement: String) = "com.sysalor.ad.broadcast.$placement"

        /** Registered until the owner is destroyed; null when the context has no lifecycle. */
        fun registerAdReceiver(context: Context, placement: String): AdBroadcastReceiver? {
            // Without a LifecycleOwner there is nothing to unregister on, so no receiver is made.
            val owner = context as? LifecycleOwner ?: return null
            val receiver = AdBroadcastReceiver()
            ContextCompat.registerReceiver(
                context, receiver, IntentFilter(action(placement)), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    context.unregisterReceiver(receiver)
                }
            })
            return receiver
        }
    }
}
