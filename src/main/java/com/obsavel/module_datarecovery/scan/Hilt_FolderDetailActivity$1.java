package com.obsavel.module_datarecovery.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the one-time injection for FolderDetailActivity once its context exists.
 */
class Hilt_FolderDetailActivity$1 implements OnContextAvailableListener {
  public final Hilt_FolderDetailActivity activity;

  public Hilt_FolderDetailActivity$1(FolderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // The flag keeps the cast from repeating on the same activity instance.
      if (!activity.injected) {
        activity.injected = true;
        // The activity has no members to inject; only the component type is checked.
        FolderDetailActivity_GeneratedInjector injector =
            (FolderDetailActivity_GeneratedInjector) activity.generatedComponent();
      }
  }
}
