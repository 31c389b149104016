/*
 * Binds the regular cleanup layout. One mapBindings pass locates the root and ten id-bearing
 * views. The private constructor passes them up in slot order, keeps the root LinearLayout and
 * tags it. Beyond the views, the binding holds a view model handed in through setVariable or
 * setViewModel, plus a dirty flag. The layout has no expressions, so a rebind only clears that
 * flag, and storing a view model changes no view.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of R.layout.home_activity_memory_regular_cleanup by id; the layout has no binding expressions.
 */
public class HomeActivityMemoryRegularCleanupBindingImpl extends HomeActivityMemoryRegularCleanupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the parent constructor's argument order; slot 0 stays reserved for
        // the root.
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.cycleSettingItem, 1);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.layoutCleanupInfo, 2);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.recyclerView, 3);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.selectedTime, 4);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.startupButton, 5);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.switchRegularCleanup, 6);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.timeSettingItem, 7);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.toolbar, 8);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvRecordCount, 9);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvTotalSize, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeActivityMemoryRegularCleanupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeActivityMemoryRegularCleanupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Throws ClassCastException if the layout's top view is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field value set just before this body ran is narrowed to 0x1, and a first
        // rebind is requested.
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
        // Matches only the shared BR.viewModel id; any other id returns false and leaves the
        // binding unchanged. A non-null value of another type throws ClassCastException at the
        // cast.
        if (com.obsavel.framework.core.BR.viewModel == variableId) {
            setViewModel((com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested, and no view reads
     * the value anyway.
     */
    public void setViewModel(@Nullable com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
