/*
 * Declares the data-binding holder for common_layout_transparent_toolbar, with the same two fields
 * as the plain toolbar holder. The public inflate overloads pass through to the deprecated ones,
 * which call ViewDataBinding.inflateInternal with this layout's id. bind goes through
 * ViewDataBinding.bind, whose registered layout mapping decides which concrete subclass is built.
 * The cast back to this type holds only when the mapping returns a subclass of it.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obsavel.framework.common.R;

public abstract class CommonLayoutTransparentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar toolbar;

  public CommonLayoutTransparentToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CommonLayoutTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload that takes an Object, passing a null component. The
    // result is a detached tree built with the default binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static CommonLayoutTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so only the parent and the attach flag come from the caller.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the library adds the inflated tree to root. The returned binding
    // still wraps the layout root, not the parent.
    return ViewDataBinding.<CommonLayoutTransparentToolbarBinding>inflateInternal(inflater, R.layout.common_layout_transparent_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutTransparentToolbarBinding>inflateInternal(inflater, R.layout.common_layout_transparent_toolbar, null, false, component);
  }

  @NonNull
  public static CommonLayoutTransparentToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutTransparentToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library reads the layout id to choose the subclass. A view that came from
    // common_layout_toolbar maps to that holder's class instead, and this cast throws
    // ClassCastException.
    return (CommonLayoutTransparentToolbarBinding) ViewDataBinding.bind(component, view, R.layout.common_layout_transparent_toolbar);
  }
}
