/*
 * Base binding for the manual guide layout, which names no views for binding, so it exposes none
 * and only passes its arguments up.
 */
package com.obsavel.clean.appwidget.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for appwidget_activity_guide_manually: the steps to add a widget by hand.
 */
public abstract class AppwidgetActivityGuideManuallyBinding extends ViewDataBinding {
  protected AppwidgetActivityGuideManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
