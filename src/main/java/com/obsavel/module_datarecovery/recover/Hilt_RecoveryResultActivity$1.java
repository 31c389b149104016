package com.obsavel.module_datarecovery.recover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the one-time injection for RecoveryResultActivity once its context exists.
 */
class Hilt_RecoveryResultActivity$1 implements OnContextAvailableListener {
  public final Hilt_RecoveryResultActivity activity;

  public Hilt_RecoveryResultActivity$1(RecoveryResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // The flag keeps the cast from repeating on the same activity instance.
      if (!activity.injected) {
        activity.injected = true;
        // The activity has no members to inject; only the component type is checked.
        RecoveryResultActivity_GeneratedInjector injector =
            (RecoveryResultActivity_GeneratedInjector) activity.generatedComponent();
      }
  }
}
