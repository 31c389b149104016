/*
 * Turns an inflated media cleanup tree into a binding. The public constructor scans it once for
 * four ids; the private one passes the found views up, keeps the root LinearLayout, then tags the
 * root and marks the binding dirty. The dirty flag is the only state that changes afterwards.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of R.layout.home_activity_media_cleanup by id; the layout has no binding expressions.
 */
public class HomeActivityMediaCleanupBindingImpl extends HomeActivityMediaCleanupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Public but filled only in the static block; slot numbers here must match the casts in the
     * private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.recyclerView, 1);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.toolbar, 2);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvEmpty, 3);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvScanning, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeActivityMediaCleanupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then recyclerView, toolbar, tvEmpty and tvScanning at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeActivityMediaCleanupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root, so this cast throws ClassCastException if the layout's top view is
        // not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variable is declared, so every id is rejected, including one for a view model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no expressions, no view is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
