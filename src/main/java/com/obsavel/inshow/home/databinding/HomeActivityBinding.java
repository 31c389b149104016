/*
 * Holds the nine id-bearing views of the home layout as public final fields, set once by the
 * constructor in argument order. All of them are text views except item8, which is an ImageView,
 * so code that reads it as text will not compile.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for home_activity; the Impl subclass fills the fields from the mapped views.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView item1;

  @NonNull
  public final android.widget.TextView item2;

  @NonNull
  public final android.widget.TextView item3;

  @NonNull
  public final android.widget.TextView item4;

  @NonNull
  public final android.widget.TextView item5;

  @NonNull
  public final android.widget.TextView item6;

  @NonNull
  public final android.widget.TextView item7;

  /**
   * The only non-text item; the subclass casts bindings[8] to ImageView for it.
   */
  @NonNull
  public final android.widget.ImageView item8;

  @NonNull
  public final android.widget.TextView item9;

  /**
   * Argument order must match the subclass's bindings slots 1 through 9. Swapping two text views
   * would still compile yet wire the wrong view.
   */
  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView item1, android.widget.TextView item2, android.widget.TextView item3, android.widget.TextView item4, android.widget.TextView item5, android.widget.TextView item6, android.widget.TextView item7, android.widget.ImageView item8, android.widget.TextView item9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
  }
}
