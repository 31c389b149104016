/*
 * Binding object for the power-saving app row layout. sViewsWithIds records the icon, label and
 * checkbox ids at slots 1 to 3 for whoever builds the binding, while this class keeps no view
 * references itself. Dirty tracking follows the usual single-bit scheme under the instance lock.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The power-saving app row; the home mapper maps its views (sViewsWithIds) and builds it. No binding
 * expressions.
 */
public class HomeItemSavePowerBindingImpl extends HomeItemSavePowerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are only recorded here; no constructor in this class reads them.
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.ivApp, 1);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvApp, 2);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.cbApp, 3);
    }

    public HomeItemSavePowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount) {
        // The localFieldCount argument is not used; 0 goes to the superclass.
        super(bindingComponent, root, 0);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every id, because the row declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
