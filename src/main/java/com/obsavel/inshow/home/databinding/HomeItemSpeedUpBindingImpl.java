/*
 * Binding object for the booster and cooler app row layout. sViewsWithIds lists four ids in slots
 * 1 to 4: icon, label, last-use text and checkbox. The caller supplies the row's root LinearLayout
 * directly rather than through a mapBindings scan. The dirty bit is the same single flag, read and
 * written under the instance lock.
 */
package com.obsavel.inshow.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The booster / cooler app row; the home mapper maps its views (sViewsWithIds) and builds it. No binding
 * expressions.
 */
public class HomeItemSpeedUpBindingImpl extends HomeItemSpeedUpBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.ivApp, 1);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.tvApp, 2);
        // Adds the last-use slot that the power-saving row does not have, so the checkbox moves to
        // slot 4.
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.rbtLastUseTime, 3);
        sViewsWithIds.put(com.clean.master.duplicatephoto.security.boost.R.id.cbApp, 4);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public HomeItemSpeedUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, android.widget.LinearLayout rootLayout) {
        // Passes 0 local fields and calls neither invalidateAll nor setRootTag, so mDirtyFlags
        // starts with every bit set.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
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
        // Every id is rejected, because the row declares no variables.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
