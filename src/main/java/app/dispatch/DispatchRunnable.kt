/*
 * Packs one deferred task into a Runnable: mode selects which branch run() executes, and target
 * and argument are cast to the types that branch needs. Modes 0 to 9 cover image loading, native
 * ad views, a font callback, a lifecycle dispatch queue, Room invalidation and transactions, and
 * WorkManager cancellation and constraint updates; modes 10 to 28 forward to ad SDK helpers; any
 * other value runs a dialog action. A mismatched target or argument surfaces only when run()
 * executes, as a ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.lifecycle.DispatchQueue
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$1`
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.lornelio.ads.NativeAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.ActivityManager
import com.vungle.ads.internal.util.ImageLoader
import com.obsavel.framework.common.rateusutils.DialogSettingUtils
import com.obsavel.libenjoyads.handler._native.imageloader.DefaultImageLoader
import com.obsavel.libenjoyads.templates.OverseasNativeTemplateView

import java.util.Arrays

import kotlin.Lazy
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class DispatchRunnable(
    val mode: Int,
    val target: Any,
    val argument: Any
) : Runnable {

    /**
     * Takes argument before a String target and stores both in the same fields as the primary
     * constructor; the String-target branches such as 0, 22, 24, 27 and 28 fit this form.
     */
    constructor(mode: Int, argument: Any, target: String) : this(mode, target, argument)

    override fun run() {
        when (mode) {
            0 -> {
                DefaultImageLoader.displayImage(target as String, argument as ImageView)
            }

            1 -> {
                OverseasNativeTemplateView.applyNativeAd(target as OverseasNativeTemplateView, argument as NativeAd)
            }

            2 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }

            3 -> {
                val queue = target as DispatchQueue
                val runnable = argument as Runnable
                // offer returns false when the queue cannot accept more, and check then throws
                // IllegalStateException with this message; queue.a() runs only after the runnable
                // was accepted.
                check(queue.d.offer(runnable)) { "cannot enqueue any more runnables" }
                queue.a()
            }

            4 -> {
                val client = target as MultiInstanceInvalidationClient
                val tables = argument as Array<String>
                val tracker = client.b
                // A fresh array of the same length, so the caller's array is not shared with the
                // wrappers.
                val tableNames = Arrays.copyOf(tables, tables.size)
                // Wrappers are called while holding the monitor of tracker.k, so other code
                // synchronized on it waits until every wrapper has run.
                synchronized(tracker.k) {
                    for (entry in tracker.k as Iterable<Map.Entry<*, *>>) {
                        val observer = entry.key as InvalidationTracker.Observer
                        val wrapper = entry.value as InvalidationTracker.ObserverWrapper
                        // The client's own observer is skipped
                        if (observer !is `MultiInstanceInvalidationClient$1`) {
                            wrapper.b(tableNames)
                        }
                    }
                }
            }

            5 -> {
                val r = target as Runnable
                val executor = argument as TransactionExecutor
                // finally makes executor.a() run even when r throws; the exception still
                // propagates out of run() afterward.
                try {
                    r.run()
                } finally {
                    executor.a()
                }
            }

            6 -> {
                val wrapper = target as WorkerWrapper
                // Cancels the argument future, with interruption, only if the wrapper's q is
                // already cancelled; otherwise this branch does nothing.
                if (wrapper.q.isCancelled) {
                    (argument as ListenableFuture<*>).cancel(true)
                }
            }

            7 -> {
                val limiter = target as TimeLimiter
                limiter.b.c(argument as StartStopToken, 3)
            }

            8 -> {
                val listeners = target as List<ConstraintListener<Any?>>
                val tracker = argument as ConstraintTracker<Any?>
                // Every listener is given tracker.e, read once per listener; an empty list does
                // nothing.
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }

            9 -> {
                val foregroundRunnable = target as WorkForegroundRunnable
                val cancelled = foregroundRunnable.a.isCancelled
                val future = argument as SettableFuture<Any?>
                // A task not yet cancelled has its future fed through k with the result of
                // getForegroundInfoAsync; a cancelled one has the future cancelled with
                // interruption instead.
                if (!cancelled) {
                    future.k(foregroundRunnable.d.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }

            // Branches 10 to 28 only cast and forward to a static helper of the named library
            // class; the branch does no work of its own.
            10 -> {
                AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity, argument as Long)
            }

            11 -> {
                com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            }

            12 -> {
                com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)
            }

            13 -> {
                com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)
            }

            14 -> {
                com.applovin.impl.sdk.nativeAd.b_2.e(
                    target as com.applovin.impl.sdk.nativeAd.b_2,
                    argument as AppLovinNativeAdImpl
                )
            }

            15 -> {
                AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            }

            16 -> {
                JobInfoSchedulerService.a(target as JobInfoSchedulerService, argument as JobParameters)
            }

            17 -> {
                RemovalListeners.a(
                    target as RemovalListener<Any?, Any?>,
                    argument as RemovalNotification<Any?, Any?>
                )
            }

            18 -> {
                `BannerAdImpl$adPlayCallback$1`.e(target as BannerAdImpl, argument as VungleError)
            }

            19 -> {
                VungleInitializer.c(target as VungleInitializer, argument as VungleError)
            }

            20 -> {
                VungleInternal.a(target as BidTokenCallback, argument as Lazy<*>)
            }

            21 -> {
                `DefaultAdLoader$fetchAdMetadata$1`.a(target as DefaultAdLoader, argument as Throwable)
            }

            22 -> {
                // Here the helper takes argument first and the String target second, the reverse
                // of most other branches.
                TpatSender.a(argument as TpatSender, target as String)
            }

            23 -> {
                AndroidPlatform.a(target as AndroidPlatform, argument as Consumer<*>)
            }

            24 -> {
                // Same reversed order as mode 22: the detector first, then the String target.
                UnclosedAdDetector.c(argument as UnclosedAdDetector, target as String)
            }

            25 -> {
                VungleWebClient.a(target as VungleWebClient, argument as WebView)
            }

            26 -> {
                ActivityManager.a(target as Context, argument as ActivityManager)
            }

            27 -> {
                // Modes 27 and 28 both pass the String target, differing only in whether the
                // callback takes two arguments or one.
                ImageLoader.b(target as String, argument as Function2<*, *, *>)
            }

            28 -> {
                ImageLoader.a(target as String, argument as Function1<*, *>)
            }

            else -> {
                // Any mode outside 0 to 28, negatives included, ends here, so target must be a
                // Ref.ObjectRef and argument an Activity.
                DialogSettingUtils.runDialogAction(target as Ref.ObjectRef<*>, argument as Activity)
            }
        }
    }
}
