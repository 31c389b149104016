package com.obsavel.inshow.home.ui.appcache;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the one-time injection for MediaCleanupActivity once its context exists.
 */
class Hilt_MediaCleanupActivity$1 implements OnContextAvailableListener {
  public final Hilt_MediaCleanupActivity activity;

  public Hilt_MediaCleanupActivity$1(MediaCleanupActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // The flag keeps the cast from repeating on the same instance.
      if (!activity.injected) {
        activity.injected = true;
        // The activity has no members to inject; only the component type is checked.
        MediaCleanupActivity_GeneratedInjector injector =
            (MediaCleanupActivity_GeneratedInjector) activity.generatedComponent();
      }
  }
}
