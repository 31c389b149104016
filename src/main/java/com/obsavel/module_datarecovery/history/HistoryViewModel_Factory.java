/*
 * Dagger factory typed to HistoryViewModel; its get method is the Provider call through which an
 * instance is requested.
 */
package com.obsavel.module_datarecovery.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
    @Override // javax.inject.Provider
    public HistoryViewModel get() {
        throw null;
    }
}
