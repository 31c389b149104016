/*
 * Concrete binding for the audio item layout. With no variables and no observed fields, rebinding
 * means setting and clearing one dirty bit. The static table lists the six child views that carry
 * ids and the slot each one gets.
 */
package com.obsavel.module_galleryclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class GalleryItemAudioDetailBindingImpl extends GalleryItemAudioDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root; the six ids run from 1 for iv_audio_icon to
        // 6 for tv_audio_time.
        sViewsWithIds.put(R.id.iv_audio_icon, 1);
        sViewsWithIds.put(R.id.iv_audio_play, 2);
        sViewsWithIds.put(R.id.tv_audio_name, 3);
        sViewsWithIds.put(R.id.iv_audio_select, 4);
        sViewsWithIds.put(R.id.tv_audio_size, 5);
        sViewsWithIds.put(R.id.tv_audio_time, 6);
    }

    public GalleryItemAudioDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // The zero is the observed field count, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0, rootLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 flags a full rebind; it is written under the lock before requestRebind
                // schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers; the all-ones initial value also counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views change; clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
