/*
 * Declares, as abstract nested classes, the scope levels of the app's dependency graph and which
 * injector and entry-point interfaces each level must satisfy. The singleton level parents the
 * retained-activity level and the service level. The retained level parents view models and
 * activities, activities parent views and fragments, and fragments parent views with fragments. A
 * Hilt_X base class casts its level's component to its own injector interface, so an injected
 * class whose injector is not listed on the right level fails with a ClassCastException at
 * injection.
 */
package com.obsavel.inshow;

import com.obsavel.module_datarecovery.ui.DataRecoveryHomeActivity_GeneratedInjector;
import com.obsavel.module_datarecovery.scan.EmptyResultActivity_GeneratedInjector;
import com.obsavel.module_datarecovery.scan.FolderListActivity_GeneratedInjector;
import com.obsavel.module_datarecovery.scan.FolderDetailActivity_GeneratedInjector;
import com.obsavel.module_datarecovery.history.FilePreviewActivity_GeneratedInjector;
import com.obsavel.module_datarecovery.history.HistoryActivity_GeneratedInjector;
import com.obsavel.module_datarecovery.recover.RecoveringActivity_GeneratedInjector;
import com.obsavel.module_datarecovery.recover.RecoveryResultActivity_GeneratedInjector;
import com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupActivity_GeneratedInjector;
import com.obsavel.inshow.settings.ui.purchases.PurchasesActivity_GeneratedInjector;
import com.obsavel.inshow.settings.ui.purchases.PurchasesFragment_GeneratedInjector;
import com.obsavel.inshow.settings.ui.purchases.SubscriptionSuccessFragment_GeneratedInjector;
import com.obsavel.inshow.settings.ui.web.WebActivity_GeneratedInjector;
import com.obsavel.inshow.home.ui.home.HomeActivity_GeneratedInjector;
import com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupActivity_GeneratedInjector;
import com.obsavel.inshow.startpage.ui.SplashActivity_GeneratedInjector;
import com.obsavel.inshow.ui.guide.GuideStartActivity_GeneratedInjector;
import com.obsavel.lib_ad.mask.MaskActivity_GeneratedInjector;
import com.obsavel.lib_ad.web.AdWebActivity_GeneratedInjector;
import com.obsavel.moudule_privatealbum.ui.AlbumPickerActivity_GeneratedInjector;
import com.obsavel.moudule_privatealbum.ui.compress.CompressActivity_GeneratedInjector;
import com.obsavel.moudule_privatealbum.di.PrivateAlbumEntryPoint;
import com.obsavel.module_datarecovery.recover.RecoveryWorker;
import com.obsavel.inshow.home.ui.appclean.AppCleanActivity_GeneratedInjector;
import com.obsavel.inshow.home.ui.appcache.MediaCleanupActivity_GeneratedInjector;
import com.obsavel.inshow.home.ui.appcache.list.MediaListCleanupActivity_GeneratedInjector;
import com.obsavel.inshow.home.ui.memory.regular.RegularCleanupEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of AppContext. DaggerAppContext_HiltComponents_SingletonC implements
 * each level; the entry points each level extends are what the Hilt runtime and the generated
 * Hilt_X classes cast the components to.
 */
public final class AppContext_HiltComponents {
  /**
   * This class is only a namespace for the nested classes and is never instantiated.
   */
  private AppContext_HiltComponents() {
  }

  /**
   * This is the application-lifetime level. DaoEntryPoint, RegularCleanupEntryPoint and
   * PrivateAlbumEntryPoint let code that Hilt does not inject fetch singleton bindings by casting
   * this component, as EntryPoints.get on the application does. The FragmentGetContextFix entry
   * point exposes the flag Hilt reads when it decides how fragment contexts behave.
   */
  public abstract static class SingletonC implements AppContext_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      RecoveryWorker.DaoEntryPoint,
      RegularCleanupEntryPoint,
      PrivateAlbumEntryPoint,
      GeneratedComponent {
  }

  /**
   * This level outlives configuration changes of one activity. SingletonC's retained-builder entry
   * point creates it, and its own ActivityComponentBuilderEntryPoint creates each ActivityC. Its
   * lifecycle entry point lets retained bindings be released when the activity finishes for good.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance is created per Hilt view model, such as MainActivityViewModel.
   * ViewModelFactoriesEntryPoint supplies the keys and providers that HiltViewModelFactory uses to
   * decide which view models it builds.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each listed injector belongs to an activity injected at this level.
   * DefaultViewModelFactories.ActivityEntryPoint gives those activities the Hilt view-model
   * factory, and the fragment-builder entry point creates FragmentC for their fragments.
   */
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      SplashActivity_GeneratedInjector,
      GuideStartActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      AlbumPickerActivity_GeneratedInjector,
      CompressActivity_GeneratedInjector,
      AdWebActivity_GeneratedInjector,
      MaskActivity_GeneratedInjector,
      DataRecoveryHomeActivity_GeneratedInjector,
      EmptyResultActivity_GeneratedInjector,
      FolderListActivity_GeneratedInjector,
      FolderDetailActivity_GeneratedInjector,
      FilePreviewActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      RecoveringActivity_GeneratedInjector,
      RecoveryResultActivity_GeneratedInjector,
      MemoryRegularCleanupActivity_GeneratedInjector,
      PurchasesActivity_GeneratedInjector,
      AppCleanActivity_GeneratedInjector,
      MediaCleanupActivity_GeneratedInjector,
      MediaListCleanupActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Only PurchasesFragment and SubscriptionSuccessFragment are injected at this level; any other
   * injected fragment must add its injector here.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      PurchasesFragment_GeneratedInjector,
      SubscriptionSuccessFragment_GeneratedInjector,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * No injected services, views or views-with-fragments are listed, so ServiceC, ViewC and
   * ViewWithFragmentC implement only their component interface, and their builders declare
   * nothing.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    interface Builder {
    }
  }

  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder {
    }
  }
}
