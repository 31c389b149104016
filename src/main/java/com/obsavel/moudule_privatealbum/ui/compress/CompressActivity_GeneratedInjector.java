/*
 * Hilt entry point installed in the activity component. The component implements this interface,
 * which is why Hilt_CompressActivity can cast its component to this type and inject through it.
 */
package com.obsavel.moudule_privatealbum.ui.compress;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CompressActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CompressActivity_GeneratedInjector {
    void injectCompressActivity(CompressActivity compressActivity);
}
