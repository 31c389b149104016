/*
 * Concrete binding for the app clean chooser layout, with no expressions. The public constructor
 * lets mapBindings walk the tree once into nine slots: slot 0 is the root LinearLayout, and slots
 * 1 to 8 are the four item/button pairs in the order sViewsWithIds assigns. The private
 * constructor forwards them to the superclass in that same order. A single dirty bit, changed only
 * under the instance lock, records that a rebind is owed; executeBindings just clears it.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of R.layout.home_app_clean_select by id; the layout has no binding expressions.
 */
public class HomeAppCleanSelectBindingImpl extends HomeAppCleanSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The odd slots are items and the even slots their buttons, and the casts below rely on
        // this order.
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.itemInstagram, 1);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.btnInstagram, 2);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.itemFacebook, 3);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.btnFacebook, 4);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.itemWhatsApp, 5);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.btnWhatsApp, 6);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.itemTikTok, 7);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.btnTikTok, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeAppCleanSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root plus eight id-mapped views. A slot too few would make mapBindings overrun
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeAppCleanSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // The root is not in sViewsWithIds; mapBindings always places the tree's root in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's existing tag, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // Reads under the same lock that invalidateAll and executeBindings write with, so it
            // never sees a half-done update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel id, which the data binding runtime uses to tell
        // whether the variable was accepted.
        if (com.obsavel.framework.core.BR.viewModel == variableId) {
            setViewModel((com.obsavel.framework.core.base.BaseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.obsavel.framework.core.base.BaseViewModel ViewModel) {
        // Nothing observes this field, so changing the model never touches the views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag and writes no view, since the layout holds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
