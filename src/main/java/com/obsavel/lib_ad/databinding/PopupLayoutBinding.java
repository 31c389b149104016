/*
 * Abstract data-binding class for popup_layout that exposes one bindable variable, viewModel, of
 * type BaseViewModel. Every inflate and bind overload ends in inflateInternal or the base bind
 * with R.layout.popup_layout, passing a null component unless one is given. PopupLayoutBindingImpl
 * provides setViewModel.
 */
package com.obsavel.lib_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavel.framework.core.base.BaseViewModel;
import com.obsavel.lib_ad.R;

public abstract class PopupLayoutBinding extends ViewDataBinding {
  public PopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component, so the default component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static PopupLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLayoutBinding>inflateInternal(inflater, R.layout.popup_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupLayoutBinding>inflateInternal(inflater, R.layout.popup_layout, null, false, component);
  }

  @Deprecated
  public static PopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, hence the cast to
    // this type.
    return (PopupLayoutBinding)bind(component, view, R.layout.popup_layout);
  }

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract so the concrete binding decides how storing the variable relates to rebinding.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Bindable
  protected BaseViewModel mViewModel;
}
