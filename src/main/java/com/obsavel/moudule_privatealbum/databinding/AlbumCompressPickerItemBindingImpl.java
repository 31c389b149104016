/*
 * Concrete binding for a picker list item; it has no variables and no watched fields, so its only
 * state is mDirtyFlags, read and written under the instance lock. invalidateAll sets a flag and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without changing
 * any view.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.clean.master.duplicatephoto.security.boost.R;

public class AlbumCompressPickerItemBindingImpl extends AlbumCompressPickerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids take slots 1 to 7; ivThumb, tvName, tvSize and ivCheck have slots but no
        // fields, so the binding exposes only flThumb, viewSelect and viewMask.
        sViewsWithIds.put(R.id.flThumb, 1);
        sViewsWithIds.put(R.id.ivThumb, 2);
        sViewsWithIds.put(R.id.viewSelect, 3);
        sViewsWithIds.put(R.id.viewMask, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvSize, 6);
        sViewsWithIds.put(R.id.ivCheck, 7);
    }

    public AlbumCompressPickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, FrameLayout flThumb, View viewMask, View viewSelect) {
        // Zero observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0, flThumb, viewMask, viewSelect);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for any id.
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
            // Resets to 0 under the lock, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit set at start, so an item's binding reports pending work until its first
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
