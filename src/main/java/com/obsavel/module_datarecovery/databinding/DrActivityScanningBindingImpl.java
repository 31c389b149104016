/*
 * Fills seven parent fields, a LottieAnimationView, a ProgressBar and five TextViews, from a
 * nine-slot array built by mapBindings with sViewsWithIds, with slot 1 left unread. Construction
 * from the array relinks the root and calls invalidateAll; executeBindings then only resets
 * mDirtyFlags and sets no view values.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.core.base.BaseViewModel;

public class DrActivityScanningBindingImpl extends DrActivityScanningBinding {

  public long mDirtyFlags;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.animationView, 3);
    sViewsWithIds.put(R.id.tv_scan_count, 4);
    sViewsWithIds.put(R.id.tv_scan_subtitle, 5);
    sViewsWithIds.put(R.id.progress_bar, 6);
    sViewsWithIds.put(R.id.tv_scan_path, 7);
    sViewsWithIds.put(R.id.tv_scan_percent, 8);
  }

  /**
   * Bypasses root tagging and invalidateAll, leaving mDirtyFlags at 0.
   */
  public DrActivityScanningBindingImpl(Object bindingComponent, View root,
      LottieAnimationView animationView, ProgressBar progressBar, TextView tvCancel,
      TextView tvScanCount, TextView tvScanPath, TextView tvScanPercent,
      TextView tvScanSubtitle) {
    super(bindingComponent, root, animationView, progressBar, tvCancel, tvScanCount, tvScanPath,
        tvScanPercent, tvScanSubtitle);
  }

  public DrActivityScanningBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine entries: slot 0 and slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  /**
   * Passes slots 3, 6, 2, 4, 7, 8 and 5 in the parent's argument order; the five TextView slots
   * can be swapped without a compile error, so keep them in step with sViewsWithIds.
   */
  private DrActivityScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root; the other slots follow sViewsWithIds.
    this(bindingComponent, root, (LottieAnimationView) bindings[3], (ProgressBar) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[5]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Schedules a rebind through the base; here it only ends in the flags being cleared.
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
    // Only id 20 is taken; a non-null value of another type throws ClassCastException.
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
