/*
 * Collects the recovery result screen's views as final fields: three TextView buttons, a status
 * ImageView, a LinearLayout of stats, success and failure count TextViews, a title and a subtitle.
 * The constructor takes them by position and assigns each one once. Two arguments of the same type
 * swapped would bind the wrong view without any error, so callers must keep the order.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout's views with ids that the screen reads, in name order as the data
 * binding compiler emits them.
 */
public abstract class DrActivityRecoveryResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPrimary;

  @NonNull
  public final TextView btnSecondary;

  @NonNull
  public final TextView btnTertiary;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final TextView tvFailCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSuccessCount;

  @NonNull
  public final TextView tvTitle;

  public DrActivityRecoveryResultBinding(Object _bindingComponent, View _root,
      TextView btnPrimary, TextView btnSecondary, TextView btnTertiary, ImageView ivStatusIcon, LinearLayout layoutStats, TextView tvFailCount, TextView tvSubtitle, TextView tvSuccessCount, TextView tvTitle) {
    // There are 0 observable fields, so the binding watches no data for changes.
    super(_bindingComponent, _root, 0);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnTertiary = btnTertiary;
    this.ivStatusIcon = ivStatusIcon;
    this.layoutStats = layoutStats;
    this.tvFailCount = tvFailCount;
    this.tvSubtitle = tvSubtitle;
    this.tvSuccessCount = tvSuccessCount;
    this.tvTitle = tvTitle;
  }
}
