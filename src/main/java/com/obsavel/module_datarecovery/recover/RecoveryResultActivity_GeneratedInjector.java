/*
 * Empty entry-point interface installed in the activity component. Hilt_RecoveryResultActivity
 * casts its component to this type on first context.
 */
package com.obsavel.module_datarecovery.recover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecoveryResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RecoveryResultActivity_GeneratedInjector  {
}
