/*
 * Gives typed access to the gallery_similar_preview_pic_item thumbnail layout. It exposes the root
 * FrameLayout and a flSelected frame inside it. Instances come from the inflate overloads, for
 * example when a list needs a new row, or from bind on an existing row view.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GallerySimilarPreviewPicItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  /**
   * The frame at binding slot 1 in the subclass table.
   */
  @NonNull
  public final android.widget.FrameLayout flSelected;

  /**
   * Both frames are resolved before construction and stored as final.
   */
  protected GallerySimilarPreviewPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout, android.widget.FrameLayout flSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flSelected = flSelected;
  }

  @NonNull
  public static GallerySimilarPreviewPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false so the row gets the parent's layout
    // parameters.
    return ViewDataBinding.<GallerySimilarPreviewPicItemBinding>inflateInternal(inflater, R.layout.gallery_similar_preview_pic_item, root, attachToRoot, null);
  }

  @NonNull
  public static GallerySimilarPreviewPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated row has no parent, so the caller attaches it.
    return ViewDataBinding.<GallerySimilarPreviewPicItemBinding>inflateInternal(inflater, R.layout.gallery_similar_preview_pic_item, null, false, null);
  }

  @NonNull
  public static GallerySimilarPreviewPicItemBinding bind(@NonNull View view) {
    // The cast requires a view inflated from gallery_item-free pic item layout
    // gallery_similar_preview_pic_item.
    return (GallerySimilarPreviewPicItemBinding) ViewDataBinding.bind(null, view, R.layout.gallery_similar_preview_pic_item);
  }
}
