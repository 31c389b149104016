/*
 * Typed access to the views of gallery_activity_video_clean, held as final fields set once by the
 * protected constructor. Callers get instances only from the static inflate and bind methods,
 * which pass this layout's id to ViewDataBinding. GalleryActivityVideoCleanBindingImpl supplies
 * the field values through its super call.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryActivityVideoCleanBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivScan;

  @NonNull
  public final com.obsavel.framework.common.widget.ProgressButton btnScan;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoBoldButton btnDelete;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupContent;

  @NonNull
  public final android.widget.FrameLayout flScan;

  /**
   * A nested binding, not a view; the Impl forwards invalidation and rebinding to it.
   */
  @NonNull
  public final com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding includeToolbar;

  @NonNull
  public final android.widget.RelativeLayout rlVideoList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Each field is assigned from the argument of the same name, so callers must pass the views in
   * this order.
   */
  protected GalleryActivityVideoCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivScan, com.obsavel.framework.common.widget.ProgressButton btnScan, com.obsavel.lib_roboto.RobotoBoldButton btnDelete, androidx.constraintlayout.widget.Group groupContent, android.widget.FrameLayout flScan, com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding includeToolbar, android.widget.RelativeLayout rlVideoList, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.btnScan = btnScan;
    this.btnDelete = btnDelete;
    this.groupContent = groupContent;
    this.flScan = flScan;
    this.includeToolbar = includeToolbar;
    this.rlVideoList = rlVideoList;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GalleryActivityVideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // No binding component is passed.
    return ViewDataBinding.<GalleryActivityVideoCleanBinding>inflateInternal(inflater, R.layout.gallery_activity_video_clean, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryActivityVideoCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a view tree
    // itself.
    return ViewDataBinding.<GalleryActivityVideoCleanBinding>inflateInternal(inflater, R.layout.gallery_activity_video_clean, null, false, null);
  }

  @NonNull
  public static GalleryActivityVideoCleanBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (GalleryActivityVideoCleanBinding) ViewDataBinding.bind(null, view, R.layout.gallery_activity_video_clean);
  }
}
