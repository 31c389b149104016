/*
 * Holds the four button views of the widget guide layout as final fields, set once by the subclass
 * constructor, which finds them in the view tree and passes them in.
 */
package com.obsavel.clean.appwidget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for appwidget_activity_guide: the four add buttons of the widget guide.
 */
public abstract class AppwidgetActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView addWidgetButton;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView fourthButton;

  @NonNull
  public final TextView secondButton;

  /**
   * The parameters are in alphabetical order of name, not layout order, and the subclass passes
   * its binding slots in this order.
   */
  protected AppwidgetActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addWidgetButton, TextView firstButton, TextView fourthButton, TextView secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWidgetButton = addWidgetButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
  }
}
