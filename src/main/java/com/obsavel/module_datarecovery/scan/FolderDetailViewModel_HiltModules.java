/*
 * Groups two empty Dagger modules tied to FolderDetailViewModel. BindsModule is installed in the
 * ViewModel component and KeyModule in the activity-retained component, so neither adds bindings.
 */
package com.obsavel.module_datarecovery.scan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FolderDetailViewModel.class
)
public final class FolderDetailViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
