/*
 * Binding for gallery_all_audio_activity that exposes only its root, with no view fields or
 * variables. The inflate that takes a parent lets the caller choose whether to attach, and the
 * one-argument inflate leaves the root detached. bind wraps a root that is already inflated, and
 * each of the three passes the layout id to ViewDataBinding.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryAllAudioActivityBinding extends ViewDataBinding {
  /**
   * The local field count is passed through as given; the Impl passes 0.
   */
  protected GalleryAllAudioActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryAllAudioActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GalleryAllAudioActivityBinding>inflateInternal(inflater, R.layout.gallery_all_audio_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryAllAudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GalleryAllAudioActivityBinding>inflateInternal(inflater, R.layout.gallery_all_audio_activity, null, false, null);
  }

  @NonNull
  public static GalleryAllAudioActivityBinding bind(@NonNull View view) {
    return (GalleryAllAudioActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_all_audio_activity);
  }
}
