/*
 * Concrete binding for the transparent toolbar layout; the views are the same as in the plain
 * toolbar binding and so are the ids. mapBindings walks the root once and fills a two-slot array:
 * the app bar root goes in slot 0, and the toolbar goes in slot 1 through sViewsWithIds. Since
 * there are no variables, the dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * just sets one bit and clears it.
 */
package com.obsavel.framework.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsavel.framework.common.R;

public class CommonLayoutTransparentToolbarBindingImpl extends CommonLayoutTransparentToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it is found through this table
        // rather than through a tag.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public CommonLayoutTransparentToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonLayoutTransparentToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.appbarLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right away, so hasPendingBindings is true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variables or observables add more bits.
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
        // Nothing is stored; every variable id is answered with true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Holds the lock only to reset the flags. No view is touched, because no expressions
            // exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
