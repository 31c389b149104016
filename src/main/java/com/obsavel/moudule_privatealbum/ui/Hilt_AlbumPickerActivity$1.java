package com.obsavel.moudule_privatealbum.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that runs the one-time injection for AlbumPickerActivity.
 */
class Hilt_AlbumPickerActivity$1 implements OnContextAvailableListener {
    public final Hilt_AlbumPickerActivity activity;

    public Hilt_AlbumPickerActivity$1(AlbumPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_AlbumPickerActivity owner = this.activity;
        if (!owner.injected) {
            owner.injected = true;
            ((AlbumPickerActivity_GeneratedInjector) owner.generatedComponent()).injectAlbumPickerActivity((AlbumPickerActivity) owner);
        }
    }
}
