package com.obsavel.moudule_privatealbum.ui.compress;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that runs the one-time injection for CompressActivity.
 */
class Hilt_CompressActivity$1 implements OnContextAvailableListener {
    public final Hilt_CompressActivity activity;

    public Hilt_CompressActivity$1(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CompressActivity owner = this.activity;
        if (!owner.injected) {
            owner.injected = true;
            ((CompressActivity_GeneratedInjector) owner.generatedComponent()).injectCompressActivity((CompressActivity) owner);
        }
    }
}
