/*
 * Concrete binding for the video clean screen, with no variables and one bound child, the included
 * toolbar. The static tables assign slot indices: 0 is the root, 1 the toolbar include, and 2 to 9
 * the listed ids. mDirtyFlags starts with every bit set. invalidateAll sets it to 1 and
 * invalidates the toolbar, hasPendingBindings is true if either has pending work, and
 * executeBindings clears the flag and then rebinds the toolbar.
 */
package com.obsavel.module_galleryclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class GalleryActivityVideoCleanBindingImpl extends GalleryActivityVideoCleanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 10 covers slots 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"common_layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_scan, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
        sViewsWithIds.put(R.id.btn_scan, 4);
        sViewsWithIds.put(R.id.rl_video_list, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.group_content, 9);
    }

    public GalleryActivityVideoCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatImageView ivScan, com.obsavel.framework.common.widget.ProgressButton btnScan, com.obsavel.lib_roboto.RobotoBoldButton btnDelete, androidx.constraintlayout.widget.Group groupContent, android.widget.FrameLayout flScan, com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding includeToolbar, android.widget.RelativeLayout rlVideoList, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Local field count 0: no observable fields are tracked.
        super(bindingComponent, root, 0, ivScan, btnScan, btnDelete, groupContent, flScan, includeToolbar, rlVideoList, recyclerView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so one rebind refreshes both.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here as well.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar is rebound after this binding's flag has been cleared.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
