/*
 * Typed access to the views of gallery_burry_clean_activity, held as final fields that the
 * protected constructor sets once. Alongside plain views they include a content group and an
 * included empty-state binding. Instances come from the static inflate and bind methods, and
 * GalleryBurryCleanActivityBindingImpl supplies the views through its super call.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryBurryCleanActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoBoldButton btnDelete;

  /**
   * A nested binding for gallery_empty_layout rather than a view; the Impl invalidates and rebinds
   * it together with this one.
   */
  @NonNull
  public final com.obsavel.module_galleryclean.databinding.GalleryEmptyLayoutBinding emptyLayout;

  @NonNull
  public final android.widget.FrameLayout flLoading;

  /**
   * A ConstraintLayout Group, so its visibility is applied to every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupContent;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.RelativeLayout rlSelectAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoMediumTextView tvSelectAll;

  /**
   * Arguments are stored under the matching names, so the Impl must pass them in this order.
   */
  protected GalleryBurryCleanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, com.obsavel.lib_roboto.RobotoBoldButton btnDelete, com.obsavel.module_galleryclean.databinding.GalleryEmptyLayoutBinding emptyLayout, android.widget.FrameLayout flLoading, androidx.constraintlayout.widget.Group groupContent, android.widget.LinearLayout llBottom, android.widget.RelativeLayout rlSelectAll, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar, com.obsavel.lib_roboto.RobotoMediumTextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnDelete = btnDelete;
    this.emptyLayout = emptyLayout;
    this.flLoading = flLoading;
    this.groupContent = groupContent;
    this.llBottom = llBottom;
    this.rlSelectAll = rlSelectAll;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static GalleryBurryCleanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; no binding component is passed.
    return ViewDataBinding.<GalleryBurryCleanActivityBinding>inflateInternal(inflater, R.layout.gallery_burry_clean_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryBurryCleanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<GalleryBurryCleanActivityBinding>inflateInternal(inflater, R.layout.gallery_burry_clean_activity, null, false, null);
  }

  @NonNull
  public static GalleryBurryCleanActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return (GalleryBurryCleanActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_burry_clean_activity);
  }
}
