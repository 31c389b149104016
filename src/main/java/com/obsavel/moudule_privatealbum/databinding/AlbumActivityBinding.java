/*
 * Holds typed references to the private album screen's views: a toolbar and a bottom function bar
 * as nested bindings, the tips bar with its close button, the picture and video tabs, the content
 * container, and the add and select buttons. The subclass finds each view and passes it to the
 * constructor, which stores it for the screen to use.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;

public abstract class AlbumActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlbumBottomFunctionLayoutBinding bottomFunctionLayout;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final FrameLayout flAlbumContainer;

  @NonNull
  public final ImageView ivTipsClose;

  @NonNull
  public final LinearLayout normalModeLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * A nested binding of the shared toolbar layout.
   */
  @NonNull
  public final CommonLayoutToolbarBinding toolbarBinding;

  @NonNull
  public final TextView tvTabPicture;

  @NonNull
  public final TextView tvTabVideo;

  /**
   * Every view reference is set only here and never changes.
   */
  protected AlbumActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlbumBottomFunctionLayoutBinding bottomFunctionLayout, TextView btnAdd, TextView btnSelect,
      FrameLayout flAlbumContainer, ImageView ivTipsClose, LinearLayout normalModeLayout,
      LinearLayout tipsLayout, CommonLayoutToolbarBinding toolbarBinding, TextView tvTabPicture,
      TextView tvTabVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFunctionLayout = bottomFunctionLayout;
    this.btnAdd = btnAdd;
    this.btnSelect = btnSelect;
    this.flAlbumContainer = flAlbumContainer;
    this.ivTipsClose = ivTipsClose;
    this.normalModeLayout = normalModeLayout;
    this.tipsLayout = tipsLayout;
    this.toolbarBinding = toolbarBinding;
    this.tvTabPicture = tvTabPicture;
    this.tvTabVideo = tvTabVideo;
  }
}
