package com.obsavel.module_datarecovery.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the one-time injection for FolderListActivity once its context exists.
 */
class Hilt_FolderListActivity$1 implements OnContextAvailableListener {
  public final Hilt_FolderListActivity activity;

  public Hilt_FolderListActivity$1(FolderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // The flag keeps the cast from repeating on the same instance.
      if (!activity.injected) {
        activity.injected = true;
        // The activity has no members to inject; only the component type is checked.
        FolderListActivity_GeneratedInjector injector =
            (FolderListActivity_GeneratedInjector) activity.generatedComponent();
      }
  }
}
