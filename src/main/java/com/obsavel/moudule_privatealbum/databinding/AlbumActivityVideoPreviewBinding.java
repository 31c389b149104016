/*
 * Holds references to a video preview screen's views: a play icon, a content column, a frame
 * holding a custom video view, a seek bar with current and total time labels, a toolbar and a
 * nested bottom-bar binding. Every reference is final and annotated non-null, set once by the
 * subclass constructor. The binding keeps no playback state itself, so callers drive the video,
 * seek bar and time labels directly through these fields.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.obsavel.framework.common.views.MyVideoView;
import com.obsavel.lib_roboto.RobotoBoldTextView;

public abstract class AlbumActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final AlbumPreviewBottomLayoutBinding bottomLayout;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoBoldTextView tvCurrentTime;

  @NonNull
  public final RobotoBoldTextView tvTotalTime;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Argument order must match the subclass's super call; tvCurrentTime and tvTotalTime share a
   * type, as do several layout containers in spirit, so a swap would still compile yet wire the
   * wrong view.
   */
  protected AlbumActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivPlay, LinearLayout contentLayout, FrameLayout flVideo, AlbumPreviewBottomLayoutBinding bottomLayout, AppCompatSeekBar progressBar, Toolbar toolbar, RobotoBoldTextView tvCurrentTime, RobotoBoldTextView tvTotalTime, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.contentLayout = contentLayout;
    this.flVideo = flVideo;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
