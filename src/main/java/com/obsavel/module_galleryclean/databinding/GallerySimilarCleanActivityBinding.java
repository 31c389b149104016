/*
 * Binds the gallery_similar_clean_activity layout and exposes only its root through the base
 * class. The concrete subclass locates the root itself and schedules the first rebind.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GallerySimilarCleanActivityBinding extends ViewDataBinding {
  /**
   * There are no child view fields, so only the root and the field count are kept.
   */
  protected GallerySimilarCleanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GallerySimilarCleanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The binding component is null, so the default component is used.
    return ViewDataBinding.<GallerySimilarCleanActivityBinding>inflateInternal(inflater, R.layout.gallery_similar_clean_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GallerySimilarCleanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GallerySimilarCleanActivityBinding>inflateInternal(inflater, R.layout.gallery_similar_clean_activity, null, false, null);
  }

  @NonNull
  public static GallerySimilarCleanActivityBinding bind(@NonNull View view) {
    // Casts the result, so the view must come from gallery_similar_clean_activity.
    return (GallerySimilarCleanActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_similar_clean_activity);
  }
}
