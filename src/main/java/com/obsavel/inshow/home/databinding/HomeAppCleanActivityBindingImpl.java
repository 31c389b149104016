/*
 * Concrete binding for the app clean layout, with no expressions. mapBindings scans the inflated
 * tree once into a five-slot array: slot 0 holds the root LinearLayout, and slots 1 to 4 follow
 * the ids registered in sViewsWithIds. The private constructor casts each slot into the superclass
 * fields. mDirtyFlags, guarded by the instance lock, tracks the one pending rebind: invalidateAll
 * sets bit 0 and asks for a rebind, and executeBindings clears it without touching any view.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of R.layout.home_app_clean_activity by id; the layout has no binding expressions.
 */
public class HomeAppCleanActivityBindingImpl extends HomeAppCleanActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Adding a view here means growing the array size passed to mapBindings and adding a
        // matching cast below.
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvTotalSize, 1);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.loading, 2);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.recyclerView, 3);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.btnClean, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeAppCleanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeAppCleanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only resets the dirty flag.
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
        if (com.obsavel.framework.core.BR.viewModel == variableId) {
            // A variable of another type throws ClassCastException here.
            setViewModel((com.obsavel.inshow.home.ui.appclean.AppCleanViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.obsavel.inshow.home.ui.appclean.AppCleanViewModel ViewModel) {
        // Stores the model without calling notifyPropertyChanged or requestRebind, so nothing
        // redraws when it changes.
        this.mViewModel = ViewModel;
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
