/*
 * Finds the album screen's views by their fixed slots, binds the included toolbar and bottom bar,
 * and runs the toolbar's bindings whenever this one runs. It has no variables, so a rebind only
 * refreshes the toolbar. The dirty flag is set in invalidateAll and cleared in executeBindings,
 * and hasPendingBindings also checks the toolbar.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class AlbumActivityBindingImpl extends AlbumActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 is the root, which includes the toolbar layout as slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"common_layout_toolbar"}, new int[] {1}, new int[] {R.layout.common_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The other views are found by id into slots 2 to 10, the indexes the constructor below
        // reads.
        sViewsWithIds.put(R.id.tipsLayout, 2);
        sViewsWithIds.put(R.id.ivTipsClose, 3);
        sViewsWithIds.put(R.id.tvTabPicture, 4);
        sViewsWithIds.put(R.id.tvTabVideo, 5);
        sViewsWithIds.put(R.id.flAlbumContainer, 6);
        sViewsWithIds.put(R.id.normalModeLayout, 7);
        sViewsWithIds.put(R.id.btnAdd, 8);
        sViewsWithIds.put(R.id.btnSelect, 9);
        sViewsWithIds.put(R.id.bottomFunctionLayout, 10);
    }

    public AlbumActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the eleven slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AlbumActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom bar is bound from its view in slot 10 and is left null if that view is
        // missing.
        super(bindingComponent, root, 0
            , (bindings[10] != null) ? AlbumBottomFunctionLayoutBinding.bind((View) bindings[10]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Marks the toolbar as part of this binding so it follows this binding's lifecycle.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit; invalidateAll also invalidates the toolbar and schedules a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only binding work is the toolbar's.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
