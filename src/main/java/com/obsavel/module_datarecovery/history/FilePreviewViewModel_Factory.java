/*
 * Dagger factory typed to FilePreviewViewModel; its get method is the Provider call through which
 * an instance is requested.
 */
package com.obsavel.module_datarecovery.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilePreviewViewModel_Factory implements Factory<FilePreviewViewModel> {
    @Override // javax.inject.Provider
    public FilePreviewViewModel get() {
        throw null;
    }
}
