/*
 * Exposes the guide-start screen's agreement text and two buttons as final typed fields. They are
 * set once in the constructor from the views the subclass mapped.
 */
package com.obsavel.inshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for activity_guide_start; the Impl subclass fills the fields from the mapped views.
 */
public abstract class ActivityGuideStartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView agreementTextView;

  @NonNull
  public final android.widget.Button buttonPrimary;

  @NonNull
  public final android.widget.Button buttonSecondary;

  /**
   * This field is null until setViewModel runs; a null view model leaves the agreement text empty
   * on the next binding pass.
   */
  @Nullable
  protected com.obsavel.inshow.ui.guide.GuideStartViewModel mViewModel;

  protected ActivityGuideStartBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView agreementTextView, android.widget.Button buttonPrimary, android.widget.Button buttonSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementTextView = agreementTextView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }
}
