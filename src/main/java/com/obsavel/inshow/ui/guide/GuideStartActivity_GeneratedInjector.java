/*
 * Names the member-injection method Hilt's activity component implements for GuideStartActivity;
 * Hilt_GuideStartActivity.inject casts the component here and calls it once.
 */
package com.obsavel.inshow.ui.guide;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GuideStartActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GuideStartActivity_GeneratedInjector {
  void injectGuideStartActivity(GuideStartActivity guideStartActivity);
}
