package com.obsavel.module_datarecovery.recover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the one-time injection for RecoveringActivity once its context exists.
 */
class Hilt_RecoveringActivity$1 implements OnContextAvailableListener {
  public final Hilt_RecoveringActivity activity;

  public Hilt_RecoveringActivity$1(RecoveringActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // The flag keeps the cast from repeating on the same instance.
      if (!activity.injected) {
        activity.injected = true;
        // The activity has no members to inject; only the component type is checked.
        RecoveringActivity_GeneratedInjector injector =
            (RecoveringActivity_GeneratedInjector) activity.generatedComponent();
      }
  }
}
