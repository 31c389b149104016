/*
 * Gives PurchasesFragment its Hilt fragment component on top of BaseFragment. Injection happens in
 * onAttach, once per instance, so the fragment must be attached to a Hilt-enabled activity before
 * anything is resolved. The component manager is built lazily under a lock, and the ViewModel
 * factory is swapped for Hilt's fragment factory.
 */
package com.obsavel.inshow.settings.ui.purchases;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obsavel.framework.core.base.BaseFragment;
import com.obsavel.framework.core.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for PurchasesFragment that owns its Hilt fragment component (what Hilt generates for an
 * {@code @AndroidEntryPoint} fragment).
 */
public abstract class Hilt_PurchasesFragment<V extends ViewDataBinding, H extends BaseViewModel>
    extends BaseFragment<V, H> implements GeneratedComponentManagerHolder {

  /**
   * volatile for the double-checked creation in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PurchasesFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so the host activity is available when the component is resolved.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The fragment has no members to inject; only the component type is checked.
      PurchasesFragment_GeneratedInjector injector = (PurchasesFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets @HiltViewModel types obtained through this fragment get constructor injection; other
    // types use the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
