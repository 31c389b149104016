/*
 * Holds two TextView references as final fields, set once by the constructor, on top of a
 * ViewDataBinding base built from the root view.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DrActivityEmptyResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBackHome;

  @NonNull
  public final TextView btnScanAgain;

  public DrActivityEmptyResultBinding(Object _bindingComponent, View _root,
      TextView btnBackHome, TextView btnScanAgain) {
    // Passes zero as the count of local observable fields, so the base tracks none.
    super(_bindingComponent, _root, 0);
    this.btnBackHome = btnBackHome;
    this.btnScanAgain = btnScanAgain;
  }
}
