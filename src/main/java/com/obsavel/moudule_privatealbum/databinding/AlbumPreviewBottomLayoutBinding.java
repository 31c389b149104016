/*
 * Holds the album preview's bottom bar, a LinearLayout with five text buttons: compress, delete,
 * make video, share and unhide. bind is the only way to build one. It casts the given view to the
 * root and resolves each button by id within that view's subtree, then keeps them as final fields.
 * getRoot hands back the same LinearLayout, so the bar can be added to or found in a parent as a
 * single view.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public final class AlbumPreviewBottomLayoutBinding implements ViewBinding {
  /**
   * Private and final, so callers can reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPreviewCompress;

  @NonNull
  public final TextView btnPreviewDelete;

  @NonNull
  public final TextView btnPreviewMakeVideo;

  @NonNull
  public final TextView btnPreviewShare;

  @NonNull
  public final TextView btnPreviewUnhide;

  /**
   * Private, so instances come only from bind.
   */
  private AlbumPreviewBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPreviewCompress, @NonNull TextView btnPreviewDelete,
      @NonNull TextView btnPreviewMakeVideo, @NonNull TextView btnPreviewShare, @NonNull TextView btnPreviewUnhide) {
    this.rootView = rootView;
    this.btnPreviewCompress = btnPreviewCompress;
    this.btnPreviewDelete = btnPreviewDelete;
    this.btnPreviewMakeVideo = btnPreviewMakeVideo;
    this.btnPreviewShare = btnPreviewShare;
    this.btnPreviewUnhide = btnPreviewUnhide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPreviewBottomLayoutBinding bind(@NonNull View rootView) {
    return new AlbumPreviewBottomLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.btnPreviewCompress), rootView.findViewById(R.id.btnPreviewDelete), rootView.findViewById(R.id.btnPreviewMakeVideo),
        rootView.findViewById(R.id.btnPreviewShare), rootView.findViewById(R.id.btnPreviewUnhide));
  }
}
