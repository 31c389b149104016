/*
 * Concrete binding for the notice layout; it binds no variables and only tracks pending rebinds in
 * mDirtyFlags, guarded by the instance lock. Because the layout includes a toolbar layout,
 * executeBindings first clears this binding's flags and then forwards the pass to the toolbar's
 * own binding, so both refresh together.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoRegularTextView;

public class AlbumActivityPrivateNoticeBindingImpl extends AlbumActivityPrivateNoticeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: 0 is the root, 1 bodyText, 2 the included toolbar and 3 to 6 the
        // remaining ids, giving 1 + 1 + 1 + 4 = 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include lives inside the root (slot 0), and its child binding takes slot 2, which is
        // why the id map below skips from 1 to 3.
        sIncludes.setIncludes(0, new String[] {"common_layout_transparent_toolbar"}, new int[] {2}, new int[] {R.layout.common_layout_transparent_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyText, 1);
        sViewsWithIds.put(R.id.tvNoticeTitle, 3);
        sViewsWithIds.put(R.id.tvNoticeDetail, 4);
        sViewsWithIds.put(R.id.ivNotice, 5);
        sViewsWithIds.put(R.id.tvOpen, 6);
    }

    public AlbumActivityPrivateNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, CommonLayoutTransparentToolbarBinding toolbarBinding, RobotoRegularTextView bodyText, RobotoBoldTextView tvOpen) {
        super(bindingComponent, root, 0, toolbarBinding, bodyText, tvOpen);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 is enough for hasPendingBindings to report true; requestRebind then
                // schedules executeBindings.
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
        // The value is ignored and true is returned for any id.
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
        // Runs the toolbar binding's pending work in the same pass; this call sits outside the
        // lock, so the lock is not held while the child binds.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * All bits set at start, so the binding reports pending work until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
