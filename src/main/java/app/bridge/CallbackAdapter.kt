/*
 * Adapts one owner object to many library callback interfaces at once, so a single instance can be
 * handed to OkHttp, Room's SQLite helper, Firebase tasks, tab layout setup or activity results.
 * Each callback casts owner to the type it expects and forwards to a static helper or a method on
 * it. Where one interface method serves several callers, the mode field picks the branch, and any
 * unmatched mode takes the last branch.
 */
package app.bridge

import android.content.Context

import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.ad.e
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.applovin.impl.y4
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.vungle.ads.internal.platform.AndroidPlatform
import com.obsavel.framework.common.resultapi.BaseActivityResultLauncher
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.framework.common.utils.storage.UsageStatsPermissionUtils

import java.util.concurrent.CountDownLatch

import kotlin.jvm.functions.Function1

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * Callbacks that ignore mode treat owner as one fixed type, so an instance built for one interface
 * throws ClassCastException if it is invoked through another.
 */
class CallbackAdapter(
    val owner: Any,
    val mode: Int
) : EventListener.Factory,
    c.b_2,
    OnSuccessListener<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    SupportSQLiteOpenHelper.Factory,
    Function<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ActivityResultCallback<Any?> {

    override fun a(event: c.a_2) {
        d.b(owner as d, event)
    }

    override fun apply(input: Any?): Any? {
        return b_2.a(owner as e, input as y4)
    }

    /**
     * Builds a new configuration from owner's Context rather than the incoming one's, copies b and
     * the callback c across, forces d and e to true, and opens the helper through the framework
     * factory.
     */
    override fun b(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = owner as Context
        val builder = SupportSQLiteOpenHelper.Configuration.Companion.a(context)
        builder.b = configuration.b
        val callback = configuration.c
        builder.c = callback
        builder.d = true
        builder.e = true
        return FrameworkSQLiteOpenHelperFactory().b(builder.a())
    }

    override fun create(call: Call): EventListener {
        return Util.b(owner as EventListener, call)
    }

    /**
     * Only 4, 5 and 6 are matched here; every other mode, such as 0 or 7, runs WorkInitializer.
     */
    override fun execute(): Any? {
        return when (mode) {
            4 -> (owner as EventStore).cleanUp()
            5 -> (owner as ClientHealthMetricsStore).loadClientMetrics()
            6 -> Uploader.c(owner as Uploader)
            else -> WorkInitializer.a(owner as WorkInitializer)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.b(owner as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // owner must be an array of titles at least as long as the tab count; a position past its
        // end throws ArrayIndexOutOfBoundsException.
        val titles = owner as Array<String>
        tab.setText(titles[position])
    }

    override fun onSuccess(result: Any?) {
        // Mode 13 expects an AppSetIdInfo result; any other mode treats owner as a one-argument
        // function and calls it with the result, null included.
        when (mode) {
            13 -> AndroidPlatform.b(owner as AndroidPlatform, result as AppSetIdInfo)
            else -> {
                (owner as Function1<Any?, *>).invoke(result)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Modes 9 and 10 hand the completed task to their helpers; any other mode treats owner as
        // a Task and passes both tasks to FirebaseRemoteConfig.d.
        return when (mode) {
            9 -> SessionReportingCoordinator.b(owner as SessionReportingCoordinator, task)
            10 -> {
                val latch = owner as CountDownLatch
                Utils.c(latch, task)
            }

            else -> FirebaseRemoteConfig.d(owner as Task<*>, task)
        }
    }

    /**
     * Ignores mode: owner must be a FetchResponse and the result a ConfigContainer.
     */
    override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.c(owner as ConfigFetchHandler.FetchResponse, result as ConfigContainer)
    }

    override fun a(result: Any?) {
        // Mode 14 reads the result as an Int request code for the usage-stats permission check;
        // all other modes pass the raw result to the launcher.
        when (mode) {
            14 -> {
                val requestCode = result as Int
                UsageStatsPermissionUtils.handlePermissionResult(owner as PermissionListener, requestCode)
            }

            else -> {
                BaseActivityResultLauncher.deliverResult(owner as BaseActivityResultLauncher, result)
            }
        }
    }
}
