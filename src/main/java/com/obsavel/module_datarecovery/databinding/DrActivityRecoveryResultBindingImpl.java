/*
 * Fills nine parent fields, an ImageView, a LinearLayout and seven TextViews, from an 11-slot
 * array that mapBindings builds with sViewsWithIds; slot 1 is mapped but never read. The array
 * constructor relinks the root and calls invalidateAll, and later executeBindings clears
 * mDirtyFlags without setting any view.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.core.base.BaseViewModel;

public class DrActivityRecoveryResultBindingImpl extends DrActivityRecoveryResultBinding {

  /**
   * Zero until invalidateAll sets 0x2; only read or written under the instance lock.
   */
  public long mDirtyFlags;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_status_icon, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvSubtitle, 4);
    sViewsWithIds.put(R.id.layoutStats, 5);
    sViewsWithIds.put(R.id.tvSuccessCount, 6);
    sViewsWithIds.put(R.id.tvFailCount, 7);
    sViewsWithIds.put(R.id.btnPrimary, 8);
    sViewsWithIds.put(R.id.btnSecondary, 9);
    sViewsWithIds.put(R.id.btnTertiary, 10);
  }

  /**
   * Does not tag the root or call invalidateAll, so hasPendingBindings is false for bindings made
   * here.
   */
  public DrActivityRecoveryResultBindingImpl(Object bindingComponent, View root,
      TextView btnPrimary, TextView btnSecondary, TextView btnTertiary, ImageView ivStatusIcon,
      LinearLayout layoutStats, TextView tvFailCount, TextView tvSubtitle,
      TextView tvSuccessCount, TextView tvTitle) {
    super(bindingComponent, root, btnPrimary, btnSecondary, btnTertiary, ivStatusIcon,
        layoutStats, tvFailCount, tvSubtitle, tvSuccessCount, tvTitle);
  }

  public DrActivityRecoveryResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven entries: slot 0 plus the highest mapped slot, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  /**
   * Passes slots 8, 9, 10, 2, 5, 7, 4, 6 and 3 in the parent's argument order; slot 2 must be an
   * ImageView and slot 5 a LinearLayout, or ClassCastException is thrown.
   */
  private DrActivityRecoveryResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root; the other slots follow sViewsWithIds.
    this(bindingComponent, root, (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (ImageView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 20 is taken; any BaseViewModel or null returns true, and another type throws
    // ClassCastException.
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

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
