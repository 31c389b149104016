/*
 * Typed binding for activity_no_ad, which exposes no views and no variables; its constructor
 * passes straight through to ViewDataBinding.
 */
package com.obsavel.inshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for activity_no_ad; the Impl subclass fills the fields from the mapped views.
 */
public abstract class ActivityNoAdBinding extends ViewDataBinding {
  protected ActivityNoAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
