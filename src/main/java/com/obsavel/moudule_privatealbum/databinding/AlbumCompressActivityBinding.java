/*
 * Holds references to a compression screen's views: a title, three option rows with the first two
 * carrying images, a progress label and seek bar, a compress button, and a loading panel with a
 * Lottie animation. The included transparent toolbar is exposed as its own binding in
 * toolbarBinding. Fields are final and set once by the subclass; the class keeps no state, so
 * showing the loading panel or reading the seek bar is up to the caller.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoMediumTextView;

public abstract class AlbumCompressActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RobotoBoldButton btnCompress;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final CommonLayoutTransparentToolbarBinding toolbarBinding;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llOptionFirst;

  @NonNull
  public final LinearLayout llOptionSecond;

  @NonNull
  public final LinearLayout llOptionThird;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RobotoMediumTextView tvTitle;

  @NonNull
  public final RobotoMediumTextView tvProgress;

  /**
   * Parameter order must match the subclass's super call; the two ImageViews, the four
   * LinearLayouts and the two RobotoMediumTextViews share types, so swapping any pair would
   * compile yet bind the wrong view.
   */
  protected AlbumCompressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView, RobotoBoldButton btnCompress, ImageView ivFirst, ImageView ivSecond, CommonLayoutTransparentToolbarBinding toolbarBinding, LinearLayout llLoading, LinearLayout llOptionFirst, LinearLayout llOptionSecond, LinearLayout llOptionThird, SeekBar seekBar, RobotoMediumTextView tvTitle, RobotoMediumTextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.btnCompress = btnCompress;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.toolbarBinding = toolbarBinding;
    this.llLoading = llLoading;
    this.llOptionFirst = llOptionFirst;
    this.llOptionSecond = llOptionSecond;
    this.llOptionThird = llOptionThird;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
    this.tvProgress = tvProgress;
  }
}
