/*
 * Declares, on the activity component that @InstallIn(ActivityComponent.class) names, the method
 * that injects an AppCleanActivity.
 */
package com.obsavel.inshow.home.ui.appclean;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component (ActivityC must extend it); Hilt_AppCleanActivity
 * casts the generated component to this type.
 */
@OriginatingElement(
    topLevelClass = AppCleanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppCleanActivity_GeneratedInjector {
    /**
     * The component fills the injectable members of the activity passed in.
     */
    void injectAppCleanActivity(AppCleanActivity appCleanActivity);
}
