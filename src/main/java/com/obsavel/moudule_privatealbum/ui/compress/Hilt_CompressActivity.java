/*
 * Base class that gives CompressActivity Hilt injection and Hilt-aware ViewModel creation. The
 * activity component is built on first request and then shared. A context listener registered in
 * the constructor injects the activity once. onCreate and onDestroy manage the saved-state holder
 * that Hilt ViewModels use.
 */
package com.obsavel.moudule_privatealbum.ui.compress;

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
 * Base activity that lazily builds its activity component and injects itself once, when a context
 * first becomes available.
 */
public abstract class Hilt_CompressActivity<V extends ViewDataBinding, H extends BaseViewModel> extends BaseActivity<V, H> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile together with the lock in componentManager makes the lazy build publish a single
     * manager to all threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CompressActivity() {
        // Because of this cast, only CompressActivity can extend this class; any other subclass
        // throws ClassCastException when constructed.
        Hilt_CompressActivity owner = (CompressActivity) this;
        addOnContextAvailableListener(new OnContextAvailableListener() {
            /**
             * Context listener that runs the one-time injection for CompressActivity.
             */
            @Override
            public void onContextAvailable(Context context) {
                // The flag makes the injection run only once, even if the listener fires again.
                if (!owner.injected) {
                    owner.injected = true;
                    ((CompressActivity_GeneratedInjector) owner.generatedComponent()).injectCompressActivity((CompressActivity) owner);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The first check runs without the lock for the common case. The second check, inside the
        // lock, stops two threads from both building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt ViewModels can be built, falling back to the
        // default for all others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * onCreate and onDestroy are final here, so CompressActivity cannot override them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only when the application holds a Hilt component. An invalid holder is given
        // this activity's creation extras.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
