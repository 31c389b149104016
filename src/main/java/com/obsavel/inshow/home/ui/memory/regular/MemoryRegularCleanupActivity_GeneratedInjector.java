package com.obsavel.inshow.home.ui.memory.regular;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component (ActivityC must extend it); Hilt_MemoryRegularCleanupActivity
 * casts the generated component to this type.
 */
@OriginatingElement(
    topLevelClass = MemoryRegularCleanupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MemoryRegularCleanupActivity_GeneratedInjector {
    void injectMemoryRegularCleanupActivity(MemoryRegularCleanupActivity memoryRegularCleanupActivity);
}
