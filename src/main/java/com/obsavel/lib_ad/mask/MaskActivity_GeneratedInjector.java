/*
 * Hilt entry point installed in the activity component. Hilt_MaskActivity.inject casts its
 * component to this interface and calls injectMaskActivity once.
 */
package com.obsavel.lib_ad.mask;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MaskActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MaskActivity_GeneratedInjector {
  void injectMaskActivity(MaskActivity maskActivity);
}
