/*
 * Wraps the common_layout_native_ad_language layout and exposes its views as final fields. Both
 * inflate overloads build the view tree unattached, attach it to the parent only if asked, and
 * then hand it to bind. bind looks up each required child by id in a fixed order and builds the
 * holder only when every lookup succeeds. The ConstraintLayout root fills two fields, as rootView
 * and as clAdContent. Each call makes a new holder over the given views.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsavel.framework.common.R;

public final class CommonLayoutNativeAdLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCallAction;

  @NonNull
  public final ConstraintLayout clAdContent;

  @NonNull
  public final FrameLayout flAdMediaContainer;

  @NonNull
  public final AppCompatImageView ivMediaIcon;

  /**
   * Held as an AppCompatImageView, so the view under tv_ad_tag must be an image view, or the cast
   * inside the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvAdTag;

  @NonNull
  public final AppCompatTextView tvAdTitle;

  @NonNull
  public final AppCompatTextView tvAdTitleDesc;

  private CommonLayoutNativeAdLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCallAction, @NonNull ConstraintLayout clAdContent,
      @NonNull FrameLayout flAdMediaContainer, @NonNull AppCompatImageView ivMediaIcon,
      @NonNull AppCompatImageView tvAdTag, @NonNull AppCompatTextView tvAdTitle,
      @NonNull AppCompatTextView tvAdTitleDesc) {
    this.rootView = rootView;
    this.btnCallAction = btnCallAction;
    this.clAdContent = clAdContent;
    this.flAdMediaContainer = flAdMediaContainer;
    this.ivMediaIcon = ivMediaIcon;
    this.tvAdTag = tvAdTag;
    this.tvAdTitle = tvAdTitle;
    this.tvAdTitleDesc = tvAdTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNativeAdLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNativeAdLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. addView then attaches it, and bind still gets the layout root.
    View root = inflater.inflate(R.layout.common_layout_native_ad_language, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNativeAdLanguageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.btn_call_action;
      AppCompatButton btnCallAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallAction == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the content container. The cast fails if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout clAdContent = (ConstraintLayout) rootView;

      id = R.id.fl_ad_media_container;
      FrameLayout flAdMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdMediaContainer == null) {
        break missingId;
      }

      id = R.id.iv_media_icon;
      AppCompatImageView ivMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaIcon == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      AppCompatImageView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      AppCompatTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_title_desc;
      AppCompatTextView tvAdTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitleDesc == null) {
        break missingId;
      }

      // Reached only when all six child lookups return views.
      return new CommonLayoutNativeAdLanguageBinding((ConstraintLayout) rootView, btnCallAction,
          clAdContent, flAdMediaContainer, ivMediaIcon, tvAdTag, tvAdTitle, tvAdTitleDesc);
    }
    // Resolves the id of the first failed lookup to its resource name. For example, a missing
    // iv_media_icon ends the chain at the third lookup, so the exception names that id and the
    // later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
