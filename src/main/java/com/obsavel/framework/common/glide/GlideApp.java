/*
 * Only forwards to Glide.with, so a request is tied to the lifecycle of the given context; the
 * private constructor keeps the class from being instantiated.
 */
package com.obsavel.framework.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's Glide entry point, as Glide's annotation processor writes it for an app module; only
 * the entry the app calls.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
