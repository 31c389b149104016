package com.obsavel.inshow.ui.guide;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModel store.
 */
public final class GuideStartActivity$StoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public GuideStartActivity$StoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * The store is read from the activity when invoke runs, not while the activity constructor
     * builds this producer.
     */
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
