/*
 * Concrete binding for the subscription-success layout. mapBindings fills eight slots: slot 0 is
 * the root FrameLayout, and slots 1–7 hold the rings, checkmark, texts and close button in the
 * order the static table gives. mDirtyFlags tracks pending work, with 0x1 for a viewModel change
 * and 0x2 for a full invalidation. No view depends on the viewModel, so executeBindings only
 * clears the flags, and setVariable accepts only the viewModel id.
 */
package com.obsavel.inshow.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.core.BR;
import com.obsavel.framework.core.base.BaseViewModel;

/**
 * Binding of settings_activity_subscription_success: maps its views by id; the viewModel variable has no expressions.
 */
public class SettingsActivitySubscriptionSuccessBindingImpl extends SettingsActivitySubscriptionSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are array slots, not view ids; they must line up with the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ringOuter, 1);
        sViewsWithIds.put(R.id.ringMiddle, 2);
        sViewsWithIds.put(R.id.ringInner, 3);
        sViewsWithIds.put(R.id.ivCheckmark, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvSubtitle, 6);
        sViewsWithIds.put(R.id.btnClose, 7);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Bit set of pending updates; it is all ones until the constructor's invalidateAll sets it to
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public SettingsActivitySubscriptionSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the seven views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SettingsActivitySubscriptionSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a bind pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the value that getViewModel returns and marks bit 0x1, which makes hasPendingBindings
     * report true.
     */
    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views; clearing the flags under the lock is the whole
        // bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
