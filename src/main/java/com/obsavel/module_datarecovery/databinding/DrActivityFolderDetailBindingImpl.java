/*
 * Fills its parent's four view fields from a seven-slot array that mapBindings builds with
 * sViewsWithIds. It type-checks slots 1 and 4 without keeping them and keeps slot 0 as a
 * FrameLayout. After construction the binding only tracks mDirtyFlags; executeBindings clears it
 * and sets no view values.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.module_datarecovery.scan.FolderDetailViewModel;

public class DrActivityFolderDetailBindingImpl extends DrActivityFolderDetailBinding {

  /**
   * Replaced with 0x2 by invalidateAll in the constructor body, so it reads 0x2 once construction
   * ends.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rv_files, 2);
    sViewsWithIds.put(R.id.layout_empty, 3);
    sViewsWithIds.put(R.id.bottom_bar, 4);
    sViewsWithIds.put(R.id.tv_selected_count, 5);
    sViewsWithIds.put(R.id.btn_recover, 6);
  }

  public DrActivityFolderDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Seven entries: slot 0 plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DrActivityFolderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 6, 3, 2 and 5 go to the parent in its argument order, not slot order.
    super(bindingComponent, root, (TextView) bindings[6], (LinearLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[5]);
    // views without a field of their own are still type-checked
    LinearLayout bottomBar = (LinearLayout) bindings[4];
    // A view at slot 1 that is not an androidx Toolbar makes this cast throw ClassCastException.
    Toolbar toolbar = (Toolbar) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Accepts only id 20 with a FolderDetailViewModel or null; other ids return false.
    if (20 == variableId) {
      // the view model is only type-checked; nothing keeps it
      FolderDetailViewModel vm = (FolderDetailViewModel) variable;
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
