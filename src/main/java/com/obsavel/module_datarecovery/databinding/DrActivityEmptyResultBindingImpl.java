/*
 * Fills its parent's two TextView fields from a root view. mapBindings gathers the views into four
 * slots keyed by sViewsWithIds, and the array constructor casts slots 3 and 2, links the root and
 * calls invalidateAll. Its only state, mDirtyFlags, is set by invalidateAll and cleared by
 * executeBindings, which writes to no view.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.TextView;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.core.base.BaseViewModel;

public class DrActivityEmptyResultBindingImpl extends DrActivityEmptyResultBinding {

  public long mDirtyFlags;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btn_scan_again, 2);
    sViewsWithIds.put(R.id.btn_back_home, 3);
  }

  /**
   * This path neither tags the root nor calls invalidateAll, so mDirtyFlags stays 0 and
   * hasPendingBindings returns false.
   */
  public DrActivityEmptyResultBindingImpl(Object bindingComponent, View root,
      TextView btnBackHome, TextView btnScanAgain) {
    super(bindingComponent, root, btnBackHome, btnScanAgain);
  }

  public DrActivityEmptyResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 4 covers slots 0 to 3; a slot added above 3 needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DrActivityEmptyResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root; the other slots follow sViewsWithIds.
    this(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 20 is accepted. A value of the wrong type throws ClassCastException, null passes the
    // cast and still returns true, and any other id returns false.
    if (20 == variableId) {
      // the view model is only type-checked; nothing keeps it
      BaseViewModel vm = (BaseViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
