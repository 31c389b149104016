/*
 * Factory that returns the fully qualified class name of RecoveringViewModel as a String. get
 * yields the same constant on every call, and InstanceHolder has no members.
 */
package com.obsavel.module_datarecovery.recover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecoveringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obsavel.module_datarecovery.recover.RecoveringViewModel";
  }

  public static final class InstanceHolder {
  }
}
