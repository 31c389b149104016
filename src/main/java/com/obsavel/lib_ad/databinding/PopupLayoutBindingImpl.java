/*
 * Concrete binding for popup_layout, in which the only bound view is the root and no binding
 * expressions read viewModel. The constructor maps the root, tags it and calls invalidateAll,
 * which marks the binding dirty and requests a rebind. executeBindings then only clears the dirty
 * flags. setVariable accepts just the viewModel id, and setViewModel only stores the value.
 */
package com.obsavel.lib_ad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsavel.framework.core.base.BaseViewModel;
import com.obsavel.lib_ad.BR;

public class PopupLayoutBindingImpl extends PopupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View mboundView0;

    public PopupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot because the only tracked view is the root; null
        // includes and id maps mean there are no included layouts and no other views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // bindings[0] is the root view; its tag is cleared so the tag can be used by this binding
        // instead.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones value of mDirtyFlags is replaced by
        // 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses; being non-zero, it makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            // A value that is not a BaseViewModel throws ClassCastException here; any other
            // variableId is ignored and reported as not set by returning false.
            setViewModel((com.obsavel.framework.core.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obsavel.framework.core.base.BaseViewModel ViewModel) {
        // Only stores the reference; it neither sets a dirty flag nor requests a rebind, since no
        // expression depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings amounts to clearing the flags,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it before the
     * object is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
