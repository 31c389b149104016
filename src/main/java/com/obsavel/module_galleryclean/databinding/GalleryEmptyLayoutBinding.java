/*
 * Base type for the gallery empty-state layout. It exposes the root ConstraintLayout and the
 * empty-message text view as final fields, and offers static factories that either inflate the
 * layout or attach to a root that is already inflated. Every factory passes a null binding
 * component, so no custom binding component is supplied.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoRegularTextView tvEmpty;

  /**
   * Subclasses pass in views they have already located; both are stored once and never reassigned.
   */
  protected GalleryEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.obsavel.lib_roboto.RobotoRegularTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static GalleryEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the new view
    // is also added to it.
    return ViewDataBinding.<GalleryEmptyLayoutBinding>inflateInternal(inflater, R.layout.gallery_empty_layout, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters from the layout's root element are not applied until
    // the caller adds the view somewhere.
    return ViewDataBinding.<GalleryEmptyLayoutBinding>inflateInternal(inflater, R.layout.gallery_empty_layout, null, false, null);
  }

  @NonNull
  public static GalleryEmptyLayoutBinding bind(@NonNull View view) {
    // The cast only holds if view is the root of gallery_empty_layout.
    return (GalleryEmptyLayoutBinding) ViewDataBinding.bind(null, view, R.layout.gallery_empty_layout);
  }
}
