/*
 * Wraps the common_main_page_head layout and exposes its header views as final fields. inflate
 * builds the tree detached, optionally adds it to the given parent, and passes the root to bind.
 * bind resolves the header children by id one at a time and stops at the first missing one,
 * throwing with that id's resource name. The root ConstraintLayout also serves as clHead, so those
 * two fields refer to the same view.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsavel.framework.common.R;
import com.obsavel.lib_roboto.RobotoBoldTextView;

public final class CommonMainPageHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivTopInteractive;

  /**
   * Held as a FrameLayout, even though a LinearLayout type is used for llRemoveAd. The view under
   * llNotification must be a FrameLayout, or the lookup cast fails.
   */
  @NonNull
  public final FrameLayout llNotification;

  @NonNull
  public final LinearLayout llRemoveAd;

  /**
   * Held as RobotoBoldTextView, so the layout must use that exact class, or a subclass, under
   * rbtTitle.
   */
  @NonNull
  public final RobotoBoldTextView rbtTitle;

  private CommonMainPageHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull AppCompatImageView ivNotification,
      @NonNull AppCompatImageView ivTopInteractive, @NonNull FrameLayout llNotification,
      @NonNull LinearLayout llRemoveAd, @NonNull RobotoBoldTextView rbtTitle) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivNotification = ivNotification;
    this.ivTopInteractive = ivTopInteractive;
    this.llNotification = llNotification;
    this.llRemoveAd = llRemoveAd;
    this.rbtTitle = rbtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMainPageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller owns adding the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMainPageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Attaching is still
    // left to the explicit addView below, so root stays the layout's own root.
    View root = inflater.inflate(R.layout.common_main_page_head, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMainPageHeadBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message.
    int id;
    missingId: {
      // The head container is the root itself, so this step cannot fail a lookup and it leaves id
      // unset. Any later break therefore reports a real child id.
      ConstraintLayout clHead = (ConstraintLayout) rootView;

      id = R.id.ivNotification;
      // The lookup searches the root's descendants, not the root itself. That is why clHead comes
      // from a cast rather than from this call.
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_top_interactive;
      AppCompatImageView ivTopInteractive = ViewBindings.findChildViewById(rootView, id);
      if (ivTopInteractive == null) {
        break missingId;
      }

      id = R.id.llNotification;
      FrameLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llRemoveAd;
      LinearLayout llRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAd == null) {
        break missingId;
      }

      id = R.id.rbtTitle;
      RobotoBoldTextView rbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root fills both the rootView and the
      // clHead fields.
      return new CommonMainPageHeadBinding((ConstraintLayout) rootView, clHead, ivNotification,
          ivTopInteractive, llNotification, llRemoveAd, rbtTitle);
    }
    // For example, if llRemoveAd is absent, the chain breaks at the fourth lookup and rbtTitle is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
