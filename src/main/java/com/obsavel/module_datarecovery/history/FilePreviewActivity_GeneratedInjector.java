package com.obsavel.module_datarecovery.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component; Hilt_FilePreviewActivity casts the generated component
 * to this type.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = FilePreviewActivity.class)
@GeneratedEntryPoint
public interface FilePreviewActivity_GeneratedInjector {
}
