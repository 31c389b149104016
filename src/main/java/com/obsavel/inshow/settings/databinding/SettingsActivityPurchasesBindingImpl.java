/*
 * Concrete binding for settings_activity_purchases. The constructor maps the view tree into
 * fourteen slots: slot 0 is the root FrameLayout and slots 1 to 13 are the views with ids. It then
 * hands them to the base class. A dirty-flag word records pending work, and executeBindings only
 * clears it.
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
import com.obsavel.inshow.settings.ui.purchases.PurchasesViewModel;

/**
 * Binding of settings_activity_purchases: maps its views by id; the viewModel variable has no expressions.
 */
public class SettingsActivityPurchasesBindingImpl extends SettingsActivityPurchasesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indexes read in the private constructor; for example,
        // rvProducts is slot 7.
        sViewsWithIds.put(R.id.vipBanner, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvCountFirst, 3);
        sViewsWithIds.put(R.id.tvCountSecond, 4);
        sViewsWithIds.put(R.id.progressStorage, 5);
        sViewsWithIds.put(R.id.tvStorageUsed, 6);
        sViewsWithIds.put(R.id.rvProducts, 7);
        sViewsWithIds.put(R.id.switchTrial, 8);
        sViewsWithIds.put(R.id.trialTip, 9);
        sViewsWithIds.put(R.id.btnContinue, 10);
        sViewsWithIds.put(R.id.tvContinue, 11);
        sViewsWithIds.put(R.id.tvRestore, 12);
        sViewsWithIds.put(R.id.tvLegal, 13);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, so a new binding reports pending bindings until it first
     * executes.
     */
    private long mDirtyFlags = -1;

    public SettingsActivityPurchasesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 plus the thirteen ids, which is the size of the array mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SettingsActivityPurchasesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once the mapper has used it. setRootTag then records this
        // binding on the root, so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit invalidateAll sets and 0x1 the one setViewModel sets. requestRebind
            // schedules executeBindings.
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
        // Only BR.viewModel is accepted. A value of another type throws ClassCastException, and
        // unknown ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((PurchasesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PurchasesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks the variable dirty under the same lock that executeBindings uses to clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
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
}
