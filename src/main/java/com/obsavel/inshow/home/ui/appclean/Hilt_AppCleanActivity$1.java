package com.obsavel.inshow.home.ui.appclean;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that runs the one-time injection for AppCleanActivity.
 */
class Hilt_AppCleanActivity$1 implements OnContextAvailableListener {
    public final Hilt_AppCleanActivity activity;

    public Hilt_AppCleanActivity$1(AppCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_AppCleanActivity owner = this.activity;
        if (!owner.injected) {
            owner.injected = true;
            ((AppCleanActivity_GeneratedInjector) owner.generatedComponent())
                    .injectAppCleanActivity((AppCleanActivity) owner);
        }
    }
}
