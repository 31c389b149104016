/*
 * Fills its parent's animation and text view fields from a four-slot array built by mapBindings
 * with sViewsWithIds, leaving slot 1 unread. The array constructor relinks the root tag and calls
 * invalidateAll; afterward executeBindings only clears mDirtyFlags and sets no view values.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.module_datarecovery.recover.RecoveringViewModel;

public class DrActivityRecoveringBindingImpl extends DrActivityRecoveringBinding {

  public long mDirtyFlags;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.animationView, 2);
    sViewsWithIds.put(R.id.tv_progress_count, 3);
  }

  /**
   * Skips root tagging and invalidateAll, so mDirtyFlags stays 0 for bindings built this way.
   */
  public DrActivityRecoveringBindingImpl(Object bindingComponent, View root,
      LottieAnimationView animationView, TextView tvProgressCount) {
    super(bindingComponent, root, animationView, tvProgressCount);
  }

  public DrActivityRecoveringBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four entries: slot 0 plus slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  /**
   * Slot 2 must hold a LottieAnimationView and slot 3 a TextView, or the casts throw
   * ClassCastException.
   */
  private DrActivityRecoveringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root; the other slots follow sViewsWithIds.
    this(bindingComponent, root, (LottieAnimationView) bindings[2], (TextView) bindings[3]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Asks the base to schedule a rebind; the later executeBindings only resets the flags.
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
    // Only id 20 is accepted; null passes the cast and returns true, and other ids return false.
    if (20 == variableId) {
      // the view model is only type-checked; nothing keeps it
      RecoveringViewModel vm = (RecoveringViewModel) variable;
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
