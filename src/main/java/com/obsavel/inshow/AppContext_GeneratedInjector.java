/*
 * Hilt entry point on the singleton component through which Hilt_AppContext injects the
 * application's members once, during onCreate.
 */
package com.obsavel.inshow;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AppContext.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppContext_GeneratedInjector {
  void injectAppContext(AppContext appContext);
}
