/*
 * Wraps the item_compress_result_adenjoy layout with the same field set as
 * ItemAdmobInstallShareBinding, except that admobIvBigAd is an AppCompatImageView and
 * admobRlAdContainer is a plain FrameLayout, so the class references no ad-library types. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves all ten children by id
 * and constructs the binding, or throws naming the first missing id.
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

import com.obsavel.lib_ad.R;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoMediumButton;
import com.obsavel.lib_roboto.RobotoRegularTextView;

public final class ItemCompressResultAdenjoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoMediumButton admobBtnInstall;

  @NonNull
  public final FrameLayout admobFlBigAd;

  @NonNull
  public final AppCompatImageView admobIvAppIcon;

  /**
   * An ordinary image view here, so the big picture is set directly rather than through a media
   * view.
   */
  @NonNull
  public final AppCompatImageView admobIvBigAd;

  @NonNull
  public final LinearLayout admobLayoutAppTitle;

  /**
   * A FrameLayout container, unlike the NativeAdView with the same id in
   * ItemAdmobInstallShareBinding.
   */
  @NonNull
  public final FrameLayout admobRlAdContainer;

  @NonNull
  public final RobotoRegularTextView admobTvAppDescription;

  @NonNull
  public final RobotoBoldTextView admobTvAppName;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final RelativeLayout rlAdContainer;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ItemCompressResultAdenjoyBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumButton admobBtnInstall, @NonNull FrameLayout admobFlBigAd,
      @NonNull AppCompatImageView admobIvAppIcon, @NonNull AppCompatImageView admobIvBigAd,
      @NonNull LinearLayout admobLayoutAppTitle, @NonNull FrameLayout admobRlAdContainer,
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
  public static ItemCompressResultAdenjoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompressResultAdenjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the inflated view, not the parent, is returned; it
    // is added to parent on the next lines only when requested.
    View root = inflater.inflate(R.layout.item_compress_result_adenjoy, parent, false);
    // A null parent with attachToParent set to true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompressResultAdenjoyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup; id keeps the value of the
    // lookup that failed.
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
      AppCompatImageView admobIvBigAd = ViewBindings.findChildViewById(rootView, id);
      if (admobIvBigAd == null) {
        break missingId;
      }

      id = R.id.admob_layout_app_title;
      LinearLayout admobLayoutAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (admobLayoutAppTitle == null) {
        break missingId;
      }

      id = R.id.admob_rl_ad_container;
      FrameLayout admobRlAdContainer = ViewBindings.findChildViewById(rootView, id);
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

      // If all ten lookups succeed, the method returns here and never reaches the throw below; the
      // root must be a LinearLayout or the cast fails.
      return new ItemCompressResultAdenjoyBinding((LinearLayout) rootView, admobBtnInstall,
          admobFlBigAd, admobIvAppIcon, admobIvBigAd, admobLayoutAppTitle, admobRlAdContainer,
          admobTvAppDescription, admobTvAppName, cardIcon, rlAdContainer);
    }
    // Builds the error text from the resource name of the failed id, e.g. the name ending in
    // id/cardIcon when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
