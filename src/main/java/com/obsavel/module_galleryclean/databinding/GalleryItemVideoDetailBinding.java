/*
 * Gives typed access to the gallery_item_video_detail layout, which exposes one view: its
 * ConstraintLayout root. Callers get an instance from either inflate overload, or from bind on a
 * view already inflated from this layout. The subclass owns the dirty-flag state that decides when
 * a rebind is pending.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryItemVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The root layout is located before construction and passed in. It is stored once and never
   * reassigned.
   */
  protected GalleryItemVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GalleryItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. The null final argument
    // selects the default binding component.
    return ViewDataBinding.<GalleryItemVideoDetailBinding>inflateInternal(inflater, R.layout.gallery_item_video_detail, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<GalleryItemVideoDetailBinding>inflateInternal(inflater, R.layout.gallery_item_video_detail, null, false, null);
  }

  @NonNull
  public static GalleryItemVideoDetailBinding bind(@NonNull View view) {
    // The view must come from this same layout, because the cast relies on ViewDataBinding.bind
    // returning this binding type.
    return (GalleryItemVideoDetailBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_video_detail);
  }
}
