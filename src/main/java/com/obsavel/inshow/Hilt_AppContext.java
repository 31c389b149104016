/*
 * Owns the application-level component and performs the one-time injection that AppContext relies
 * on in its onCreate.
 */
package com.obsavel.inshow;

import androidx.annotation.CallSuper;

import com.obsavel.framework.core.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @HiltAndroidApp AppContext: builds the singleton component on first use and injects
 * the application before its onCreate runs.
 */
public abstract class Hilt_AppContext extends BaseApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs once, when generatedComponent is first requested, and
   * ApplicationComponentManager keeps the component it built for the rest of the process.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new DaggerAppContext_HiltComponents_SingletonC.SingletonCImpl(new ApplicationContextModule(Hilt_AppContext.this));
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so BaseApplication's onCreate and AppContext's body
    // already see injected members.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag stops a second call, for example from a subclass override, from injecting twice.
    if (!injected) {
      injected = true;
      ((AppContext_GeneratedInjector) generatedComponent()).injectAppContext(UnsafeCasts.<AppContext>unsafeCast(this));
    }
  }
}
