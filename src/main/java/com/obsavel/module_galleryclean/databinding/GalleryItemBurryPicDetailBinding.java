/*
 * Base type for the gallery_item_burry_pic_detail layout. It exposes no child views; its static
 * factories inflate the layout or bind an existing root, always with a null binding component.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryItemBurryPicDetailBinding extends ViewDataBinding {
  protected GalleryItemBurryPicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryItemBurryPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<GalleryItemBurryPicDetailBinding>inflateInternal(inflater, R.layout.gallery_item_burry_pic_detail, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemBurryPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<GalleryItemBurryPicDetailBinding>inflateInternal(inflater, R.layout.gallery_item_burry_pic_detail, null, false, null);
  }

  @NonNull
  public static GalleryItemBurryPicDetailBinding bind(@NonNull View view) {
    // The cast relies on view being the root of gallery_item_burry_pic_detail.
    return (GalleryItemBurryPicDetailBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_burry_pic_detail);
  }
}
