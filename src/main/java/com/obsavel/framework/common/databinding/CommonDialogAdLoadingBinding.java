/*
 * Gives typed access to the common_dialog_ad_loading layout, whose only bound child is a
 * ProgressBar under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * returns a binding only after the common_progressbar lookup succeeds, and otherwise throws with
 * that id's resource name.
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

public final class CommonDialogAdLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar commonProgressbar;

  private CommonDialogAdLoadingBinding(@NonNull LinearLayout rootView,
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
  public static CommonDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation, and the view is added
   * afterwards with addView. A null parent combined with attachToParent true throws at addView.
   */
  @NonNull
  public static CommonDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAdLoadingBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // On a failed lookup, the break jumps past the return to the code that reports id.
    missingId: {
      id = R.id.common_progressbar;
      ProgressBar commonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (commonProgressbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CommonDialogAdLoadingBinding((LinearLayout) rootView, commonProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
