/*
 * Binding for gallery_check_activity that carries only the root view, with no fields or variables.
 * Both inflate forms and bind name this layout's id, so ViewDataBinding looks up the matching
 * binding class. The one-argument inflate never attaches to a parent.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryCheckActivityBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; no state of its own is kept.
   */
  protected GalleryCheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the root joins the given parent.
    return ViewDataBinding.<GalleryCheckActivityBinding>inflateInternal(inflater, R.layout.gallery_check_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GalleryCheckActivityBinding>inflateInternal(inflater, R.layout.gallery_check_activity, null, false, null);
  }

  @NonNull
  public static GalleryCheckActivityBinding bind(@NonNull View view) {
    return (GalleryCheckActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_check_activity);
  }
}
