package com.obsavel.inshow.settings

import android.os.Looper
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.*
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.MyMmkv
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.inshow.settings.data.source.DefaultSettingsRepository
import com.obsavel.inshow.settings.data.source.remote.SettingsRemoteDataSource
import com.obsavel.inshow.settings.ui.purchases.*
import com.obsavel.libenjoytoast.EnToastUtils
import dagger.hilt.android.components.*
import dagger.hilt.android.internal.builders.*
import dagger.hilt.android.internal.lifecycle.*
import dagger.hilt.android.internal.managers.*
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * Test host: the app's stores and router, and a Hilt component (one proxy for every level) that
 * creates PurchasesViewModel over the real settings repository, as the app's component does.
 */
class SubscriptionTestApp : BaseApplication(), GeneratedComponentManager<Any> {

    private val component: Any = proxy(
        GeneratedComponent::class.java, ActivityRetainedComponent::class.java, ActivityComponent::class.java,
        FragmentComponent::class.java, ViewModelComponent::class.java,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint::class.java,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
        DefaultViewModelFactories.ActivityEntryPoint::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java, PurchasesActivity_GeneratedInjector::class.java,
        PurchasesFragment_GeneratedInjector::class.java, SubscriptionSuccessFragment_GeneratedInjector::class.java,
    ) { method ->
        when (method.name) {
            "getHiltInternalFactoryFactory" -> DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                setOf(PurchasesViewModel::class.java.name), builders[ViewModelComponentBuilder::class.java] as ViewModelComponentBuilder)
            "getHiltViewModelMap" -> mapOf(PurchasesViewModel::class.java.name to Provider<ViewModel> {
                PurchasesViewModel(DefaultSettingsRepository(SettingsRemoteDataSource))
            })
            "getHiltViewModelAssistedMap" -> emptyMap<String, Any>()
            "getActivityRetainedLifecycle" -> RetainedLifecycleImpl()
            else -> builders[method.returnType]
        }
    }

    private val builders: Map<Class<*>, Any> = listOf(
        ActivityRetainedComponentBuilder::class.java, ActivityComponentBuilder::class.java,
        FragmentComponentBuilder::class.java, ViewModelComponentBuilder::class.java,
    ).associateWith { type ->
        lateinit var self: Any
        self = proxy(type) { if (it.name == "build") component else self }
        self
    }

    private fun proxy(vararg types: Class<*>, answer: (java.lang.reflect.Method) -> Any?): Any =
        Proxy.newProxyInstance(javaClass.classLoader, types) { self, method, args ->
            when (method.name) {
                "equals" -> self === args[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "TestComponent"
                else -> answer(method)
            }
        }

    override fun onCreate() {
        super.onCreate()
        MyMmkv.init(this)
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$settings`())
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        // Statics outlive a test's app and clock: the toast's app and the tap debounce.
        for (name in listOf("application", "current")) staticField(EnToastUtils::class.java, name, null)
        staticField(ClickCheckUtils::class.java, "lastClickTime", 0L)
    }

    private fun staticField(type: Class<*>, name: String, value: Any?) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)

    override fun generatedComponent(): Any = component
}

/** Runs the main looper until [done] holds (work on other threads posts back to it). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
