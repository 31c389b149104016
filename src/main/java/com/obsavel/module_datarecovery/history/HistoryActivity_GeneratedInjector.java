package com.obsavel.module_datarecovery.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component; Hilt_HistoryActivity casts the generated component to
 * this type.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = HistoryActivity.class)
@GeneratedEntryPoint
public interface HistoryActivity_GeneratedInjector {
}
