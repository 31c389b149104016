/*
 * View binding, not data binding, for the home fragment's layout; its only typed child is the
 * included title header. bind looks the include up by id and wraps it in
 * CommonMainPageHeadBinding, and the layout root must be a LinearLayout. inflate always inflates
 * detached and then adds the view to the parent itself.
 */
package com.obsavel.inshow.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.common.databinding.CommonMainPageHeadBinding;

/** Typed views of home_fragment: the included title layout. */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonMainPageHeadBinding layoutTitle;

  private HomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonMainPageHeadBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root as the inflated view, which bind needs so
    // it can cast it.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.layoutTitle;
    // Only the root's descendants are searched, so the include must sit inside this layout.
    View layoutTitle = ViewBindings.findChildViewById(rootView, id);
    if (layoutTitle == null) {
      // The resource name makes the exception name the missing view in readable form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Binds the header from the include's own root view, so its fields resolve inside the header
    // layout.
    return new HomeFragmentBinding((LinearLayout) rootView, CommonMainPageHeadBinding.bind(layoutTitle));
  }
}
