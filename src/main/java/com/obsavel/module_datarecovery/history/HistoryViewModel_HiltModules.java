/*
 * Pairs two empty Dagger modules for HistoryViewModel, installed in different components.
 */
package com.obsavel.module_datarecovery.history;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = HistoryViewModel.class)
public final class HistoryViewModel_HiltModules {

    /**
     * Installed in the singleton component, so it is visible application-wide.
     */
    @Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
    }

    /**
     * Abstract and installed in the ViewModel component, the scope where ViewModel bindings live.
     */
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }
}
