/*
 * Base type for the gallery GPS toast layout. It exposes no child views, only static factories
 * that inflate the layout or bind an existing root, and each factory passes a null binding
 * component.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryGpsToastBinding extends ViewDataBinding {
  protected GalleryGpsToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryGpsToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters, and it receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.<GalleryGpsToastBinding>inflateInternal(inflater, R.layout.gallery_gps_toast, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryGpsToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters, so the caller must add the view itself.
    return ViewDataBinding.<GalleryGpsToastBinding>inflateInternal(inflater, R.layout.gallery_gps_toast, null, false, null);
  }

  @NonNull
  public static GalleryGpsToastBinding bind(@NonNull View view) {
    // The view must be the root of gallery_gps_toast for the cast to hold.
    return (GalleryGpsToastBinding) ViewDataBinding.bind(null, view, R.layout.gallery_gps_toast);
  }
}
