package com.obsavel.inshow.home.ui.memory.regular;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that runs the one-time injection for MemoryRegularCleanupActivity.
 */
class Hilt_MemoryRegularCleanupActivity$1 implements OnContextAvailableListener {
    public final Hilt_MemoryRegularCleanupActivity activity;

    public Hilt_MemoryRegularCleanupActivity$1(MemoryRegularCleanupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_MemoryRegularCleanupActivity owner = this.activity;
        if (!owner.injected) {
            owner.injected = true;
            ((MemoryRegularCleanupActivity_GeneratedInjector) owner.generatedComponent())
                    .injectMemoryRegularCleanupActivity((MemoryRegularCleanupActivity) owner);
        }
    }
}
