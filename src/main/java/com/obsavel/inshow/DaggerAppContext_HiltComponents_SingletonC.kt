/*
 * Builds the app's dependency graph from nested component classes. SingletonCImpl keeps one lazily
 * created, cached provider for each shared data source, DAO and repository; each is a
 * SwitchingProvider whose integer id picks a constructor branch. Activity-retained, activity,
 * fragment and view-model components come from small builders that check their required argument
 * and then pass only parent components down. View models are built fresh on request by
 * ViewModelCImpl's SwitchingProvider, which pulls repositories and DAOs from the singleton
 * providers. They are found by fully qualified class name through a map and a matching name set,
 * so ids, map keys and names must stay in step.
 */
package com.obsavel.inshow

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.obsavel.framework.common.data.source.local.CleanMasterDatabase
import com.obsavel.framework.common.data.source.local.CleanupRecordDao
import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao
import com.obsavel.framework.common.data.source.local.RecoveryRecordDao
import com.obsavel.framework.common.di.CommonModule_ProvideCleanupRecordDaoFactory
import com.obsavel.framework.common.di.CommonModule_ProvideDatabaseFactory
import com.obsavel.framework.common.di.CommonModule_ProvideImageDetailInfoDaoFactory
import com.obsavel.framework.common.di.CommonModule_ProvideRecoveryRecordDaoFactory
import com.obsavel.inshow.home.data.source.DefaultHomeRepository
import com.obsavel.inshow.home.data.source.IHomeDataSource
import com.obsavel.inshow.home.data.source.IHomeRepository
import com.obsavel.inshow.home.data.source.local.HomeLocalDataSource
import com.obsavel.inshow.home.data.source.remote.HomeRemoteDataSource
import com.obsavel.inshow.home.ui.appcache.MediaCleanupViewModel
import com.obsavel.inshow.home.ui.appcache.list.MediaListCleanupViewModel
import com.obsavel.inshow.home.ui.appclean.AppCleanViewModel
import com.obsavel.inshow.home.ui.cache.CacheCleanViewModel
import com.obsavel.inshow.home.ui.home.HomeViewModel
import com.obsavel.inshow.home.ui.largefiles.LargeFileCleanupViewModel
import com.obsavel.inshow.home.ui.media.MediaOverviewViewModel
import com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupActivity
import com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel
import com.obsavel.inshow.home.ui.permission.detail.PermissionAppDetailViewModel
import com.obsavel.inshow.home.ui.permission.list.PermissionAppListViewModel
import com.obsavel.inshow.home.ui.permission.PermissionManagerViewModel
import com.obsavel.inshow.home.ui.permission.sensitive.PermissionSensitiveViewModel
import com.obsavel.inshow.push.data.source.DefaultPushRepository
import com.obsavel.inshow.push.data.source.IPushDataSource
import com.obsavel.inshow.push.data.source.IPushRepository
import com.obsavel.inshow.push.data.source.remote.PushRemoteDataSource
import com.obsavel.inshow.settings.data.source.DefaultSettingsRepository
import com.obsavel.inshow.settings.data.source.ISettingsDataSource
import com.obsavel.inshow.settings.data.source.ISettingsRepository
import com.obsavel.inshow.settings.data.source.remote.SettingsRemoteDataSource
import com.obsavel.inshow.settings.ui.purchases.PurchasesViewModel
import com.obsavel.inshow.settings.ui.settings.SettingsViewModel
import com.obsavel.inshow.settings.ui.web.WebViewModel
import com.obsavel.inshow.startpage.ui.MainViewModel
import com.obsavel.module_datarecovery.ui.DataRecoveryHomeActivity
import com.obsavel.module_datarecovery.scan.EmptyResultActivity
import com.obsavel.module_datarecovery.scan.FolderDetailActivity
import com.obsavel.module_datarecovery.history.FilePreviewActivity
import com.obsavel.module_datarecovery.history.HistoryActivity
import com.obsavel.module_datarecovery.recover.RecoveringActivity
import com.obsavel.module_datarecovery.recover.RecoveryResultActivity
import com.obsavel.inshow.startpage.ui.SplashActivity
import com.obsavel.inshow.ui.guide.GuideStartActivity
import com.obsavel.lib_ad.mask.MaskActivity
import com.obsavel.inshow.home.ui.appclean.AppCleanActivity
import com.obsavel.lib_ad.web.AdWebActivity
import com.obsavel.lib_ad.web.WebViewModel_HiltModules_KeyModule_ProvideFactory
import com.obsavel.lib_localnotification.data.source.DefaultLocalPushRepository
import com.obsavel.lib_localnotification.data.source.ILocalPushDataSource
import com.obsavel.lib_localnotification.data.source.ILocalPushRepository
import com.obsavel.lib_localnotification.data.source.remote.LocalPushRemoteDataSource
import com.obsavel.module_datarecovery.history.FilePreviewViewModel
import com.obsavel.module_datarecovery.history.HistoryViewModel
import com.obsavel.module_datarecovery.recover.RecoveringViewModel
import com.obsavel.module_datarecovery.scan.FolderDetailViewModel
import com.obsavel.module_datarecovery.scan.FolderListViewModel
import com.obsavel.module_datarecovery.ui.DataRecoveryHomeViewModel
import com.obsavel.module_galleryclean.ui.video.VideoCleanViewModel
import com.obsavel.moudule_privatealbum.data.source.DefaultPrivateAlbumRepository
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumDataSource
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumRepository
import com.obsavel.moudule_privatealbum.data.source.local.PrivateAlbumLocalDataSource
import com.obsavel.moudule_privatealbum.data.source.remote.PrivateAlbumRemoteDataSource
import com.obsavel.moudule_privatealbum.ui.AlbumPickerActivity
import com.obsavel.moudule_privatealbum.ui.album.PageViewModel
import com.obsavel.moudule_privatealbum.ui.compress.CompressActivity

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Outer holder for every component, builder and provider class below; the nested classes only
 * reach each other through the parent references they are given.
 */
@DaggerGenerated
public class DaggerAppContext_HiltComponents_SingletonC {
  /**
   * Declares no members and is not referenced by any other class here.
   */
  public class Builder

  /**
   * Root component. One instance owns the cached singleton bindings, and every child component or
   * builder receives it as singletonImpl. applicationContextModule is the only source of a Context
   * here, used by the database branch and the RecoveringViewModel branch.
   */
  public class SingletonCImpl(@JvmField
      val applicationContextModule: ApplicationContextModule) : AppContext_HiltComponents.SingletonC() {
    /**
     * Handed to every SwitchingProvider so branches can read sibling fields when get() runs.
     */
    val self: SingletonCImpl = this

    /**
     * SwitchingProvider reads sibling fields only inside get(), and DoubleCheck defers that to the
     * first get(). So these fields may be declared in any order, for example settingsDataSource
     * before or after settingsRepository. DoubleCheck caches the first result, so each binding is
     * built at most once per SingletonCImpl.
     */
    val settingsDataSource: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 1))

    /**
     * Id 0 builds DefaultSettingsRepository from settingsDataSource (id 1). SplashActivity,
     * GuideStartActivity, PurchasesViewModel and the settings WebViewModel all receive this one
     * cached instance.
     */
    val settingsRepository: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 0))

    val privateAlbumRemoteDataSource: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 3))

    /**
     * Id 6 opens the database from the application Context. The three DAO providers (ids 5, 7, 11)
     * all read this cached value, so they share one database object.
     */
    val cleanMasterDatabase: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 6))

    /**
     * Id 5 calls provideImageDetailInfoDao and yields the value cast to PrivateAlbumInfoDao
     * elsewhere. It is shared by PrivateAlbumLocalDataSource, PageViewModel and
     * privateAlbumInfoDao().
     */
    val imageDetailInfoDao: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 5))

    val privateAlbumLocalDataSource: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 4))

    /**
     * First get() on id 2 pulls ids 3 and 4; id 4 pulls id 5, which pulls id 6. The whole chain is
     * created once and then reused from the DoubleCheck caches.
     */
    val privateAlbumRepository: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 2))

    val recoveryRecordDao: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 7))

    val homeRemoteDataSource: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 9))

    val cleanupRecordDao: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 11))

    val homeLocalDataSource: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 10))

    /**
     * Example trace of a first get(): id 8 asks for id 9 (HomeRemoteDataSource) and id 10. Id 10
     * asks for id 11 (the cleanup DAO), which asks for id 6 (the database, built from the
     * Context). Later calls return the cached DefaultHomeRepository without touching ids 9 to 11
     * again.
     */
    val homeRepository: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 8))

    val pushRemoteDataSource: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 13))

    /**
     * Id 12 wraps pushRemoteDataSource (id 13); home and main-activity view models both receive
     * this instance.
     */
    val pushRepository: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 12))

    val localPushRemoteDataSource: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 15))

    /**
     * Id 14 wraps localPushRemoteDataSource (id 15), which passes through a not-null check before
     * being returned.
     */
    val localPushRepository: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(self, 14))

    /**
     * Nothing is assigned to AppContext here, so it gets no field values from this component.
     */
    override fun injectAppContext(appContext: AppContext) {
    }

    /**
     * Returns an empty set, so no Boolean flag is contributed through this method.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * The cast is unchecked until runtime; if branch 7 ever returned another type, this line would
     * throw ClassCastException.
     */
    override fun recoveryRecordDao(): RecoveryRecordDao = recoveryRecordDao.get() as RecoveryRecordDao

    /**
     * Returns the same cached repository instance that the view-model branches receive.
     */
    override fun homeRepository(): IHomeRepository = homeRepository.get() as IHomeRepository

    override fun privateAlbumRepository(): IPrivateAlbumRepository = privateAlbumRepository.get() as IPrivateAlbumRepository

    /**
     * Backed by the provider named imageDetailInfoDao (id 5), not by a field of the same name as
     * the method.
     */
    override fun privateAlbumInfoDao(): PrivateAlbumInfoDao = imageDetailInfoDao.get() as PrivateAlbumInfoDao

    /**
     * Each call returns a new builder over this singleton. The retained component it builds shares
     * all singleton caches but has its own lifecycle provider.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        DaggerAppContext_HiltComponents_SingletonC.ActivityRetainedCBuilder(self,)

    // Builds the singleton binding selected by id.
    class SwitchingProvider<T : Any>(
      @JvmField
      val singletonImpl: SingletonCImpl,
      @JvmField
      val id: Int,
    ) : Provider<T> {
      // Each branch casts its result to T without a check. A branch that returns the wrong type
      // fails only later, at the caller's cast, such as homeRepository() casting the result of id
      // 8.
      public override fun get(): T = when (id) {
        0 -> DefaultSettingsRepository(
            singletonImpl.settingsDataSource.get() as ISettingsDataSource
        ) as T
        // Referenced without a constructor call, so the provider caches that existing object
        // rather than a new instance.
        1 -> SettingsRemoteDataSource as T
        // The remote source (id 3) is fetched before the local one (id 4), matching the
        // constructor's argument order; both are passed as IPrivateAlbumDataSource.
        2 -> DefaultPrivateAlbumRepository(singletonImpl.privateAlbumRemoteDataSource.get() as
            IPrivateAlbumDataSource, singletonImpl.privateAlbumLocalDataSource.get() as
            IPrivateAlbumDataSource) as T
        3 -> {
          val source = PrivateAlbumRemoteDataSource
          // checkNotNullFromProvides throws if the value is null, so a null source fails here
          // instead of at a later use.
          Preconditions.checkNotNullFromProvides(source)
          source as T
        }
        // Needs the DAO from id 5, which in turn needs the database from id 6, so the first get()
        // here opens the database.
        4 -> PrivateAlbumLocalDataSource(singletonImpl.imageDetailInfoDao.get() as PrivateAlbumInfoDao) as T
        5 -> CommonModule_ProvideImageDetailInfoDaoFactory.provideImageDetailInfoDao(singletonImpl.cleanMasterDatabase.get() as CleanMasterDatabase) as T
        6 -> {
          // The Context comes from the module passed into SingletonCImpl's constructor.
          val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule)
          Preconditions.checkNotNullFromProvides(context)
          CommonModule_ProvideDatabaseFactory.provideDatabase(context) as T
        }
        // Uses the same cached database as ids 5 and 11.
        7 -> CommonModule_ProvideRecoveryRecordDaoFactory.provideRecoveryRecordDao(singletonImpl.cleanMasterDatabase.get() as CleanMasterDatabase) as T
        8 -> DefaultHomeRepository(singletonImpl.homeRemoteDataSource.get() as IHomeDataSource,
            singletonImpl.homeLocalDataSource.get() as IHomeDataSource) as T
        9 -> HomeRemoteDataSource as T
        // The cleanup DAO is the only argument.
        10 -> HomeLocalDataSource(singletonImpl.cleanupRecordDao.get() as CleanupRecordDao) as T
        11 -> CommonModule_ProvideCleanupRecordDaoFactory.provideCleanupRecordDao(singletonImpl.cleanMasterDatabase.get() as CleanMasterDatabase) as T
        // Takes only the remote push source from id 13.
        12 -> DefaultPushRepository(singletonImpl.pushRemoteDataSource.get() as IPushDataSource) as T
        13 -> PushRemoteDataSource as T
        14 -> DefaultLocalPushRepository(singletonImpl.localPushRemoteDataSource.get() as
            ILocalPushDataSource) as T
        15 -> {
          val source = LocalPushRemoteDataSource
          Preconditions.checkNotNullFromProvides(source)
          source as T
        }
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Declares no members.
   */
  public class ServiceCImpl : AppContext_HiltComponents.ServiceC()

  /**
   * Sits between the singleton and the activity components. It keeps the parent reference so the
   * activity builders it creates can reach singleton bindings.
   */
  public class ActivityRetainedCImpl(@JvmField
      val singletonImpl: SingletonCImpl) : AppContext_HiltComponents.ActivityRetainedC() {
    val self: ActivityRetainedCImpl = this

    /**
     * getActivityRetainedLifecycle() casts the value from this provider to ActivityRetainedLifecycle. Changing branch 0 to a
     * type that is not an ActivityRetainedLifecycle would fail there at runtime.
     */
    val retainedLifecycleProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>())

    /**
     * Each call gives a new ActivityCBuilder that shares this retained component, so activities
     * built from it see the same retained lifecycle.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        DaggerAppContext_HiltComponents_SingletonC.ActivityCBuilder(singletonImpl, self)

    /**
     * The first call creates the RetainedLifecycleImpl and DoubleCheck returns that same object
     * afterwards.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycleProvider.get() as ActivityRetainedLifecycle

    class SwitchingProvider<T : Any> : Provider<T> {
      /**
       * Fixed at 0 with no constructor parameter, so only branch 0 is reachable.
       */
      @JvmField
      val id: Int = 0

      @Suppress("UNCHECKED_CAST")
      public override fun get(): T = when (id) {
        // A new lifecycle object per provider; DoubleCheck in the owning field limits it to one
        // per ActivityRetainedCImpl.
        0 -> RetainedLifecycleImpl() as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * One instance per build() call of ViewModelCBuilder. Its providers read singleton bindings, so
   * view models made through different ViewModelCImpl objects still share repositories and DAOs.
   */
  public class ViewModelCImpl(
    singletonImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
  ) : AppContext_HiltComponents.ViewModelC() {
    /**
     * None of these view model providers goes through DoubleCheck.provider. Each get() therefore runs the
     * constructor branch again and returns a fresh ViewModel. Ids 0 to 25 must line up with the
     * branches in SwitchingProvider.get() below.
     */
    val appCleanViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 0)

    val cacheCleanViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 1)

    val dataRecoveryHomeViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 2)

    val filePreviewViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 3)

    val folderDetailViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 4)

    val folderListViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 5)

    val historyViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 6)

    val homeViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 7)

    val largeFileCleanupViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 8)

    /**
     * MainActivityViewModel has no import; it resolves from this file's package, matching the key
     * com.obsavel.inshow.MainActivityViewModel in the map below.
     */
    val mainActivityViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 9)

    val mainViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 10)

    val mediaCleanupViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 11)

    val mediaListCleanupViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 12)

    val mediaOverviewViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 13)

    val memoryRegularCleanupViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 14)

    val pageViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 15)

    val permissionAppDetailViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 16)

    val permissionAppListViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 17)

    val permissionManagerViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 18)

    val permissionSensitiveViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 19)

    val purchasesViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 20)

    val recoveringViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 21)

    val settingsViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 22)

    val videoCleanViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 23)

    /**
     * Id 24 builds the imported settings WebViewModel, which takes a settings repository.
     */
    val settingsWebViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 24)

    /**
     * Id 25 builds com.obsavel.lib_ad.web.WebViewModel, written with its full name in the branch
     * below.
     */
    val adWebViewModelProvider: Provider<ViewModel> =
      SwitchingProvider<ViewModel>(singletonImpl, 25)

    /**
     * Keys are fully qualified class names, so the two classes named WebViewModel can both appear.
     * Guava's ImmutableMap builder throws on duplicate keys at build(), so two short names would
     * fail. The expected size of 26 matches the 26 put calls and the 26 ids in SwitchingProvider
     * below. Every key must also appear in the name set built in ActivityCImpl.getHiltInternalFactoryFactory().
     */
    override fun getHiltViewModelMap(): ImmutableMap<String, Provider<ViewModel>> =
        ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(26).put("com.obsavel.inshow.home.ui.appclean.AppCleanViewModel",
        appCleanViewModelProvider).put("com.obsavel.inshow.home.ui.cache.CacheCleanViewModel",
        cacheCleanViewModelProvider).put("com.obsavel.module_datarecovery.ui.DataRecoveryHomeViewModel",
        dataRecoveryHomeViewModelProvider).put("com.obsavel.module_datarecovery.history.FilePreviewViewModel",
        filePreviewViewModelProvider).put("com.obsavel.module_datarecovery.scan.FolderDetailViewModel",
        folderDetailViewModelProvider).put("com.obsavel.module_datarecovery.scan.FolderListViewModel",
        folderListViewModelProvider).put("com.obsavel.module_datarecovery.history.HistoryViewModel",
        historyViewModelProvider).put("com.obsavel.inshow.home.ui.home.HomeViewModel",
        homeViewModelProvider).put("com.obsavel.inshow.home.ui.largefiles.LargeFileCleanupViewModel",
        largeFileCleanupViewModelProvider).put("com.obsavel.inshow.MainActivityViewModel",
        mainActivityViewModelProvider).put("com.obsavel.inshow.startpage.ui.MainViewModel",
        mainViewModelProvider).put("com.obsavel.inshow.home.ui.appcache.MediaCleanupViewModel",
        mediaCleanupViewModelProvider).put("com.obsavel.inshow.home.ui.appcache.list.MediaListCleanupViewModel",
        mediaListCleanupViewModelProvider).put("com.obsavel.inshow.home.ui.media.MediaOverviewViewModel",
        mediaOverviewViewModelProvider).put("com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel",
        memoryRegularCleanupViewModelProvider).put("com.obsavel.moudule_privatealbum.ui.album.PageViewModel",
        pageViewModelProvider).put("com.obsavel.inshow.home.ui.permission.detail.PermissionAppDetailViewModel",
        permissionAppDetailViewModelProvider).put("com.obsavel.inshow.home.ui.permission.list.PermissionAppListViewModel",
        permissionAppListViewModelProvider).put("com.obsavel.inshow.home.ui.permission.PermissionManagerViewModel",
        permissionManagerViewModelProvider).put("com.obsavel.inshow.home.ui.permission.sensitive.PermissionSensitiveViewModel",
        permissionSensitiveViewModelProvider).put("com.obsavel.inshow.settings.ui.purchases.PurchasesViewModel",
        purchasesViewModelProvider).put("com.obsavel.module_datarecovery.recover.RecoveringViewModel",
        recoveringViewModelProvider).put("com.obsavel.inshow.settings.ui.settings.SettingsViewModel",
        settingsViewModelProvider).put("com.obsavel.module_galleryclean.ui.video.VideoCleanViewModel",
        videoCleanViewModelProvider).put("com.obsavel.inshow.settings.ui.web.WebViewModel",
        settingsWebViewModelProvider).put("com.obsavel.lib_ad.web.WebViewModel",
        adWebViewModelProvider).build()

    /**
     * getHiltViewModelAssistedMap() always returns an empty map.
     */
    override fun getHiltViewModelAssistedMap(): ImmutableMap<String, Any> =
        ImmutableMap.of()

    // Builds the view model selected by id.
    class SwitchingProvider<T : Any>(
      @JvmField
      val singletonImpl: SingletonCImpl,
      @JvmField
      val id: Int,
    ) : Provider<T> {
      // Example: id 7 returns a new HomeViewModel on each call, but its three repositories come
      // from cached singleton providers. So two HomeViewModel instances hold the same
      // IHomeRepository object.
      @Suppress("UNCHECKED_CAST")
      public override fun get(): T = when (id) {
        0 -> AppCleanViewModel() as T
        1 -> CacheCleanViewModel() as T
        // Ids 2, 3 and 6 all receive the one cached RecoveryRecordDao from singleton id 7.
        2 -> DataRecoveryHomeViewModel(singletonImpl.recoveryRecordDao.get() as RecoveryRecordDao) as T
        3 -> FilePreviewViewModel(singletonImpl.recoveryRecordDao.get() as RecoveryRecordDao) as T
        4 -> FolderDetailViewModel() as T
        5 -> FolderListViewModel() as T
        6 -> HistoryViewModel(singletonImpl.recoveryRecordDao.get() as RecoveryRecordDao) as T
        7 -> HomeViewModel(singletonImpl.homeRepository.get() as IHomeRepository,
            singletonImpl.pushRepository.get() as IPushRepository,
            singletonImpl.localPushRepository.get() as ILocalPushRepository) as T
        8 -> LargeFileCleanupViewModel() as T
        // Receives the same three repositories, in the same order, as HomeViewModel in branch 7.
        9 -> MainActivityViewModel(singletonImpl.homeRepository.get() as IHomeRepository,
            singletonImpl.pushRepository.get() as IPushRepository,
            singletonImpl.localPushRepository.get() as ILocalPushRepository) as T
        // Only the home repository is passed, and it is the same object that branches 7, 9 and 14
        // get.
        10 -> MainViewModel(singletonImpl.homeRepository.get() as IHomeRepository) as T
        11 -> MediaCleanupViewModel() as T
        12 -> MediaListCleanupViewModel() as T
        13 -> MediaOverviewViewModel() as T
        14 -> MemoryRegularCleanupViewModel(singletonImpl.homeRepository.get() as IHomeRepository) as T
        // The DAO comes from the imageDetailInfoDao provider (singleton id 5), the same instance
        // PrivateAlbumLocalDataSource holds.
        15 -> PageViewModel(singletonImpl.imageDetailInfoDao.get() as PrivateAlbumInfoDao) as T
        16 -> PermissionAppDetailViewModel() as T
        17 -> PermissionAppListViewModel() as T
        18 -> PermissionManagerViewModel() as T
        19 -> PermissionSensitiveViewModel() as T
        // Shares the settings repository with branch 24 and with the splash and guide activities.
        20 -> PurchasesViewModel(singletonImpl.settingsRepository.get() as ISettingsRepository) as
            T
        21 -> {
          // RecoveringViewModel needs an Application, not a Context. The Application is derived
          // from the module's Context through Contexts.getApplication before the constructor runs.
          val application: Application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule))
          // Throws if Contexts.getApplication yields null, so the constructor never receives a
          // null Application.
          Preconditions.checkNotNullFromProvides(application)
          RecoveringViewModel(application) as T
        }
        22 -> SettingsViewModel() as T
        23 -> VideoCleanViewModel() as T
        // This WebViewModel is the imported settings class, not the ad one in branch 25.
        24 -> WebViewModel(singletonImpl.settingsRepository.get() as ISettingsRepository) as
            T
        // The full package name keeps this constructor apart from the imported WebViewModel used
        // in branch 24.
        25 -> com.obsavel.lib_ad.web.WebViewModel() as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * One instance per ActivityCBuilder.build(). It assigns singleton bindings into activity fields
   * and supplies the view-model factory for activities and their fragments.
   */
  public class ActivityCImpl(
    @JvmField
    val singletonImpl: SingletonCImpl,
    @JvmField
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : AppContext_HiltComponents.ActivityC() {
    val self: ActivityCImpl = this

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      // This name set has to list the same 26 view models as the map keys in ViewModelCImpl.getHiltViewModelMap().
      // The last entry comes from WebViewModel_HiltModules_KeyModule_ProvideFactory.provide(). It
      // stands where the map holds the fully qualified name of
      // com.obsavel.lib_ad.web.WebViewModel. ImmutableSet.of silently drops duplicates, so a
      // repeated name would shrink the set without an error. A new set is built on every call.
      val set: ImmutableSet<String> =
        ImmutableSet.of("com.obsavel.inshow.home.ui.appclean.AppCleanViewModel",
        "com.obsavel.inshow.home.ui.cache.CacheCleanViewModel",
        "com.obsavel.module_datarecovery.ui.DataRecoveryHomeViewModel",
        "com.obsavel.module_datarecovery.history.FilePreviewViewModel",
        "com.obsavel.module_datarecovery.scan.FolderDetailViewModel",
        "com.obsavel.module_datarecovery.scan.FolderListViewModel",
        "com.obsavel.module_datarecovery.history.HistoryViewModel",
        "com.obsavel.inshow.home.ui.home.HomeViewModel",
        "com.obsavel.inshow.home.ui.largefiles.LargeFileCleanupViewModel",
        "com.obsavel.inshow.MainActivityViewModel",
        "com.obsavel.inshow.startpage.ui.MainViewModel",
        "com.obsavel.inshow.home.ui.appcache.MediaCleanupViewModel",
        "com.obsavel.inshow.home.ui.appcache.list.MediaListCleanupViewModel",
        "com.obsavel.inshow.home.ui.media.MediaOverviewViewModel",
        "com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel",
        "com.obsavel.moudule_privatealbum.ui.album.PageViewModel",
        "com.obsavel.inshow.home.ui.permission.detail.PermissionAppDetailViewModel",
        "com.obsavel.inshow.home.ui.permission.list.PermissionAppListViewModel",
        "com.obsavel.inshow.home.ui.permission.PermissionManagerViewModel",
        "com.obsavel.inshow.home.ui.permission.sensitive.PermissionSensitiveViewModel",
        "com.obsavel.inshow.settings.ui.purchases.PurchasesViewModel",
        "com.obsavel.module_datarecovery.recover.RecoveringViewModel",
        "com.obsavel.inshow.settings.ui.settings.SettingsViewModel",
        "com.obsavel.module_galleryclean.ui.video.VideoCleanViewModel",
        "com.obsavel.inshow.settings.ui.web.WebViewModel",
        WebViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      // The builder carries the singleton and retained components. Each build() on it yields a new
      // ViewModelCImpl, whose map supplies the provider for a requested name.
      val builder = ViewModelCBuilder(singletonImpl, activityRetainedCImpl)
      // The factory receives both the name set and the builder, so names and map keys must match
      // for a view model to be found.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, builder)
    }

    override fun injectSplashActivity(splashActivity: SplashActivity) {
      // SplashActivity and GuideStartActivity (below) read the same settingsRepository provider
      // that PurchasesViewModel and the settings WebViewModel use.
      splashActivity.settingsRepository = singletonImpl.settingsRepository.get() as
          ISettingsRepository
    }

    /**
     * AlbumPickerActivity and CompressActivity (below) receive the same cached private album
     * repository.
     */
    override fun injectAlbumPickerActivity(albumPickerActivity: AlbumPickerActivity) {
      albumPickerActivity.privateAlbumRepository = singletonImpl.privateAlbumRepository.get() as
          IPrivateAlbumRepository
    }

    override fun injectGuideStartActivity(guideStartActivity: GuideStartActivity) {
      guideStartActivity.settingsRepository = singletonImpl.settingsRepository.get() as
          ISettingsRepository
    }

    override fun injectCompressActivity(compressActivity: CompressActivity) {
      compressActivity.privateAlbumRepository = singletonImpl.privateAlbumRepository.get() as
          IPrivateAlbumRepository
    }

    /**
     * The fragment builder keeps this activity component, so FragmentCImpl can delegate its
     * factory back here.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonImpl, activityRetainedCImpl, self)

    /**
     * The four methods from here down assign nothing, so these activities receive no fields from
     * this component.
     */
    override fun injectAdWebActivity(adWebActivity: AdWebActivity) {
    }

    override fun injectMaskActivity(maskActivity: MaskActivity) {
    }

    override fun injectMemoryRegularCleanupActivity(memoryRegularCleanupActivity: MemoryRegularCleanupActivity) {
    }

    override fun injectAppCleanActivity(appCleanActivity: AppCleanActivity) {
    }
  }

  /**
   * Declares no members.
   */
  public class ViewCImpl : AppContext_HiltComponents.ViewC()

  /**
   * Stores only activityCImpl; the singleton and retained parameters are received but not kept as
   * fields.
   */
  public class FragmentCImpl(
    singletonImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField
    val activityCImpl: ActivityCImpl,
  ) : AppContext_HiltComponents.FragmentC() {
    /**
     * Fragments get the factory from their activity component. Each call rebuilds the name set and
     * creates a new ViewModelCBuilder through activityCImpl.getHiltInternalFactoryFactory().
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()
  }

  /**
   * Declares no members.
   */
  public class ViewWithFragmentCImpl : AppContext_HiltComponents.ViewWithFragmentC()

  /**
   * Declares no members or methods.
   */
  public class ServiceCBuilder : AppContext_HiltComponents.ServiceC.Builder

  /**
   * Collects the two values that build() checks, then creates a ViewModelCImpl from the stored
   * parent components.
   */
  public class ViewModelCBuilder(
    @JvmField
    val singletonImpl: SingletonCImpl,
    @JvmField
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : AppContext_HiltComponents.ViewModelC.Builder {
    /**
     * Stays null until savedStateHandle(...) is called; build() checks it.
     */
    var savedStateHandle: SavedStateHandle? = null

    /**
     * Stays null until viewModelLifecycle(...) is called; build() checks it.
     */
    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * apply returns this builder, so savedStateHandle(...) and viewModelLifecycle(...) can be chained before build().
     */
    public override fun savedStateHandle(savedStateHandle: SavedStateHandle?):
        ViewModelComponentBuilder = apply {
      this.savedStateHandle = savedStateHandle
    }

    public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?):
        ViewModelComponentBuilder = apply {
      this.viewModelLifecycle = viewModelLifecycle
    }

    /**
     * Every build() returns a new ViewModelCImpl over the same singleton and retained components.
     * Only savedStateHandle and viewModelLifecycle are passed to Preconditions.checkBuilderRequirement beforehand.
     */
    public override fun build(): ViewModelComponent {
      // checkBuilderRequirement throws IllegalStateException when the value is null, so build()
      // fails unless savedStateHandle(...) was called first with a non-null value.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      // Same rule for the lifecycle: both setters must run with non-null values before build().
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      // Neither checked value is passed on; the new component gets only the two parent references.
      return ViewModelCImpl(singletonImpl, activityRetainedCImpl)
    }
  }

  /**
   * Declares no members.
   */
  public class ViewCBuilder : AppContext_HiltComponents.ViewC.Builder

  /**
   * Declares no members.
   */
  public class ViewWithFragmentCBuilder : AppContext_HiltComponents.ViewWithFragmentC.Builder

  /**
   * Holds the three parent components so build() can pass them to FragmentCImpl.
   */
  public class FragmentCBuilder(
    @JvmField
    val singletonImpl: SingletonCImpl,
    @JvmField
    val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField
    val activityCImpl: ActivityCImpl,
  ) : AppContext_HiltComponents.FragmentC.Builder {
    /**
     * Null until fragment(...) sets it; build() fails while it is null.
     */
    var fragment: Fragment? = null

    public override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply {
      this.fragment = fragment
    }

    public override fun build(): FragmentComponent {
      // The fragment is passed to Preconditions.checkBuilderRequirement but not handed to FragmentCImpl, which holds
      // only the three parent components.
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  /**
   * Built by ActivityRetainedCImpl.activityComponentBuilder(); it keeps both parents so the
   * activity component can reach singleton and retained bindings.
   */
  public class ActivityCBuilder(
    @JvmField
    val singletonImpl: SingletonCImpl,
    @JvmField
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : AppContext_HiltComponents.ActivityC.Builder {
    /**
     * Null until activity(...) sets it.
     */
    var activity: Activity? = null

    public override fun activity(activity: Activity): ActivityComponentBuilder = apply {
      this.activity = activity
    }

    /**
     * Throws IllegalStateException if activity(...) was not called first.
     */
    public override fun build(): ActivityComponent {
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      // The activity itself is not passed on; ActivityCImpl holds only the two parent components.
      return ActivityCImpl(singletonImpl, activityRetainedCImpl)
    }
  }

  /**
   * Created by SingletonCImpl.retainedComponentBuilder() with only the singleton parent.
   */
  public class ActivityRetainedCBuilder(
    @JvmField
    val singletonImpl: SingletonCImpl,
  ) : AppContext_HiltComponents.ActivityRetainedC.Builder {
    /**
     * Null until savedStateHandleHolder(...) is called with a value.
     */
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    public override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):
        ActivityRetainedComponentBuilder = apply {
      this.savedStateHandleHolder = savedStateHandleHolder
    }

    /**
     * The savedStateHandleHolder is passed to Preconditions.checkBuilderRequirement but not handed to
     * ActivityRetainedCImpl.
     */
    public override fun build(): ActivityRetainedComponent {
      // Fails with IllegalStateException when the holder is still null, for example when
      // savedStateHandleHolder(null) was the last call.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      // Each successful build() returns a new retained component with its own
      // retainedLifecycleProvider.
      return ActivityRetainedCImpl(singletonImpl)
    }
  }
}
