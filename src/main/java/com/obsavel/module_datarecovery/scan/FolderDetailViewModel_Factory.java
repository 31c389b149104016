/*
 * Dagger factory that builds FolderDetailViewModel with its no-argument constructor, giving a new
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
public final class FolderDetailViewModel_Factory implements Factory<FolderDetailViewModel> {
  @Override
  public final FolderDetailViewModel get() {
    return new FolderDetailViewModel();
  }

  public static final class InstanceHolder {
  }
}
