/*
 * Gives typed access to the common_dialog_exit layout, whose one bound child is an ImageView under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind. bind either returns a
 * binding holding both views or throws with the resource name of iv_exit_top.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsavel.framework.common.R;

public final class CommonDialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExitTop;

  private CommonDialogExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExitTop) {
    this.rootView = rootView;
    this.ivExitTop = ivExitTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters, then attaches with
   * addView on request. That path throws NullPointerException if parent is null.
   */
  @NonNull
  public static CommonDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogExitBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // A failed lookup breaks out past the return to the throw, with id still set.
    missingId: {
      id = R.id.iv_exit_top;
      ImageView ivExitTop = ViewBindings.findChildViewById(rootView, id);
      if (ivExitTop == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast expects a ConstraintLayout and throws
      // ClassCastException for any other root.
      return new CommonDialogExitBinding((ConstraintLayout) rootView, ivExitTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
