/*
 * Dagger factory that builds FolderListViewModel with its no-argument constructor, giving a new
 * instance on each get call. InstanceHolder declares no members.
 */
package com.obsavel.module_datarecovery.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderListViewModel_Factory implements Factory<FolderListViewModel> {
  @Override
  public final FolderListViewModel get() {
    return new FolderListViewModel();
  }

  public static final class InstanceHolder {
  }
}
