/*
 * Base type for the similar-photo item layout. It exposes the root ConstraintLayout and offers
 * static factories that inflate gallery_item_similar_pic_detail or bind a root that is already
 * inflated. The layout id and a null binding component are passed to the library in every case.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryItemSimilarPicDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * rootLayout is final, assigned once from the view the subclass provides.
   */
  protected GalleryItemSimilarPicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GalleryItemSimilarPicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; otherwise root just shapes the layout
    // parameters.
    return ViewDataBinding.<GalleryItemSimilarPicDetailBinding>inflateInternal(inflater, R.layout.gallery_item_similar_pic_detail, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemSimilarPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned without a parent, and the caller must add it.
    return ViewDataBinding.<GalleryItemSimilarPicDetailBinding>inflateInternal(inflater, R.layout.gallery_item_similar_pic_detail, null, false, null);
  }

  @NonNull
  public static GalleryItemSimilarPicDetailBinding bind(@NonNull View view) {
    // The cast is valid only for the root view of gallery_item_similar_pic_detail.
    return (GalleryItemSimilarPicDetailBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_similar_pic_detail);
  }
}
