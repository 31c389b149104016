/*
 * Connects HistoryActivity to Hilt on top of BaseActivity. A context listener added in the
 * constructor fetches the activity component once, guarded by the injected flag. The component
 * manager is built lazily under componentLock and reused by generatedComponent, the listener and
 * onCreate. The SavedStateHandleHolder taken in onCreate is cleared in onDestroy.
 */
package com.obsavel.module_datarecovery.history;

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

public abstract class Hilt_HistoryActivity<V extends ViewDataBinding, H extends BaseViewModel> extends BaseActivity<V, H> implements GeneratedComponentManagerHolder {
    /**
     * Stored only in onCreate when the application is a GeneratedComponentManager; remains null
     * otherwise.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so a manager assigned on one thread is fully visible to unlocked reads on another.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the component is fetched, so repeated context callbacks do nothing.
     */
    public boolean injected = false;

    public Hilt_HistoryActivity() {
        Hilt_HistoryActivity owner = (HistoryActivity) this;
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                // Inject only once, on the first available context
                if (!owner.injected) {
                    owner.injected = true;
                    HistoryActivity_GeneratedInjector injector = (HistoryActivity_GeneratedInjector) owner.generatedComponent();
                    HistoryActivity historyActivity = (HistoryActivity) owner;
                    // getClass dereferences the injector, so a null component fails here with
                    // NullPointerException.
                    injector.getClass();
                }
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder, dagger.hilt.internal.ComponentSupplier
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check under the lock keeps two racing threads from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory as its delegate, routing
        // ViewModel creation through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Short-circuit order matters: with a non-Hilt application nothing is fetched or stored;
        // otherwise an invalid holder is given the default creation extras.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null holder means onCreate skipped the assignment, so there is nothing to clear.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
