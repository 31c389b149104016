/*
 * Wraps the item_admob_install_share layout in typed fields: a LinearLayout root holding a
 * NativeAdView, a MediaView, an app icon inside a CardView, name and description text views and an
 * install button. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up every required child by id and builds the binding only when all ten are found; otherwise it
 * throws with the name of the first missing id.
 */
package com.obsavel.lib_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obsavel.lib_ad.R;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoMediumButton;
import com.obsavel.lib_roboto.RobotoRegularTextView;

public final class ItemAdmobInstallShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoMediumButton admobBtnInstall;

  @NonNull
  public final FrameLayout admobFlBigAd;

  @NonNull
  public final AppCompatImageView admobIvAppIcon;

  /**
   * Despite the "Iv" in its name this is a MediaView, which is the type the layout must declare
   * for this id.
   */
  @NonNull
  public final MediaView admobIvBigAd;

  @NonNull
  public final LinearLayout admobLayoutAppTitle;

  /**
   * The NativeAdView itself; rlAdContainer below is a separate RelativeLayout whose name differs
   * only by the prefix.
   */
  @NonNull
  public final NativeAdView admobRlAdContainer;

  @NonNull
  public final RobotoRegularTextView admobTvAppDescription;

  @NonNull
  public final RobotoBoldTextView admobTvAppName;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final RelativeLayout rlAdContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAdmobInstallShareBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumButton admobBtnInstall, @NonNull FrameLayout admobFlBigAd,
      @NonNull AppCompatImageView admobIvAppIcon, @NonNull MediaView admobIvBigAd,
      @NonNull LinearLayout admobLayoutAppTitle, @NonNull NativeAdView admobRlAdContainer,
      @NonNull RobotoRegularTextView admobTvAppDescription, @NonNull RobotoBoldTextView admobTvAppName,
      @NonNull CardView cardIcon, @NonNull RelativeLayout rlAdContainer) {
    this.rootView = rootView;
    this.admobBtnInstall = admobBtnInstall;
    this.admobFlBigAd = admobFlBigAd;
    this.admobIvAppIcon = admobIvAppIcon;
    this.admobIvBigAd = admobIvBigAd;
    this.admobLayoutAppTitle = admobLayoutAppTitle;
    this.admobRlAdContainer = admobRlAdContainer;
    this.admobTvAppDescription = admobTvAppDescription;
    this.admobTvAppName = admobTvAppName;
    this.cardIcon = cardIcon;
    this.rlAdContainer = rlAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmobInstallShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmobInstallShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent type while
    // still returning the inflated root, which bind needs; passing true would return parent
    // instead.
    View root = inflater.inflate(R.layout.item_admob_install_share, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmobInstallShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the first view not
    // found; the search order only decides which missing id gets reported.
    missingId: {
      id = R.id.admob_btn_install;
      RobotoMediumButton admobBtnInstall = ViewBindings.findChildViewById(rootView, id);
      if (admobBtnInstall == null) {
        break missingId;
      }

      id = R.id.admob_fl_big_ad;
      FrameLayout admobFlBigAd = ViewBindings.findChildViewById(rootView, id);
      if (admobFlBigAd == null) {
        break missingId;
      }

      id = R.id.admob_iv_app_icon;
      AppCompatImageView admobIvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (admobIvAppIcon == null) {
        break missingId;
      }

      id = R.id.admob_iv_big_ad;
      MediaView admobIvBigAd = ViewBindings.findChildViewById(rootView, id);
      if (admobIvBigAd == null) {
        break missingId;
      }

      id = R.id.admob_layout_app_title;
      LinearLayout admobLayoutAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (admobLayoutAppTitle == null) {
        break missingId;
      }

      id = R.id.admob_rl_ad_container;
      NativeAdView admobRlAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobRlAdContainer == null) {
        break missingId;
      }

      id = R.id.admob_tv_app_description;
      RobotoRegularTextView admobTvAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (admobTvAppDescription == null) {
        break missingId;
      }

      id = R.id.admob_tv_app_name;
      RobotoBoldTextView admobTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (admobTvAppName == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.rl_ad_container;
      RelativeLayout rlAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; calling bind on another view type
      // throws ClassCastException even after all children are found.
      return new ItemAdmobInstallShareBinding((LinearLayout) rootView, admobBtnInstall,
          admobFlBigAd, admobIvAppIcon, admobIvBigAd, admobLayoutAppTitle, admobRlAdContainer,
          admobTvAppDescription, admobTvAppName, cardIcon, rlAdContainer);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
