/*
 * Gives the recovery home screen typed access to its views: one button row, three LinearLayout
 * cards and six TextViews. A subclass passes the views from the inflated root in the same order as
 * the parameters. The constructor stores each one in a final field, so the references never change
 * for the binding's life.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout's views with ids that the screen reads, in name order as the data
 * binding compiler emits them.
 */
public abstract class DrActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnViewHistory;

  @NonNull
  public final LinearLayout cardFile;

  @NonNull
  public final LinearLayout cardPhoto;

  @NonNull
  public final LinearLayout cardVideo;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvFileLabel;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPhotoLabel;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvVideoLabel;

  public DrActivityHomeBinding(Object _bindingComponent, View _root,
      LinearLayout btnViewHistory, LinearLayout cardFile, LinearLayout cardPhoto, LinearLayout cardVideo, TextView tvFileCount, TextView tvFileLabel, TextView tvPhotoCount, TextView tvPhotoLabel, TextView tvVideoCount, TextView tvVideoLabel) {
    // The last argument tells ViewDataBinding how many observable fields to track, and 0 means it
    // tracks none.
    super(_bindingComponent, _root, 0);
    this.btnViewHistory = btnViewHistory;
    this.cardFile = cardFile;
    this.cardPhoto = cardPhoto;
    this.cardVideo = cardVideo;
    this.tvFileCount = tvFileCount;
    this.tvFileLabel = tvFileLabel;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoLabel = tvPhotoLabel;
    this.tvVideoCount = tvVideoCount;
    this.tvVideoLabel = tvVideoLabel;
  }
}
