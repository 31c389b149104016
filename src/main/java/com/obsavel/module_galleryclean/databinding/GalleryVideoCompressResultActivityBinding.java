/*
 * Gives typed access to the views of the video compress result layout: two constraint containers,
 * the video surface, the play button and the binding of the included transparent toolbar. Callers
 * get an instance in one of two ways. They can inflate the layout through either inflate method,
 * or wrap a root that is already inflated with bind. Both routes go through ViewDataBinding, which
 * builds the concrete subclass and passes the resolved views to the protected constructor.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryVideoCompressResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCompressing;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVideo;

  @NonNull
  public final hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover;

  @NonNull
  public final android.widget.ImageView ivPlay;

  /**
   * The include is held as its own binding, not as a view, so its views are reached through this
   * object and the subclass can rebind it along with the parent.
   */
  @NonNull
  public final com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding includeToolbar;

  /**
   * Every field is final and assigned once here; _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass watches.
   */
  protected GalleryVideoCompressResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCompressing, androidx.constraintlayout.widget.ConstraintLayout clVideo, hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover, android.widget.ImageView ivPlay, com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCompressing = clCompressing;
    this.clVideo = clVideo;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.includeToolbar = includeToolbar;
  }

  @NonNull
  public static GalleryVideoCompressResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; the null last argument means no
    // binding component is used.
    return ViewDataBinding.<GalleryVideoCompressResultActivityBinding>inflateInternal(inflater, R.layout.gallery_video_compress_result_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryVideoCompressResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<GalleryVideoCompressResultActivityBinding>inflateInternal(inflater, R.layout.gallery_video_compress_result_activity, null, false, null);
  }

  @NonNull
  public static GalleryVideoCompressResultActivityBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the null first argument again means no binding
    // component.
    return (GalleryVideoCompressResultActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_video_compress_result_activity);
  }
}
