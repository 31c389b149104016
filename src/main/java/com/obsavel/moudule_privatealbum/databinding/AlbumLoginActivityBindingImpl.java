/*
 * Binds the login layout, whose root includes the shared toolbar layout. The static tables place
 * each view in the bound-views array, and the constructor hands those views up to the typed
 * parent. executeBindings clears this binding's dirty flags and then forwards the pass to the
 * toolbar's binding. Nothing is observed and no variable is stored, so the flags are the only
 * state.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.framework.common.views.PasswordInputView;
import com.obsavel.lib_roboto.RobotoBoldButton;

public class AlbumLoginActivityBindingImpl extends AlbumLoginActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the toolbar include at 1, the password input at 2 and the
        // login button at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 0 contains the toolbar include, and that its binding goes
        // into slot 1, inflated from the toolbar layout.
        sIncludes.setIncludes(0, new String[] {"common_layout_toolbar"}, new int[] {1}, new int[] {R.layout.common_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordInputView, 2);
        sViewsWithIds.put(R.id.btnLogin, 3);
    }

    public AlbumLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, RobotoBoldButton btnLogin, CommonLayoutToolbarBinding toolbarBinding, PasswordInputView passwordInputView) {
        // Passes 0 local fields, so there is nothing to observe, and onFieldChange never asks for
        // a rebind.
        super(bindingComponent, root, 0, btnLogin, toolbarBinding, passwordInputView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit is enough to make hasPendingBindings true until the rebind
                // that requestRebind schedules has run.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings in the same pass, after this binding's own
        // flags have been reset.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * An initial -1L has every bit set, so a pass is pending from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
