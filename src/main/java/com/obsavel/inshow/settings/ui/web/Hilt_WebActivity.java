/*
 * Builds WebActivity's Hilt component lazily and ties Hilt's saved-state holder to the activity's
 * lifecycle. The constructor registers inject as a context-available callback, which
 * ComponentActivity dispatches during its onCreate, so the component exists before this class's
 * onCreate body reads the holder. onDestroy clears the holder again. Every path to the component
 * goes through componentManager, so each activity owns exactly one.
 */
package com.obsavel.inshow.settings.ui.web;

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

/**
 * Base for WebActivity that owns its Hilt activity component (what Hilt generates for an
 * {@code @AndroidEntryPoint} activity) and hands Hilt's view-model factory to {@code by viewModels()}.
 */
public abstract class Hilt_WebActivity<V extends ViewDataBinding, H extends BaseViewModel>
    extends BaseActivity<V, H> implements GeneratedComponentManagerHolder {

  /**
   * The volatile field and the lock below give double-checked creation: two threads that ask at
   * once still share one manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that it runs at most once per instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_WebActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application that holds a Hilt component has a holder to set up; otherwise the field
    // stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder still marked invalid gets the activity's default creation extras, from which view
      // models that use a SavedStateHandle are built.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Even with nothing to inject, the cast throws ClassCastException at once if the component
      // does not implement WebActivity_GeneratedInjector.
      injected = true;
      // The activity has no members to inject; only the component type is checked.
      WebActivity_GeneratedInjector injector = (WebActivity_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory: @HiltViewModel classes such as WebViewModel come from Hilt, and
    // other view models come from the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
