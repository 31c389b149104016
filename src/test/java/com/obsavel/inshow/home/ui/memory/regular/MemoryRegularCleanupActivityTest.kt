package com.obsavel.inshow.home.ui.memory.regular

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.framework.common.data.entity.CleanupRecordEntity
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.inshow.home.data.source.IHomeRepository
import com.obsavel.inshow.home.ui.memory.MemoryScreensMapper
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

class PaywallTarget : Activity()

/** In-memory cleanup records. */
object RecordsRepository : IHomeRepository {
    val records = mutableListOf<CleanupRecordEntity>()
    override suspend fun insert(vararg records: CleanupRecordEntity?) {
        this.records += records.filterNotNull()
    }
    override suspend fun loadAll() = records.toList()
}

/**
 * The part of the app's Hilt component this screen reaches (MemoryRegularCleanupViewModel with its
 * repository), as one object; the app's DaggerAppContext_HiltComponents_SingletonC holds the same.
 */
object SmartCleanupComponent : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ActivityRetainedComponentBuilder,
    ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, MemoryRegularCleanupActivity_GeneratedInjector,
    ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private const val KEY = "com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel"
    override fun retainedComponentBuilder() = this
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
    override fun build() = this
    override fun getActivityRetainedLifecycle() = RetainedLifecycleImpl()
    override fun activityComponentBuilder() = this
    override fun activity(activity: Activity) = this
    override fun injectMemoryRegularCleanupActivity(memoryRegularCleanupActivity: MemoryRegularCleanupActivity) {}
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories.InternalFactoryFactory::class.java
            .getDeclaredConstructor(Set::class.java, ViewModelComponentBuilder::class.java)
            .apply { isAccessible = true }.newInstance(setOf(KEY), this)
    override fun savedStateHandle(handle: SavedStateHandle) = this
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        mapOf(KEY to Provider<ViewModel> { MemoryRegularCleanupViewModel(RecordsRepository) })
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
}

class SmartCleanupApp : BaseApplication(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = SmartCleanupComponent
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SmartCleanupApp::class)
class MemoryRegularCleanupActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        MemoryScreensMapper.install(app)
        ARouter.getInstance().addRouteGroup {
            it["/settings/purchases"] = RouteMeta.build(RouteType.ACTIVITY, PaywallTarget::class.java,
                "/settings/purchases", "settings", -1, Int.MIN_VALUE)
        }
        RecordsRepository.records.clear()
        VipPref.googlePlaySub = false
    }

    private fun startNow(): MemoryRegularCleanupActivity {
        val activity = Robolectric.buildActivity(MemoryRegularCleanupActivity::class.java).setup().get()
        activity.binding.startupButton.performClick()
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun unpaidUserWithTheScheduleSwitchOnGoesToThePaywall() {
        VipPref.scheduledCleanupSwitch = true
        startNow()
        assertEquals(PaywallTarget::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(0, RecordsRepository.records.size)
    }

    @Test
    fun withTheSwitchOffStartNowCleansAndARecordAppears() {
        VipPref.scheduledCleanupSwitch = false
        val activity = startNow()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(1, RecordsRepository.records.size)
        assertEquals("Cleanups: 1", activity.binding.tvRecordCount.text.toString())
    }
}
