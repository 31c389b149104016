/*
 * Holds typed, non-null references to the history screen's views, one RecyclerView and five
 * TextViews, so code reads them as fields instead of looking them up. A subclass passes the views
 * found in the inflated layout to the constructor, which stores each one once in a final field.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the layout's views with ids that the screen reads, in name order as the data
 * binding compiler emits them.
 */
public abstract class DrActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tabAll;

  @NonNull
  public final TextView tabFiles;

  @NonNull
  public final TextView tabPhotos;

  @NonNull
  public final TextView tabVideo;

  @NonNull
  public final TextView tvEmpty;

  public DrActivityHistoryBinding(Object _bindingComponent, View _root,
      RecyclerView rvHistory, TextView tabAll, TextView tabFiles, TextView tabPhotos, TextView tabVideo, TextView tvEmpty) {
    // The 0 means the binding tracks no observable fields, so nothing here triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.rvHistory = rvHistory;
    this.tabAll = tabAll;
    this.tabFiles = tabFiles;
    this.tabPhotos = tabPhotos;
    this.tabVideo = tabVideo;
    this.tvEmpty = tvEmpty;
  }
}
