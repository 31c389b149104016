/*
 * Base type for the audio list item layout. It exposes the root ConstraintLayout and offers static
 * factories that inflate the layout or bind a root that is already inflated. The factories pass
 * the layout id and a null binding component, and the library returns the matching concrete
 * binding.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryItemAudioDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * rootLayout is stored once and is final, so it always refers to the view given at construction.
   */
  protected GalleryItemAudioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GalleryItemAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<GalleryItemAudioDetailBinding>inflateInternal(inflater, R.layout.gallery_item_audio_detail, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryItemAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add the returned root to a parent.
    return ViewDataBinding.<GalleryItemAudioDetailBinding>inflateInternal(inflater, R.layout.gallery_item_audio_detail, null, false, null);
  }

  @NonNull
  public static GalleryItemAudioDetailBinding bind(@NonNull View view) {
    // The cast holds only if view is the root of gallery_item_audio_detail.
    return (GalleryItemAudioDetailBinding) ViewDataBinding.bind(null, view, R.layout.gallery_item_audio_detail);
  }
}
