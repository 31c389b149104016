/*
 * Declares the data-binding holder for common_layout_toolbar: an app bar and the toolbar inside
 * it, each held as a final field. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and both bind overloads end in ViewDataBinding.bind. These library calls pick the concrete
 * subclass registered for the layout, which fills the fields. The overloads without a component
 * pass null, so the default binding component applies.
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

public abstract class CommonLayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar toolbar;

  public CommonLayoutToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CommonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The only two-argument overload takes an Object component, so this call inflates with no
    // parent, does not attach, and uses no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static CommonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as bind, so both paths return the same concrete subclass.
    return ViewDataBinding.<CommonLayoutToolbarBinding>inflateInternal(inflater, R.layout.common_layout_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutToolbarBinding>inflateInternal(inflater, R.layout.common_layout_toolbar, null, false, component);
  }

  @NonNull
  public static CommonLayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from common_layout_toolbar. A view from
    // another layout maps to a different binding class and fails here.
    return (CommonLayoutToolbarBinding) ViewDataBinding.bind(component, view, R.layout.common_layout_toolbar);
  }
}
