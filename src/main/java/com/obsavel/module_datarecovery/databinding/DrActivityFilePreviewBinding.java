/*
 * Holds references to the file preview screen's views, so the screen code reads them as fields
 * instead of searching the view tree. A concrete subclass finds each view and passes it to the
 * constructor, which only stores the references and tells ViewDataBinding that no local fields are
 * observed. The fields are final and set once, so adding or removing a view id means changing the
 * field, the constructor parameter and the subclass's call together.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout's views with ids that the screen reads, in name order as the data
 * binding compiler emits them.
 */
public abstract class DrActivityFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView btnShare;

  /**
   * dividerDuration and dividerResolution are typed as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View dividerDuration;

  @NonNull
  public final View dividerResolution;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewFileIcon;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView previewUnavailable;

  @NonNull
  public final LinearLayout previewVideoOverlay;

  @NonNull
  public final LinearLayout rowDuration;

  @NonNull
  public final LinearLayout rowResolution;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPathValue;

  @NonNull
  public final TextView tvResolutionValue;

  @NonNull
  public final TextView tvSizeValue;

  /**
   * Parameters arrive in the same name order as the fields. Many share a type, such as the six
   * value TextViews, so swapping two arguments would still compile and show each value in the
   * other's view.
   */
  public DrActivityFilePreviewBinding(Object _bindingComponent, View _root,
      ImageView btnBack, ImageView btnDelete, TextView btnOpen, ImageView btnShare, View dividerDuration, View dividerResolution, FrameLayout previewContainer, ImageView previewFileIcon, ImageView previewImage, TextView previewUnavailable, LinearLayout previewVideoOverlay, LinearLayout rowDuration, LinearLayout rowResolution, TextView tvDateValue, TextView tvDurationValue, TextView tvNameValue, TextView tvPathValue, TextView tvResolutionValue, TextView tvSizeValue) {
    // The 0 is the count of observed local fields, so no field change listeners are set up for
    // this layout.
    super(_bindingComponent, _root, 0);
    // Plain assignments without null checks: @NonNull depends on the subclass passing real views.
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
    this.dividerDuration = dividerDuration;
    this.dividerResolution = dividerResolution;
    this.previewContainer = previewContainer;
    this.previewFileIcon = previewFileIcon;
    this.previewImage = previewImage;
    this.previewUnavailable = previewUnavailable;
    this.previewVideoOverlay = previewVideoOverlay;
    this.rowDuration = rowDuration;
    this.rowResolution = rowResolution;
    this.tvDateValue = tvDateValue;
    this.tvDurationValue = tvDurationValue;
    this.tvNameValue = tvNameValue;
    this.tvPathValue = tvPathValue;
    this.tvResolutionValue = tvResolutionValue;
    this.tvSizeValue = tvSizeValue;
  }
}
