/*
 * Typed base for the tips screen's binding, whose only named member is the included toolbar's
 * binding.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;

public abstract class AlbumTipsActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutToolbarBinding toolbarBinding;

  /**
   * Keeps the toolbar binding so the activity can reach the toolbar's views through it.
   */
  protected AlbumTipsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonLayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }
}
