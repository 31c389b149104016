/*
 * Attaches a Hilt activity component to FolderDetailActivity while extending BaseActivity. A
 * listener registered in the constructor asks generatedComponent for the component on the first
 * context only. componentManager builds a single ActivityComponentManager per instance under
 * double-checked locking. onCreate obtains the SavedStateHandleHolder only for a
 * GeneratedComponentManager application, and onDestroy clears it. The default ViewModel factory is
 * Hilt's activity factory wrapped around the superclass one.
 */
package com.obsavel.module_datarecovery.scan;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obsavel.framework.core.base.BaseActivity;
import com.obsavel.framework.core.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FolderDetailActivity<V extends ViewDataBinding, H extends BaseViewModel>
    extends BaseActivity<V, H> implements GeneratedComponentManagerHolder {

  /**
   * Created lazily by componentManager. The volatile read makes a published manager visible to
   * every thread.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures the component lookup in the listener runs once per instance.
   */
  public boolean injected = false;

  public Hilt_FolderDetailActivity() {
    // Fails with ClassCastException while constructing any subclass other than
    // FolderDetailActivity.
    Hilt_FolderDetailActivity activity = (FolderDetailActivity) this;
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        if (!activity.injected) {
          activity.injected = true;
          // The activity has no members to inject; only the component type is checked.
          FolderDetailActivity_GeneratedInjector injector =
              (FolderDetailActivity_GeneratedInjector) activity.generatedComponent();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      // Re-checking under the lock means only one thread creates the manager, and the rest reuse
      // it.
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Remains null outside a Hilt application, because onCreate only assigns it there.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // For a non-Hilt application, this branch is skipped and the holder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Skips clearing when onCreate left the holder unassigned.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }


}
