/*
 * Binds the password change layout, whose root includes the shared toolbar. The static tables
 * place the toolbar include and the four id-tagged views in the bound-views array, and the
 * constructor passes the resolved views to the typed parent. A binding pass only clears this
 * binding's dirty flags and then runs the toolbar binding's pass. There are no variables and no
 * observed fields, so the dirty-flag word is the only state kept.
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
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoRegularEditText;

public class AlbumPasswordChangeActivityBindingImpl extends AlbumPasswordChangeActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the toolbar at 1, then old password 2, new password 3, confirm
        // password 4 and the button 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include sits inside the root view in slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"common_layout_toolbar"}, new int[] {1}, new int[] {R.layout.common_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etOldPassword, 2);
        sViewsWithIds.put(R.id.etNewPassword, 3);
        sViewsWithIds.put(R.id.etConfirmPassword, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
    }

    public AlbumPasswordChangeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, RobotoBoldButton btnConfirm, RobotoRegularEditText etConfirmPassword, RobotoRegularEditText etNewPassword, RobotoRegularEditText etOldPassword, CommonLayoutToolbarBinding toolbarBinding) {
        // The parent takes the confirm field before the new and old ones, so these arguments must
        // follow that signature rather than the slot order.
        super(bindingComponent, root, 0, btnConfirm, etConfirmPassword, etNewPassword, etOldPassword, toolbarBinding);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Forwards the pass to the toolbar binding, so its pending changes are applied whenever
        // this screen binds.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * An initial -1L keeps hasPendingBindings true until the first pass, and invalidateAll later
     * sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
