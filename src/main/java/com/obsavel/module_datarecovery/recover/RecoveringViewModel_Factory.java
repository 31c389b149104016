/*
 * Dagger factory class declared to supply RecoveringViewModel instances through the Factory
 * interface's single get method.
 */
package com.obsavel.module_datarecovery.recover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecoveringViewModel_Factory implements Factory<RecoveringViewModel> {
  @Override
  public final RecoveringViewModel get() {
    throw null;
  }
}
