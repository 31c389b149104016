/*
 * Gives typed access to the gallery_similar_preview_activity screen. Its views hold an image
 * preview, a video area with cover and play button, a delete control, first-item markers, and a
 * thumbnail list. A caller inflates or binds and then drives these views directly, because the
 * subclass binds no data into them.
 */
package com.obsavel.module_galleryclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public abstract class GallerySimilarPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView firstItemTag;

  /**
   * This is a GLSurfaceVideoView, not an ImageView, so a video player surface occupies the cover
   * position.
   */
  @NonNull
  public final hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVideo;

  /**
   * A PhotoView shown inside flPreview for the still-image preview.
   */
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView photoView;

  @NonNull
  public final android.widget.LinearLayout llDelete;

  /**
   * A LinearLayout marker, distinct from the CardView marker in firstItemTag.
   */
  @NonNull
  public final android.widget.LinearLayout firstVideoTag;

  /**
   * The RecyclerView that lists the thumbnails. Its adapter is set elsewhere.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout flPreview;

  /**
   * Nine view references arrive already resolved and are stored as final. The subclass must pass
   * them in exactly this order.
   */
  protected GallerySimilarPreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView firstItemTag, hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover, android.widget.ImageView ivPlay, androidx.constraintlayout.widget.ConstraintLayout clVideo, com.github.chrisbanes.photoview.PhotoView photoView, android.widget.LinearLayout llDelete, android.widget.LinearLayout firstVideoTag, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout flPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItemTag = firstItemTag;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.clVideo = clVideo;
    this.photoView = photoView;
    this.llDelete = llDelete;
    this.firstVideoTag = firstVideoTag;
    this.recyclerView = recyclerView;
    this.flPreview = flPreview;
  }

  @NonNull
  public static GallerySimilarPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives correct layout parameters without adding the
    // view.
    return ViewDataBinding.<GallerySimilarPreviewActivityBinding>inflateInternal(inflater, R.layout.gallery_similar_preview_activity, root, attachToRoot, null);
  }

  @NonNull
  public static GallerySimilarPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<GallerySimilarPreviewActivityBinding>inflateInternal(inflater, R.layout.gallery_similar_preview_activity, null, false, null);
  }

  @NonNull
  public static GallerySimilarPreviewActivityBinding bind(@NonNull View view) {
    // Valid only for the root of this layout, because of the cast.
    return (GallerySimilarPreviewActivityBinding) ViewDataBinding.bind(null, view, R.layout.gallery_similar_preview_activity);
  }
}
