/*
 * Holds the scanning screen's views for direct use: a Lottie animation view, a ProgressBar and
 * five TextViews, one of them the cancel control. Each view is passed once to the constructor in
 * field order and kept in a final non-null field. ScanningActivity reads them as
 * binding.progressBar, binding.tvScanCount and so on.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the layout's views with ids that the screen reads, in name order as the data
 * binding compiler emits them.
 */
public abstract class DrActivityScanningBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvScanPath;

  @NonNull
  public final TextView tvScanPercent;

  @NonNull
  public final TextView tvScanSubtitle;

  public DrActivityScanningBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView, ProgressBar progressBar, TextView tvCancel, TextView tvScanCount, TextView tvScanPath, TextView tvScanPercent, TextView tvScanSubtitle) {
    // The 0 says there are no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvScanCount = tvScanCount;
    this.tvScanPath = tvScanPath;
    this.tvScanPercent = tvScanPercent;
    this.tvScanSubtitle = tvScanSubtitle;
  }
}
