package com.obsavel.inshow.settings

import android.os.Looper
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$settings`
import com.obsavel.framework.common.utils.MyMmkv
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.inshow.settings.data.source.DefaultSettingsRepository
import com.obsavel.inshow.settings.data.source.remote.SettingsRemoteDataSource
import com.obsavel.inshow.settings.ui.purchases.PurchasesActivity_GeneratedInjector
import com.obsavel.inshow.settings.ui.purchases.PurchasesFragment_GeneratedInjector
import com.obsavel.inshow.settings.ui.purchases.PurchasesViewModel
import com.obsavel.inshow.settings.ui.purchases.SubscriptionSuccessFragment_GeneratedInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The test host: the app's stores and router, and one Hilt component (a proxy answering every
 * level) that creates PurchasesViewModel as the app's component does, over the real settings
 * repository.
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
            "getHiltInternalFactoryFactory" -> DefaultViewModelFactories_InternalFactoryFactory_Factory
                .newInstance(setOf(PurchasesViewModel::class.java.name), builders[ViewModelComponentBuilder::class.java] as ViewModelComponentBuilder)
            "getHiltViewModelMap" -> mapOf(PurchasesViewModel::class.java.name to Provider<ViewModel> {
                PurchasesViewModel(DefaultSettingsRepository(SettingsRemoteDataSource))
            })
            "getHiltViewModelAssistedMap" -> emptyMap<String, Any>()
            "getActivityRetainedLifecycle" -> RetainedLifecycleImpl()
            else -> builders[method.returnType]
        }
    }

    /** One builder a level; each hands back the component on build(). */
    private val builders: Map<Class<*>, Any> = listOf(
        ActivityRetainedComponentBuilder::class.java, ActivityComponentBuilder::class.java,
        FragmentComponentBuilder::class.java, ViewModelComponentBuilder::class.java,
    ).associateWith { type -> lazyBuilder(type) }

    private fun lazyBuilder(type: Class<*>): Any {
        lateinit var self: Any
        self = proxy(type) { method -> if (method.name == "build") component else self }
        return self
    }

    private fun proxy(vararg types: Class<*>, answer: (java.lang.reflect.Method) -> Any?): Any =
        Proxy.newProxyInstance(javaClass.classLoader, types) { self, method, args ->
            when (method.name) {
                "equals" -> self === args[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "SubscriptionTestComponent"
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
    }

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
