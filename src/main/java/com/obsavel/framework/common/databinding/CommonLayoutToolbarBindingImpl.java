/*
 * Fills the toolbar binding from a view tree that mapBindings has already scanned. The layout has
 * no variables or observed fields. As a result, invalidateAll sets one dirty bit, executeBindings
 * only clears it, and hasPendingBindings reports whether that clear has run yet. Because of the
 * static id table, the toolbar is found by its id, while the root fills the first slot.
 */
package com.obsavel.framework.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsavel.framework.common.R;

public class CommonLayoutToolbarBindingImpl extends CommonLayoutToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the view with id toolbar in slot 1 of the bindings array. Slot 0 holds the root
        // app bar, which is why mapBindings is called with a size of 2.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public CommonLayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonLayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the binding tag from the app bar after mapping, so the view no longer carries
        // that tag; setRootTag then links the root back to this binding.
        this.appbarLayout.setTag(null);
        setRootTag(root);
        // Starts with the single dirty bit set and schedules a rebind, so the first pass runs even
        // though it binds nothing.
        invalidateAll();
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
        boolean variableSet = true;
        // The layout declares no variables, so nothing is stored, yet every id is reported as set.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work is clearing the dirty bits. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
