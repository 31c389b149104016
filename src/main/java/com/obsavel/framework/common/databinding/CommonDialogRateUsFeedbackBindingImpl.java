/*
 * Concrete binding for the feedback dialog layout, which has no bound expressions. It only maps
 * the six views into the parent's fields and keeps the dirty flag bookkeeping that ViewDataBinding
 * relies on. executeBindings just clears the flag under the lock, so after the first pass
 * hasPendingBindings reports false and a rebind changes nothing on screen.
 */
package com.obsavel.framework.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsavel.framework.common.R;

public class CommonDialogRateUsFeedbackBindingImpl extends CommonDialogRateUsFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is not listed because it is the layout root, which the constructor passes on as
        // layoutRate; the other five views are found by their IDs.
        sViewsWithIds.put(R.id.feedbackList, 1);
        sViewsWithIds.put(R.id.radioOther, 2);
        sViewsWithIds.put(R.id.inputOther, 3);
        sViewsWithIds.put(R.id.md_button_negative, 4);
        sViewsWithIds.put(R.id.md_button_positive, 5);
    }

    public CommonDialogRateUsFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root and 1 to 5 are the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonDialogRateUsFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as layoutRate, so that field refers to the root view itself.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.obsavel.lib_roboto.RobotoRegularEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.afollestad.materialdialogs.internal.button.DialogActionButton) bindings[4]
            , (com.afollestad.materialdialogs.internal.button.DialogActionButton) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.layoutRate.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is all a rebind does; without it,
        // hasPendingBindings would keep returning true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
