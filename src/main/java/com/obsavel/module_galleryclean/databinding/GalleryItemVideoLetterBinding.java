/*
 * Inflates or binds the gallery_item_video_letter layout and exposes no view fields, only the root
 * through the base class. The same three entry points as the other item bindings apply.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryItemVideoLetterBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through to ViewDataBinding.
   */
  protected GalleryItemVideoLetterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryItemVideoLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The null binding component means the default component is used.
    return ViewDataBinding.<GalleryItemVideoLetterBinding>inflateInternal(inflater, R.layout.gallery_item_video_letter, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemVideoLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GalleryItemVideoLetterBinding>inflateInternal(inflater, R.layout.gallery_item_video_letter, null, false, null);
  }

  @NonNull
  public static GalleryItemVideoLetterBinding bind(@NonNull View view) {
    // Fails with a cast error unless the view was inflated from gallery_item_video_letter.
    return (GalleryItemVideoLetterBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_video_letter);
  }
}
