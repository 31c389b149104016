/*
 * Wraps the item_private_album_adenjoy layout: a LinearLayout root with an icon ImageView, a bold
 * title, a regular description and a bold button. inflate creates the view tree and hands it to
 * bind. bind looks up the four children in order and either builds the binding or throws naming
 * the first id not found.
 */
package com.obsavel.lib_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsavel.lib_ad.R;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoRegularTextView;

public final class ItemPrivateAlbumAdenjoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Although its name starts with tv, this is a button, so click handling can be attached to it.
   */
  @NonNull
  public final RobotoBoldButton tvAdClick;

  @NonNull
  public final RobotoRegularTextView tvAdDes;

  @NonNull
  public final RobotoBoldTextView tvAdTitle;

  /**
   * The root is kept privately and exposed only through getRoot.
   */
  private ItemPrivateAlbumAdenjoyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RobotoBoldButton tvAdClick,
      @NonNull RobotoRegularTextView tvAdDes, @NonNull RobotoBoldTextView tvAdTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAdClick = tvAdClick;
    this.tvAdDes = tvAdDes;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateAlbumAdenjoyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateAlbumAdenjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is this layout's root even when
    // a parent is given.
    View root = inflater.inflate(R.layout.item_private_album_adenjoy, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateAlbumAdenjoyBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id already holds the missing view's id, so the code after the block can
    // report it.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAdClick;
      RobotoBoldButton tvAdClick = ViewBindings.findChildViewById(rootView, id);
      if (tvAdClick == null) {
        break missingId;
      }

      id = R.id.tvAdDes;
      RobotoRegularTextView tvAdDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDes == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      RobotoBoldTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only views whose layout root has that
      // type.
      return new ItemPrivateAlbumAdenjoyBinding((LinearLayout) rootView, ivIcon, tvAdClick, tvAdDes,
          tvAdTitle);
    }
    // For example, if tvAdDes is absent, id equals R.id.tvAdDes and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
