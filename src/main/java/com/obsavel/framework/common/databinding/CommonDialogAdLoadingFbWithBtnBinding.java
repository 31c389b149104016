/*
 * Gives typed, non-null access to the common_dialog_ad_loading_fb_with_btn layout: a
 * RobotoBoldButton, a ProgressBar and a RobotoBoldTextView under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks the children up in a fixed order and builds the binding only
 * when all three are found. If more than one is absent, only the first in that order, btnOk, is
 * named in the exception.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsavel.framework.common.R;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoBoldTextView;

public final class CommonDialogAdLoadingFbWithBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoBoldButton btnOk;

  @NonNull
  public final ProgressBar commonProgressbar;

  @NonNull
  public final RobotoBoldTextView tvCountDown;

  private CommonDialogAdLoadingFbWithBtnBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoBoldButton btnOk, @NonNull ProgressBar commonProgressbar,
      @NonNull RobotoBoldTextView tvCountDown) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.commonProgressbar = commonProgressbar;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAdLoadingFbWithBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so the parent only provides layout
   * parameters. Attaching is a separate addView call, which throws NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static CommonDialogAdLoadingFbWithBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_ad_loading_fb_with_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAdLoadingFbWithBtnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break leaves the block with id holding the id that just failed, bypassing the return
    // below.
    missingId: {
      id = R.id.btnOk;
      RobotoBoldButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.common_progressbar;
      ProgressBar commonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (commonProgressbar == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      RobotoBoldTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed and throws ClassCastException if the
      // root is not a LinearLayout.
      return new CommonDialogAdLoadingFbWithBtnBinding((LinearLayout) rootView, btnOk,
          commonProgressbar, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
