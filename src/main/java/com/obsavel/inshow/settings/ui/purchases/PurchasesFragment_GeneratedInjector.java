package com.obsavel.inshow.settings.ui.purchases;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point on the fragment component. Its type is what the injection cast checks.
 */
@OriginatingElement(
    topLevelClass = PurchasesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchasesFragment_GeneratedInjector {
}
