/*
 * Holds two TextViews, a LinearLayout and a RecyclerView as final fields, assigned once by the
 * constructor, over a ViewDataBinding base that observes no fields.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrActivityFolderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRecover;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Arguments are stored in the order given; swapping the two TextViews would compile and wire
   * them wrongly.
   */
  public DrActivityFolderDetailBinding(Object _bindingComponent, View _root,
      TextView btnRecover, LinearLayout layoutEmpty, RecyclerView rvFiles,
      TextView tvSelectedCount) {
    super(_bindingComponent, _root, 0);
    this.btnRecover = btnRecover;
    this.layoutEmpty = layoutEmpty;
    this.rvFiles = rvFiles;
    this.tvSelectedCount = tvSelectedCount;
  }
}
