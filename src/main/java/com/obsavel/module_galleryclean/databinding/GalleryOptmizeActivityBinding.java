/*
 * Gives typed access to the gallery_optmize_activity screen: two cards, each with a count text,
 * plus an included toolbar that has its own binding. A caller inflates or binds, then works on the
 * exposed views directly. The subclass forwards invalidation and pending checks to the toolbar
 * binding, so both layers rebind together.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryOptmizeActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.obsavel.lib_roboto.RobotoRegularTextView tvAllCount;

  @NonNull
  public final androidx.cardview.widget.CardView cvAllPhotos;

  @NonNull
  public final androidx.cardview.widget.CardView cvScreenshots;

  /**
   * This field holds the nested binding of the included toolbar layout, not a plain view. It is
   * used when the parent invalidates or executes bindings.
   */
  @NonNull
  public final com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding includeToolbar;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoRegularTextView tvScreenshotCount;

  /**
   * All five references are resolved before this constructor runs and are stored as final. The
   * argument order must match the field order used by the subclass.
   */
  protected GalleryOptmizeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.obsavel.lib_roboto.RobotoRegularTextView tvAllCount, androidx.cardview.widget.CardView cvAllPhotos, androidx.cardview.widget.CardView cvScreenshots, com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding includeToolbar, com.obsavel.lib_roboto.RobotoRegularTextView tvScreenshotCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllCount = tvAllCount;
    this.cvAllPhotos = cvAllPhotos;
    this.cvScreenshots = cvScreenshots;
    this.includeToolbar = includeToolbar;
    this.tvScreenshotCount = tvScreenshotCount;
  }

  @NonNull
  public static GalleryOptmizeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree stays detached.
    return ViewDataBinding.<GalleryOptmizeActivityBinding>inflateInternal(inflater, R.layout.gallery_optmize_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryOptmizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding has a detached root that the caller must attach.
    return ViewDataBinding.<GalleryOptmizeActivityBinding>inflateInternal(inflater, R.layout.gallery_optmize_activity, null, false, null);
  }

  @NonNull
  public static GalleryOptmizeActivityBinding bind(@NonNull View view) {
    // The view has to be the root of a gallery_optmize_activity inflation for the cast to hold.
    return (GalleryOptmizeActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_optmize_activity);
  }
}
