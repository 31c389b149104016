/*
 * Holds a LottieAnimationView and a TextView as final fields, assigned once in the constructor,
 * over a ViewDataBinding base.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DrActivityRecoveringBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvProgressCount;

  public DrActivityRecoveringBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView, TextView tvProgressCount) {
    // A local field count of 0 means the base observes nothing, so no field change can trigger a
    // rebind.
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.tvProgressCount = tvProgressCount;
  }
}
