/*
 * Gives typed access to the common_dialog_ad_loading_fb layout: a single ProgressBar, found by the
 * common_progressbar id, under a LinearLayout root. inflate produces the view tree and always
 * routes it through bind. bind either builds the binding or throws naming the missing id, so
 * commonProgressbar is never null.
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

public final class CommonDialogAdLoadingFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar commonProgressbar;

  private CommonDialogAdLoadingFbBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar commonProgressbar) {
    this.rootView = rootView;
    this.commonProgressbar = commonProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAdLoadingFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only contributes layout parameters. It then adds the
   * view itself when asked, which requires a non-null parent in that case.
   */
  @NonNull
  public static CommonDialogAdLoadingFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_ad_loading_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAdLoadingFbBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // If the lookup fails, break skips the return and falls through to the throw, with id still
    // set.
    missingId: {
      id = R.id.common_progressbar;
      ProgressBar commonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (commonProgressbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommonDialogAdLoadingFbBinding((LinearLayout) rootView, commonProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
