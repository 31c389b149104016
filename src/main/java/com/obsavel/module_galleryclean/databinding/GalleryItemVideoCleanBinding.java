/*
 * Base type for the video clean item layout. It exposes no child views; its static factories
 * inflate gallery_item_video_clean or bind a root that is already inflated, always with a null
 * binding component.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryItemVideoCleanBinding extends ViewDataBinding {
  protected GalleryItemVideoCleanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryItemVideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root provides only layout parameters and the view stays detached.
    return ViewDataBinding.<GalleryItemVideoCleanBinding>inflateInternal(inflater, R.layout.gallery_item_video_clean, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemVideoCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view must be attached by the caller.
    return ViewDataBinding.<GalleryItemVideoCleanBinding>inflateInternal(inflater, R.layout.gallery_item_video_clean, null, false, null);
  }

  @NonNull
  public static GalleryItemVideoCleanBinding bind(@NonNull View view) {
    // The cast depends on view being the root of gallery_item_video_clean.
    return (GalleryItemVideoCleanBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_video_clean);
  }
}
