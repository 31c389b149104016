/*
 * Base type for the GPS photo item layout. It exposes the root FrameLayout and offers static
 * factories that inflate gallery_item_gps_pic_detail or bind a root that is already inflated, each
 * with a null binding component.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryItemGpsPicDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  /**
   * The root FrameLayout is kept as a final field and never reassigned.
   */
  protected GalleryItemGpsPicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GalleryItemGpsPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used for layout parameters, and it receives the view only if attachToRoot is true.
    return ViewDataBinding.<GalleryItemGpsPicDetailBinding>inflateInternal(inflater, R.layout.gallery_item_gps_pic_detail, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemGpsPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and the caller must add it.
    return ViewDataBinding.<GalleryItemGpsPicDetailBinding>inflateInternal(inflater, R.layout.gallery_item_gps_pic_detail, null, false, null);
  }

  @NonNull
  public static GalleryItemGpsPicDetailBinding bind(@NonNull View view) {
    // view is expected to be the root of gallery_item_gps_pic_detail; otherwise the cast cannot
    // hold.
    return (GalleryItemGpsPicDetailBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_gps_pic_detail);
  }
}
