package com.obsavel.module_datarecovery.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the one-time injection for EmptyResultActivity once its context exists.
 */
class Hilt_EmptyResultActivity$1 implements OnContextAvailableListener {
  public final Hilt_EmptyResultActivity activity;

  public Hilt_EmptyResultActivity$1(EmptyResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // The flag keeps the cast from repeating on the same instance.
      if (!activity.injected) {
        activity.injected = true;
        // The activity has no members to inject; only the component type is checked.
        EmptyResultActivity_GeneratedInjector injector =
            (EmptyResultActivity_GeneratedInjector) activity.generatedComponent();
      }
  }
}
