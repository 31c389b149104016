/*
 * Hilt entry point installed in the activity component. Hilt_AdWebActivity.inject casts its
 * component to this interface and calls injectAdWebActivity once.
 */
package com.obsavel.lib_ad.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AdWebActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AdWebActivity_GeneratedInjector {
  void injectAdWebActivity(AdWebActivity adWebActivity);
}
