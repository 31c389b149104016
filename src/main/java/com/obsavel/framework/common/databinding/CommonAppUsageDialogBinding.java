/*
 * Gives typed, non-null access to the views of the common_app_usage_dialog layout: a
 * RobotoBoldButton and two Roboto text views under a LinearLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child by id before calling the
 * private constructor, so a binding never exists with a missing view. Instances never change after
 * construction; callers read the public fields and use getRoot as the dialog's content.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsavel.framework.common.R;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoMediumTextView;
import com.obsavel.lib_roboto.RobotoRegularTextView;

public final class CommonAppUsageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoBoldButton btnContinue;

  @NonNull
  public final RobotoMediumTextView tvUsageContent;

  @NonNull
  public final RobotoRegularTextView tvUsageTip;

  private CommonAppUsageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoBoldButton btnContinue, @NonNull RobotoMediumTextView tvUsageContent,
      @NonNull RobotoRegularTextView tvUsageTip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvUsageContent = tvUsageContent;
    this.tvUsageTip = tvUsageTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAppUsageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so a non-null parent only supplies
   * layout parameters; attaching happens afterwards through addView. Passing a null parent with
   * attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static CommonAppUsageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_app_usage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAppUsageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id still holding the id that failed. This skips the return
    // and falls through to the name lookup and throw below.
    missingId: {
      id = R.id.btnContinue;
      RobotoBoldButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvUsageContent;
      RobotoMediumTextView tvUsageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageContent == null) {
        break missingId;
      }

      id = R.id.tvUsageTip;
      RobotoRegularTextView tvUsageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new CommonAppUsageDialogBinding((LinearLayout) rootView, btnContinue, tvUsageContent,
          tvUsageTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
