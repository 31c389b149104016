/*
 * Gives the folder list screen direct fields for its views. A concrete subclass locates each view
 * and hands it to the constructor, which stores it and passes a local field count of 0 to
 * ViewDataBinding because nothing in the layout is observed.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the layout's views with ids that the screen reads, in name order as the data
 * binding compiler emits them.
 */
public abstract class DrActivityFolderListBinding extends ViewDataBinding {
  /**
   * btnRecover is a FrameLayout rather than a Button, so click handling and enabled state are set
   * on the container.
   */
  @NonNull
  public final FrameLayout btnRecover;

  @NonNull
  public final FrameLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutRecoverNormal;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final ProgressBar progressAdLoading;

  /**
   * rvFiles and rvFolders are both RecyclerView, so each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvFolders;

  @NonNull
  public final TextView tvAdBadge;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Same-typed neighbours, such as rvFiles and rvFolders or the five TextViews, must be passed in
   * this order. A swap compiles but connects each field to the other's view.
   */
  public DrActivityFolderListBinding(Object _bindingComponent, View _root,
      FrameLayout btnRecover, FrameLayout layoutDetail, LinearLayout layoutEmpty, LinearLayout layoutRecoverNormal, LinearLayout layoutSummary, ProgressBar progressAdLoading, RecyclerView rvFiles, RecyclerView rvFolders, TextView tvAdBadge, TextView tvSelectAll, TextView tvSelectedCount, TextView tvSummary, TextView tvToolbarTitle) {
    // Stores nothing beyond the view references; the zero field count means the binding registers
    // no observers.
    super(_bindingComponent, _root, 0);
    this.btnRecover = btnRecover;
    this.layoutDetail = layoutDetail;
    this.layoutEmpty = layoutEmpty;
    this.layoutRecoverNormal = layoutRecoverNormal;
    this.layoutSummary = layoutSummary;
    this.progressAdLoading = progressAdLoading;
    this.rvFiles = rvFiles;
    this.rvFolders = rvFolders;
    this.tvAdBadge = tvAdBadge;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSummary = tvSummary;
    this.tvToolbarTitle = tvToolbarTitle;
  }
}
