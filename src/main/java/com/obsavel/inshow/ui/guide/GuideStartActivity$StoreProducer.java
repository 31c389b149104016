package com.obsavel.inshow.ui.guide;

import androidx.activity.ComponentActivity;

import f.t.q0;

import k.t.b.a;
import k.t.c.j_2;
import k.t.c.k_2;

/**
 * Supplies the activity's ViewModel store.
 */
public final class GuideStartActivity$StoreProducer extends k_2 implements a {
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
        q0 viewModelStore = activity.getViewModelStore();
        j_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
