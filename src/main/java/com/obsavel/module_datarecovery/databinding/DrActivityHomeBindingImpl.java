/*
 * Fills ten parent fields, four LinearLayouts and six TextViews, from a 14-slot array built by
 * mapBindings with sViewsWithIds. Slots 1, 3 and 4 are mapped but never read, so their views may
 * be of any type. The array constructor relinks the root and calls invalidateAll; from then on the
 * only state is mDirtyFlags, cleared by executeBindings without setting any view.
 */
package com.obsavel.module_datarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.module_datarecovery.ui.DataRecoveryHomeViewModel;

public class DrActivityHomeBindingImpl extends DrActivityHomeBinding {

  /**
   * Zero until invalidateAll sets 0x2; accessed only under the instance lock.
   */
  public long mDirtyFlags;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btn_view_history, 2);
    sViewsWithIds.put(R.id.tv_view_label, 3);
    sViewsWithIds.put(R.id.iv_view_arrow, 4);
    sViewsWithIds.put(R.id.tv_photo_count, 5);
    sViewsWithIds.put(R.id.tv_photo_label, 6);
    sViewsWithIds.put(R.id.tv_video_count, 7);
    sViewsWithIds.put(R.id.tv_video_label, 8);
    sViewsWithIds.put(R.id.tv_file_count, 9);
    sViewsWithIds.put(R.id.tv_file_label, 10);
    sViewsWithIds.put(R.id.card_photo, 11);
    sViewsWithIds.put(R.id.card_video, 12);
    sViewsWithIds.put(R.id.card_file, 13);
  }

  /**
   * Stores the views without tagging the root or calling invalidateAll, so hasPendingBindings
   * starts false.
   */
  public DrActivityHomeBindingImpl(Object bindingComponent, View root,
      LinearLayout btnViewHistory, LinearLayout cardFile, LinearLayout cardPhoto,
      LinearLayout cardVideo, TextView tvFileCount, TextView tvFileLabel, TextView tvPhotoCount,
      TextView tvPhotoLabel, TextView tvVideoCount, TextView tvVideoLabel) {
    super(bindingComponent, root, btnViewHistory, cardFile, cardPhoto, cardVideo, tvFileCount,
        tvFileLabel, tvPhotoCount, tvPhotoLabel, tvVideoCount, tvVideoLabel);
  }

  public DrActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fourteen entries cover slot 0 and the highest mapped slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  /**
   * Passes slots 2, 13, 11, 12, 9, 10, 5, 6, 7 and 8 in the parent's argument order; a wrong slot
   * among same-typed views compiles but binds the wrong view.
   */
  private DrActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root; the other slots follow sViewsWithIds.
    this(bindingComponent, root, (LinearLayout) bindings[2], (LinearLayout) bindings[13], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    // Clears the root's tag before setRootTag links it to this binding.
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
    // Only id 20 is accepted; a non-null value of another type throws ClassCastException.
    if (20 == variableId) {
      // the view model is only type-checked; nothing keeps it
      DataRecoveryHomeViewModel vm = (DataRecoveryHomeViewModel) variable;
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
