package com.obsavel.inshow.ui.guide;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default ViewModel provider factory.
 */
public final class GuideStartActivity$FactoryProducer extends Lambda implements Function0 {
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
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
