/*
 * Wraps the common_notification_permission_dialog layout and exposes its continue button and two
 * usage text views. Both inflate overloads build the tree without attaching it, attach it only on
 * request, and hand the root to bind. bind checks each child in declaration order and builds the
 * holder only if all of them are found. The root must be a LinearLayout.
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

public final class CommonNotificationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoBoldButton btnContinue;

  @NonNull
  public final RobotoMediumTextView tvUsageContent;

  @NonNull
  public final RobotoRegularTextView tvUsageTip;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private CommonNotificationPermissionDialogBinding(@NonNull LinearLayout rootView,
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
  public static CommonNotificationPermissionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog's LinearLayout root itself, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.common_notification_permission_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNotificationPermissionDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message.
    int id;
    // Any missing child exits this block with its id still in id, for example tvUsageContent when
    // only the button is found.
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

      // The root cast needs a LinearLayout root; any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new CommonNotificationPermissionDialogBinding((LinearLayout) rootView, btnContinue,
          tvUsageContent, tvUsageTip);
    }
    // Uses the view's own resources, so the message shows the full package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
