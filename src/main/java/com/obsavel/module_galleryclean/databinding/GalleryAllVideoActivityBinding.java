/*
 * Binding for gallery_all_video_activity with only a root: no view fields and no variables. The
 * inflate that takes a parent attaches only when attachToRoot is true, and the one-argument
 * inflate leaves the root detached. bind wraps an existing root, and all three hand this layout id
 * to ViewDataBinding.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryAllVideoActivityBinding extends ViewDataBinding {
  /**
   * Takes the count of observed fields from the Impl, which passes 0.
   */
  protected GalleryAllVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryAllVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GalleryAllVideoActivityBinding>inflateInternal(inflater, R.layout.gallery_all_video_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryAllVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GalleryAllVideoActivityBinding>inflateInternal(inflater, R.layout.gallery_all_video_activity, null, false, null);
  }

  @NonNull
  public static GalleryAllVideoActivityBinding bind(@NonNull View view) {
    return (GalleryAllVideoActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_all_video_activity);
  }
}
