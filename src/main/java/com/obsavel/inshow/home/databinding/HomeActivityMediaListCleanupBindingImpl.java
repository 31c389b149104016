/*
 * Builds the media list binding from an inflated tree. One mapBindings pass finds the root and
 * five id-bearing views. The private constructor passes them up in slot order, keeps the root
 * LinearLayout and tags it. A dirty flag, set by invalidateAll and cleared by executeBindings, is
 * the only state that changes afterwards.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of R.layout.home_activity_media_list_cleanup by id; the layout has no binding expressions.
 */
public class HomeActivityMediaListCleanupBindingImpl extends HomeActivityMediaListCleanupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the parent constructor's arguments; changing a number here
        // means changing the matching cast below too.
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.btnDelete, 1);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.ivSelectAll, 2);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.recyclerView, 3);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.toolbar, 4);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvSelected, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeActivityMediaListCleanupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 gives slot 0 to the root and slots 1 to 5 to the mapped views; a missing id
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeActivityMediaListCleanupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag on the root and then storing this binding there lets a later
        // bind on the same view find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value; any non-zero value makes
                // hasPendingBindings report true.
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
        // Returns false for every id, because the layout defines no variable.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
