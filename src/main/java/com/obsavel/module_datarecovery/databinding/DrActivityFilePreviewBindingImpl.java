/*
 * Binds a 24-slot layout. mapBindings gathers the views by sViewsWithIds, and the array
 * constructor casts 19 slots into the parent's fields, type-checks four more kept only as locals,
 * and keeps slot 0 as mboundView0. No view value is set here; the state is just mDirtyFlags, set
 * by invalidateAll and cleared by executeBindings, each under the instance lock.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.module_datarecovery.history.FilePreviewViewModel;

public class DrActivityFilePreviewBindingImpl extends DrActivityFilePreviewBinding {

  /**
   * The -1 is short-lived: this initializer runs after the super call, then the constructor body's
   * invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  /**
   * Slot 0 is cast to FrameLayout, so a root of any other type makes construction throw
   * ClassCastException.
   */
  public final FrameLayout mboundView0;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.preview_container, 1);
    sViewsWithIds.put(R.id.preview_image, 2);
    sViewsWithIds.put(R.id.preview_video_overlay, 3);
    sViewsWithIds.put(R.id.preview_file_icon, 4);
    sViewsWithIds.put(R.id.preview_unavailable, 5);
    sViewsWithIds.put(R.id.row_name, 6);
    sViewsWithIds.put(R.id.tv_name_value, 7);
    sViewsWithIds.put(R.id.row_path, 8);
    sViewsWithIds.put(R.id.tv_path_value, 9);
    sViewsWithIds.put(R.id.row_resolution, 10);
    sViewsWithIds.put(R.id.tv_resolution_value, 11);
    sViewsWithIds.put(R.id.divider_resolution, 12);
    sViewsWithIds.put(R.id.row_size, 13);
    sViewsWithIds.put(R.id.tv_size_value, 14);
    sViewsWithIds.put(R.id.row_duration, 15);
    sViewsWithIds.put(R.id.tv_duration_value, 16);
    sViewsWithIds.put(R.id.divider_duration, 17);
    sViewsWithIds.put(R.id.row_date, 18);
    sViewsWithIds.put(R.id.tv_date_value, 19);
    sViewsWithIds.put(R.id.btn_back, 20);
    sViewsWithIds.put(R.id.btn_delete, 21);
    sViewsWithIds.put(R.id.btn_share, 22);
    // Slot 23 is the highest, hence the 24 entries requested from mapBindings.
    sViewsWithIds.put(R.id.btn_open, 23);
  }

  public DrActivityFilePreviewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private DrActivityFilePreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order, e.g. slot 20 first and slot
    // 23 third; swapping two same-typed slots compiles but wires the wrong view.
    super(bindingComponent, root, (ImageView) bindings[20], (ImageView) bindings[21], (TextView) bindings[23], (ImageView) bindings[22], (View) bindings[17], (View) bindings[12], (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[15], (LinearLayout) bindings[10], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[14]);
    // rows without a field of their own are still type-checked
    LinearLayout rowDate = (LinearLayout) bindings[18];
    LinearLayout rowName = (LinearLayout) bindings[6];
    LinearLayout rowPath = (LinearLayout) bindings[8];
    LinearLayout rowSize = (LinearLayout) bindings[13];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag links the root to this binding.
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
    // Accepts only id 20; a non-null value of another type throws ClassCastException.
    if (20 == variableId) {
      // the view model is only type-checked; nothing keeps it
      FilePreviewViewModel vm = (FilePreviewViewModel) variable;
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
      // Clearing the flags is the whole rebind; no view is updated.
      mDirtyFlags = 0;
    }
  }
}
