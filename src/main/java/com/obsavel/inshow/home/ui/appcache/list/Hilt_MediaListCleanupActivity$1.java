package com.obsavel.inshow.home.ui.appcache.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the one-time injection for MediaListCleanupActivity once its context exists.
 */
class Hilt_MediaListCleanupActivity$1 implements OnContextAvailableListener {
  public final Hilt_MediaListCleanupActivity activity;

  public Hilt_MediaListCleanupActivity$1(MediaListCleanupActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // The flag keeps the cast from repeating on the same instance.
      if (!activity.injected) {
        activity.injected = true;
        // The activity has no members to inject; only the component type is checked.
        MediaListCleanupActivity_GeneratedInjector injector =
            (MediaListCleanupActivity_GeneratedInjector) activity.generatedComponent();
      }
  }
}
