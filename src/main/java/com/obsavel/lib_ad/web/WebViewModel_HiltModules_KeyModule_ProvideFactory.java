/*
 * Returns WebViewModel's fully qualified class name from both get and the static provide, so both
 * paths give the same key.
 */
package com.obsavel.lib_ad.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Map key of lib_ad's WebViewModel in the view model name set.
 */
@DaggerGenerated
public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return "com.obsavel.lib_ad.web.WebViewModel";
  }
}
