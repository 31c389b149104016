/*
 * Satisfies ViewBinding without holding any view: getRoot returns null, so callers get no root to
 * attach or inspect.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DrDialogDeleteConfirmBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
