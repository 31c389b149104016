/*
 * Builds a 16-slot array through mapBindings and sViewsWithIds. It passes 13 slots to the parent's
 * fields, type-checks slots 1 and 10 as locals and keeps slot 0 as a FrameLayout, so each slot
 * from 0 to 15 is cast once. Its only runtime state is mDirtyFlags, guarded by the instance lock:
 * invalidateAll sets it to 0x2 and schedules a rebind, and executeBindings just clears it.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.module_datarecovery.scan.FolderListViewModel;

public class DrActivityFolderListBindingImpl extends DrActivityFolderListBinding {

  /**
   * Overwritten to 0x2 by the constructor's invalidateAll, so it reads 0x2 once construction ends.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_toolbar_title, 2);
    sViewsWithIds.put(R.id.tv_select_all, 3);
    sViewsWithIds.put(R.id.layout_summary, 4);
    sViewsWithIds.put(R.id.tv_summary, 5);
    sViewsWithIds.put(R.id.rv_folders, 6);
    sViewsWithIds.put(R.id.layout_detail, 7);
    sViewsWithIds.put(R.id.rv_files, 8);
    sViewsWithIds.put(R.id.layout_empty, 9);
    sViewsWithIds.put(R.id.bottom_bar, 10);
    sViewsWithIds.put(R.id.tv_selected_count, 11);
    sViewsWithIds.put(R.id.btn_recover, 12);
    sViewsWithIds.put(R.id.layout_recover_normal, 13);
    sViewsWithIds.put(R.id.tv_ad_badge, 14);
    // Slot 15 is the highest, hence 16 in the mapBindings call.
    sViewsWithIds.put(R.id.progress_ad_loading, 15);
  }

  public DrActivityFolderListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private DrActivityFolderListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's argument order: slots 12 and 7 as FrameLayouts, 9, 13 and 4 as
    // LinearLayouts, 15 as the ProgressBar, 8 and 6 as RecyclerViews, then five TextViews.
    super(bindingComponent, root, (FrameLayout) bindings[12], (FrameLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[13], (LinearLayout) bindings[4], (ProgressBar) bindings[15], (RecyclerView) bindings[8], (RecyclerView) bindings[6], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[2]);
    // views without a field of their own are still type-checked
    LinearLayout bottomBar = (LinearLayout) bindings[10];
    Toolbar toolbar = (Toolbar) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root tag so setRootTag can link the root to this binding.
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
    // Only id 20 is taken; a non-null value that is not a FolderListViewModel throws
    // ClassCastException.
    if (20 == variableId) {
      // the view model is only type-checked; nothing keeps it
      FolderListViewModel vm = (FolderListViewModel) variable;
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
