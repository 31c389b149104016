/*
 * Gives typed access to the common_dialog_ad_preparation layout: a LoadingView and a
 * RobotoBoldTextView inside a LinearLayout root. inflate builds the view tree and always finishes
 * in bind. bind finds load first, then loadText, and builds the binding only if both exist, so
 * neither public field is ever null.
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
import com.obsavel.framework.common.animation.LoadingView;
import com.obsavel.lib_roboto.RobotoBoldTextView;

public final class CommonDialogAdPreparationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView load;

  @NonNull
  public final RobotoBoldTextView loadText;

  private CommonDialogAdPreparationBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView load, @NonNull RobotoBoldTextView loadText) {
    this.rootView = rootView;
    this.load = load;
    this.loadText = loadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAdPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent only supplies layout parameters, and addView
   * attaches afterwards when requested. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static CommonDialogAdPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_ad_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAdPreparationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return with id naming the failed lookup; the lines after the block turn it
    // into a resource name for the message.
    missingId: {
      id = R.id.load;
      LoadingView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.loadText;
      RobotoBoldTextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CommonDialogAdPreparationBinding((LinearLayout) rootView, load, loadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
