/*
 * Wraps a bottom action bar whose root is a LinearLayout holding five TextView buttons for
 * compress, delete, make video, share and unhide. bind looks each button up by id under the given
 * root and returns a binding whose getRoot hands back that same root. It is a plain view binding
 * with no rebind cycle or state beyond these references.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public final class AlbumBottomFunctionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCompress;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnMakeVideo;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnUnhide;

  @NonNull
  public final LinearLayout llBottomFunction;

  private AlbumBottomFunctionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCompress,
      @NonNull TextView btnDelete, @NonNull TextView btnMakeVideo, @NonNull TextView btnShare,
      @NonNull TextView btnUnhide, @NonNull LinearLayout llBottomFunction) {
    this.rootView = rootView;
    this.btnCompress = btnCompress;
    this.btnDelete = btnDelete;
    this.btnMakeVideo = btnMakeVideo;
    this.btnShare = btnShare;
    this.btnUnhide = btnUnhide;
    this.llBottomFunction = llBottomFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Casts rootView to LinearLayout, so a root of another type throws ClassCastException; the same
   * root is passed twice, making llBottomFunction the root itself rather than a child.
   */
  @NonNull
  public static AlbumBottomFunctionLayoutBinding bind(@NonNull View rootView) {
    return new AlbumBottomFunctionLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.btnCompress), rootView.findViewById(R.id.btnDelete),
        rootView.findViewById(R.id.btnMakeVideo), rootView.findViewById(R.id.btnShare),
        rootView.findViewById(R.id.btnUnhide), (LinearLayout) rootView);
  }
}
