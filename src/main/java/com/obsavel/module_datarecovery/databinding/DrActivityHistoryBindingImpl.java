/*
 * Fills six parent fields, a RecyclerView and five TextViews, from a nine-slot array that
 * mapBindings builds with sViewsWithIds; slots 1 and 2 are mapped but never read. The array
 * constructor casts, relinks the root tag and calls invalidateAll, after which executeBindings
 * only clears mDirtyFlags.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.module_datarecovery.history.HistoryViewModel;

public class DrActivityHistoryBindingImpl extends DrActivityHistoryBinding {

  public long mDirtyFlags;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_toolbar_title, 2);
    sViewsWithIds.put(R.id.tab_all, 3);
    sViewsWithIds.put(R.id.tab_photos, 4);
    sViewsWithIds.put(R.id.tab_video, 5);
    sViewsWithIds.put(R.id.tab_files, 6);
    sViewsWithIds.put(R.id.tv_empty, 7);
    sViewsWithIds.put(R.id.rv_history, 8);
  }

  /**
   * Skips root tagging and invalidateAll, so a binding built this way starts with mDirtyFlags at 0
   * and no pending rebind.
   */
  public DrActivityHistoryBindingImpl(Object bindingComponent, View root,
      RecyclerView rvHistory, TextView tabAll, TextView tabFiles, TextView tabPhotos,
      TextView tabVideo, TextView tvEmpty) {
    super(bindingComponent, root, rvHistory, tabAll, tabFiles, tabPhotos, tabVideo, tvEmpty);
  }

  public DrActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine entries: slot 0 plus slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  /**
   * Passes slots 8, 3, 6, 4, 5 and 7 in the parent's argument order; since five are TextViews, a
   * wrong slot number compiles but wires the wrong view.
   */
  private DrActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root; the other slots follow sViewsWithIds.
    this(bindingComponent, root, (RecyclerView) bindings[8], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7]);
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
    // Accepts only id 20; null passes the cast and still returns true.
    if (20 == variableId) {
      // the view model is only type-checked; nothing keeps it
      HistoryViewModel vm = (HistoryViewModel) variable;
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
      // Clears pending work without touching any view.
      mDirtyFlags = 0;
    }
  }
}
