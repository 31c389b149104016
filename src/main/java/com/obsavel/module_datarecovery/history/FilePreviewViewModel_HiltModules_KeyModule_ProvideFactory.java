/*
 * Supplies the fully qualified FilePreviewViewModel class name as a String through the Provider
 * get method.
 */
package com.obsavel.module_datarecovery.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    /**
     * The returned text must match the ViewModel's class name exactly to serve as its key.
     */
    @Override // javax.inject.Provider
    public String get() {
        return "com.obsavel.module_datarecovery.history.FilePreviewViewModel";
    }

    public static final class InstanceHolder {
    }
}
