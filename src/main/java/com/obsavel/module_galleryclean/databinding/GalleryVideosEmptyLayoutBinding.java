/*
 * Gives typed access to an empty-state layout: its root constraint container and its Roboto text
 * view. Instances come from inflating the layout or from binding a root that is already inflated.
 * Both routes hand the resolved views to the protected constructor through ViewDataBinding.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryVideosEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoRegularTextView tvEmpty;

  /**
   * Both fields are final and assigned once; _localFieldCount is the number of observable fields
   * the subclass watches.
   */
  protected GalleryVideosEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.obsavel.lib_roboto.RobotoRegularTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static GalleryVideosEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; the null last argument means no
    // binding component.
    return ViewDataBinding.<GalleryVideosEmptyLayoutBinding>inflateInternal(inflater, R.layout.gallery_videos_empty_layout, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryVideosEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<GalleryVideosEmptyLayoutBinding>inflateInternal(inflater, R.layout.gallery_videos_empty_layout, null, false, null);
  }

  @NonNull
  public static GalleryVideosEmptyLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout; null again means no binding component.
    return (GalleryVideosEmptyLayoutBinding) ViewDataBinding.bind(null, view, R.layout.gallery_videos_empty_layout);
  }
}
