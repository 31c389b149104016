/*
 * Binds the picker layout, whose root includes the shared toolbar. The static tables put the empty
 * layout, the list and the button into known slots for the base class, and the constructor passes
 * them up. Each binding pass clears the dirty flags and then runs the toolbar binding's pass. No
 * variables or observed fields exist, so these flags are the only state.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.lib_roboto.RobotoBoldButton;

public class AlbumPickerActivityBindingImpl extends AlbumPickerActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the toolbar at 1, the empty layout at 2, the list at 3 and
        // the confirm button at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include is nested in the root view in slot 0, and its binding takes slot 1.
        sIncludes.setIncludes(0, new String[] {"common_layout_toolbar"}, new int[] {1}, new int[] {R.layout.common_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        // The button takes the last slot, 4, which the array size of 5 leaves for it.
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }

    public AlbumPickerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, RobotoBoldButton btnConfirm, CommonLayoutToolbarBinding toolbarBinding, RelativeLayout emptyLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0, btnConfirm, toolbarBinding, emptyLayout, recyclerView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind after marking one bit dirty, and the next executeBindings resets the
        // flags to 0.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending changes as part of this pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Starts at -1L, so the binding reports pending work until its first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
