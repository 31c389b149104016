/*
 * Base type for the similar-photo group layout. It has no view fields; its static factories
 * inflate gallery_item_similar_lay or bind an existing root, always passing a null binding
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

public abstract class GalleryItemSimilarLayBinding extends ViewDataBinding {
  protected GalleryItemSimilarLayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryItemSimilarLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<GalleryItemSimilarLayBinding>inflateInternal(inflater, R.layout.gallery_item_similar_lay, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemSimilarLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching the view.
    return ViewDataBinding.<GalleryItemSimilarLayBinding>inflateInternal(inflater, R.layout.gallery_item_similar_lay, null, false, null);
  }

  @NonNull
  public static GalleryItemSimilarLayBinding bind(@NonNull View view) {
    // The cast requires view to be the root of gallery_item_similar_lay.
    return (GalleryItemSimilarLayBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_similar_lay);
  }
}
