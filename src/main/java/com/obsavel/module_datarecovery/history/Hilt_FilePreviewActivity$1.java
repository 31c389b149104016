package com.obsavel.module_datarecovery.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that runs the one-time injection for FilePreviewActivity.
 */
class Hilt_FilePreviewActivity$1 implements OnContextAvailableListener {
    public final Hilt_FilePreviewActivity activity;

    public Hilt_FilePreviewActivity$1(FilePreviewActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        Hilt_FilePreviewActivity owner = this.activity;
        // Inject only once, on the first available context
        if (!owner.injected) {
            // Set before fetching the component, so a second dispatch does nothing.
            owner.injected = true;
            // Throws ClassCastException if the component does not implement the injector
            // interface.
            FilePreviewActivity_GeneratedInjector injector = (FilePreviewActivity_GeneratedInjector) owner.generatedComponent();
            FilePreviewActivity filePreviewActivity = (FilePreviewActivity) owner;
            // Throws NullPointerException if the component is null.
            injector.getClass();
        }
    }
}
