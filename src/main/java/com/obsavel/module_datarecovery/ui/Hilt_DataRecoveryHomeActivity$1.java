package com.obsavel.module_datarecovery.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the one-time injection for DataRecoveryHomeActivity once its context exists.
 */
class Hilt_DataRecoveryHomeActivity$1 implements OnContextAvailableListener {
  public final Hilt_DataRecoveryHomeActivity activity;

  public Hilt_DataRecoveryHomeActivity$1(DataRecoveryHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // The flag keeps the cast from repeating on the same instance.
      if (!activity.injected) {
        activity.injected = true;
        // The activity has no members to inject; only the component type is checked.
        DataRecoveryHomeActivity_GeneratedInjector injector =
            (DataRecoveryHomeActivity_GeneratedInjector) activity.generatedComponent();
      }
  }
}
