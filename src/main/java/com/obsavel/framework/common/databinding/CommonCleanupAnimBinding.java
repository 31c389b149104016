/*
 * Gives typed, non-null access to the views of the common_cleanup_anim layout: a
 * LottieAnimationView, a ProgressButton and a Roboto text view inside a LinearLayout root. inflate
 * builds the tree and hands it to bind, which checks the three children in order and throws on the
 * first one that is absent. llAnimation is not searched for: it is the root itself, so that field
 * and getRoot return the same object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obsavel.framework.common.R;
import com.obsavel.framework.common.widget.ProgressButton;
import com.obsavel.lib_roboto.RobotoRegularTextView;

public final class CommonCleanupAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressButton btnScan;

  @NonNull
  public final LinearLayout llAnimation;

  @NonNull
  public final RobotoRegularTextView tvProcessTip;

  private CommonCleanupAnimBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ProgressButton btnScan,
      @NonNull LinearLayout llAnimation, @NonNull RobotoRegularTextView tvProcessTip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnScan = btnScan;
    this.llAnimation = llAnimation;
    this.tvProcessTip = tvProcessTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCleanupAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent only shapes layout parameters. The
   * view is added with addView only when attachToParent is true, and that path needs a non-null
   * parent.
   */
  @NonNull
  public static CommonCleanupAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_cleanup_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCleanupAnimBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break exits this block with id left at the failing lookup, which skips the return and
    // reaches the exception below.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ProgressButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot fail; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llAnimation = (LinearLayout) rootView;

      id = R.id.tvProcessTip;
      RobotoRegularTextView tvProcessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTip == null) {
        break missingId;
      }

      return new CommonCleanupAnimBinding((LinearLayout) rootView, animationView, btnScan,
          llAnimation, tvProcessTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
