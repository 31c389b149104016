/*
 * Base type for the photo item layout. It exposes the root RelativeLayout and offers static
 * factories that inflate gallery_item_pic_detail or bind an existing root, passing a null binding
 * component each time.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryItemPicDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  /**
   * rootLayout is assigned once here and stays fixed for the life of the binding.
   */
  protected GalleryItemPicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GalleryItemPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root contributes only layout parameters.
    return ViewDataBinding.<GalleryItemPicDetailBinding>inflateInternal(inflater, R.layout.gallery_item_pic_detail, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; it gets layout parameters only when the caller adds it to a parent.
    return ViewDataBinding.<GalleryItemPicDetailBinding>inflateInternal(inflater, R.layout.gallery_item_pic_detail, null, false, null);
  }

  @NonNull
  public static GalleryItemPicDetailBinding bind(@NonNull View view) {
    // The view must be the root of gallery_item_pic_detail for the cast to succeed.
    return (GalleryItemPicDetailBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_pic_detail);
  }
}
