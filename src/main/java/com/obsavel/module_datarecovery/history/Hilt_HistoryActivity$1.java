package com.obsavel.module_datarecovery.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that runs the one-time injection for HistoryActivity.
 */
class Hilt_HistoryActivity$1 implements OnContextAvailableListener {
    public final Hilt_HistoryActivity activity;

    public Hilt_HistoryActivity$1(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        Hilt_HistoryActivity owner = this.activity;
        // Inject only once, on the first available context
        if (!owner.injected) {
            // Set before fetching the component, so a second dispatch does nothing.
            owner.injected = true;
            // Throws ClassCastException if the component does not implement the injector
            // interface.
            HistoryActivity_GeneratedInjector injector = (HistoryActivity_GeneratedInjector) owner.generatedComponent();
            HistoryActivity historyActivity = (HistoryActivity) owner;
            // Throws NullPointerException if the component is null.
            injector.getClass();
        }
    }
}
