/*
 * Gives PurchasesActivity its Hilt activity component and a Hilt-aware ViewModel factory. The
 * component manager is created lazily with double-checked locking. Injection runs once, when the
 * activity gains a context, which is before subclass onCreate code. onCreate gives an invalid
 * saved-state holder the activity's default creation extras, and onDestroy clears the holder.
 */
package com.obsavel.inshow.settings.ui.purchases;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for PurchasesActivity that owns its Hilt activity component (what Hilt generates for an
 * {@code @AndroidEntryPoint} activity).
 */
public abstract class Hilt_PurchasesActivity extends FragmentActivity implements GeneratedComponentManagerHolder {

  /**
   * volatile, so a thread that sees a non-null reference outside the lock also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject from doing its work more than once on the same instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_PurchasesActivity() {
    super();
    // Context-available listeners run during super.onCreate, so injection finishes before the
    // subclass's own onCreate code.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application that holds a Hilt component can supply the holder; otherwise this step
    // is skipped and onDestroy finds nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
      injected = true;
      // The activity has no members to inject; only the component type is checked.
      PurchasesActivity_GeneratedInjector injector = (PurchasesActivity_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so @HiltViewModel classes such as PurchasesViewModel get their
    // constructor arguments injected; other ViewModels fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
