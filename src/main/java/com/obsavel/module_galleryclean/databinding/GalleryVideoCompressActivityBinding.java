/*
 * Gives typed access to the gallery_video_compress_activity screen. It holds a video preview with
 * cover and play control, three option rows each with a title and size text, an estimate line, a
 * compress button frame, and an included transparent toolbar with its own binding. The three
 * options are exposed as parallel field sets numbered 0, 1 and 2, so code that handles an option
 * picks the matching container, title and size. The subclass forwards invalidation and pending
 * checks to the toolbar binding.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GalleryVideoCompressActivityBinding extends ViewDataBinding {
  /**
   * The frame in the last id slot, 17, of the subclass table.
   */
  @NonNull
  public final android.widget.FrameLayout flCompress;

  /**
   * A GLSurfaceVideoView used as the cover, so the preview is a video surface rather than a still
   * image.
   */
  @NonNull
  public final hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover;

  @NonNull
  public final android.widget.ImageView ivPlay;

  /**
   * This field is the nested binding of the included transparent toolbar, so it carries its own
   * dirty state. The parent forwards invalidate and execute calls to it.
   */
  @NonNull
  public final com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding includeToolbar;

  /**
   * Container for option 2. It maps to slot 12, after options 0 and 1 at slots 6 and 9.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOption2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOption0;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOption1;

  /**
   * Title and size for option 2 come from slots 13 and 14.
   */
  @NonNull
  public final com.obsavel.lib_roboto.RobotoMediumTextView tvOption2Title;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoRegularTextView tvOption2Size;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoMediumTextView tvOption0Title;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoRegularTextView tvOption0Size;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoMediumTextView tvOption1Title;

  @NonNull
  public final com.obsavel.lib_roboto.RobotoRegularTextView tvOption1Size;

  /**
   * The estimate text sits at slot 16 inside ll_estimate, which has slot 15.
   */
  @NonNull
  public final com.obsavel.lib_roboto.RobotoMediumTextView tvEstimateSize;

  /**
   * Fourteen references are passed in already resolved and stored as final. The option-2 arguments
   * come before options 0 and 1, so callers must follow this order exactly.
   */
  protected GalleryVideoCompressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flCompress, hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover, android.widget.ImageView ivPlay, com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding includeToolbar, androidx.constraintlayout.widget.ConstraintLayout clOption2, androidx.constraintlayout.widget.ConstraintLayout clOption0, androidx.constraintlayout.widget.ConstraintLayout clOption1, com.obsavel.lib_roboto.RobotoMediumTextView tvOption2Title, com.obsavel.lib_roboto.RobotoRegularTextView tvOption2Size, com.obsavel.lib_roboto.RobotoMediumTextView tvOption0Title, com.obsavel.lib_roboto.RobotoRegularTextView tvOption0Size, com.obsavel.lib_roboto.RobotoMediumTextView tvOption1Title, com.obsavel.lib_roboto.RobotoRegularTextView tvOption1Size, com.obsavel.lib_roboto.RobotoMediumTextView tvEstimateSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCompress = flCompress;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.includeToolbar = includeToolbar;
    this.clOption2 = clOption2;
    this.clOption0 = clOption0;
    this.clOption1 = clOption1;
    this.tvOption2Title = tvOption2Title;
    this.tvOption2Size = tvOption2Size;
    this.tvOption0Title = tvOption0Title;
    this.tvOption0Size = tvOption0Size;
    this.tvOption1Title = tvOption1Title;
    this.tvOption1Size = tvOption1Size;
    this.tvEstimateSize = tvEstimateSize;
  }

  @NonNull
  public static GalleryVideoCompressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<GalleryVideoCompressActivityBinding>inflateInternal(inflater, R.layout.gallery_video_compress_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GalleryVideoCompressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and must be attached by the caller.
    return ViewDataBinding.<GalleryVideoCompressActivityBinding>inflateInternal(inflater, R.layout.gallery_video_compress_activity, null, false, null);
  }

  @NonNull
  public static GalleryVideoCompressActivityBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast to succeed.
    return (GalleryVideoCompressActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_video_compress_activity);
  }
}
