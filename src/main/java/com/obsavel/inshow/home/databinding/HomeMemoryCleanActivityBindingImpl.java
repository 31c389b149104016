/*
 * Binds the memory-clean screen's layout, which ties no view to data. At construction one
 * mapBindings pass finds the root FrameLayout and fourteen views by id and hands them to
 * HomeMemoryCleanActivityBinding's constructor. After that the binding cycle tracks a single dirty
 * flag: the constructor and invalidateAll set it, requestRebind schedules a pass, and
 * executeBindings clears it without touching any view. The view model can be set, but it is only
 * stored.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of R.layout.home_memory_clean_activity by id; the layout has no binding expressions.
 */
public class HomeMemoryCleanActivityBindingImpl extends HomeMemoryCleanActivityBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these slots run from 1 to 14 and the array needs 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.btnClean, 1);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.headerSpace, 2);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.layoutHeader, 3);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.layoutUsage, 4);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.lottieAnimation, 5);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.progressButton, 6);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.recyclerView, 7);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.toolbar, 8);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvAppCount, 9);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvAppSizeTip, 10);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvPercent, 11);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvStatus, 12);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvTemperature, 13);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvTemperatureLabel, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeMemoryCleanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is one more than the highest slot in sViewsWithIds. A view added at slot 15 would
        // need this size raised to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeMemoryCleanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match that view's class in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.obsavel.framework.common.widget.ProgressButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared here. setRootTag
        // then stores this binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. 0x1 is the only flag, because no
                // variable or field is observed.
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
        // Only the viewModel variable is accepted. Any other id returns false, which tells the
        // caller this layout does not declare it.
        if (com.obsavel.framework.core.BR.viewModel == variableId) {
            setViewModel((com.obsavel.framework.core.base.BaseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.obsavel.framework.core.base.BaseViewModel ViewModel) {
        // Stored without marking the binding dirty or asking for a rebind, since no view reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there is nothing to write to the views;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
