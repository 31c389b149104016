/*
 * Hilt base of MaskActivity that adds dependency injection and Hilt view models to a
 * FragmentActivity. The component manager is created lazily and shared by generatedComponent and
 * inject. Injection runs from a context-available listener, and the injected flag limits it to one
 * run. onCreate takes the SavedStateHandleHolder from the component manager only when the
 * application is a component holder, and onDestroy clears it. getDefaultViewModelProviderFactory
 * lets Hilt wrap the default factory.
 */
package com.obsavel.lib_ad.mask;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of the @AndroidEntryPoint MaskActivity: injects it once its context is available and
 * gives it Hilt's view model factory.
 */
public abstract class Hilt_MaskActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile together with componentManagerLock gives double-checked creation, so every thread
   * sees the same single manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_MaskActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not a component manager, no holder is taken and onDestroy has
    // nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default view model creation extras before any
      // view model is created.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder, so this check avoids a null call.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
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
      // The flag is set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((MaskActivity_GeneratedInjector) this.generatedComponent()).injectMaskActivity(UnsafeCasts.<MaskActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that Hilt's activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
