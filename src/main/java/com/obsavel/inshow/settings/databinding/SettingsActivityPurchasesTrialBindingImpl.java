/*
 * Binds the trial paywall layout. A static table gives each view with an id a slot in the bindings
 * array. The constructor casts slots 1–4 into the base fields and keeps slot 0 as the root
 * LinearLayout. mDirtyFlags records what changed: 0x1 for a new viewModel and 0x2 for a full
 * invalidation. setViewModel or invalidateAll sets a bit and requests a rebind, and
 * executeBindings then rebuilds the Continue click listener from the current viewModel.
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
import com.obsavel.inshow.settings.ui.trial.PurchasesTrialViewModel;

/**
 * Binding of settings_activity_purchases_trial: maps its views by id and binds
 * {@code android:onClick="@{viewModel::onContinueClick}"} on ivContinue.
 */
public class SettingsActivityPurchasesTrialBindingImpl extends SettingsActivityPurchasesTrialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are array slots, starting at 1 because slot 0 is the root; mapBindings is
        // asked for 5 slots, one per entry here plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.ivContinue, 3);
        sViewsWithIds.put(R.id.tvTerms, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so nothing reads as clean before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public SettingsActivityPurchasesTrialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsActivityPurchasesTrialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.obsavel.inshow.settings.ui.trial.AutoPollRecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending full bind, so the first executeBindings sets the click listener even if
        // no viewModel has been set yet.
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
            setViewModel((PurchasesTrialViewModel) variable);
            return true;
        }
        // Any other variable id does not belong to this layout, so the caller learns it was
        // ignored.
        return false;
    }

    @Override
    public void setViewModel(@Nullable PurchasesTrialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setViewModel that
            // lands during a bind sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once into a final local, so the listener keeps the viewModel that was current at
        // this bind even if setViewModel runs later.
        final PurchasesTrialViewModel viewModel = mViewModel;
        // 0x3 covers both bits, so either a new viewModel or a full invalidation rebuilds the
        // listener. With a null viewModel the listener is removed rather than left pointing at an
        // old one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivContinue.setOnClickListener(viewModel == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    viewModel.onContinueClick(view);
                }
            });
        }
    }
}
