package com.obsavel.inshow.ui.guide;

import androidx.activity.ComponentActivity;

import f.t.p0;

import k.t.b.a;
import k.t.c.j_2;
import k.t.c.k_2;

/**
 * Supplies the activity's default ViewModel provider factory.
 */
public final class GuideStartActivity$FactoryProducer extends k_2 implements a {
    public final ComponentActivity activity;

    public GuideStartActivity$FactoryProducer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * The activity is only held here, so the factory is looked up when invoke runs, not while the
     * activity constructor builds this producer.
     */
    @Override
    public Object invoke() {
        p0.b_2 defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        j_2.d(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
