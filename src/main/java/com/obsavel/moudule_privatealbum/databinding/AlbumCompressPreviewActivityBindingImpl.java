/*
 * Concrete binding for the preview screen; it binds no variables and watches no fields, keeping
 * only mDirtyFlags under the instance lock. invalidateAll flags work and requests a rebind,
 * hasPendingBindings reports whether flags are set, and executeBindings clears them without
 * updating any view.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.lib_roboto.RobotoRegularTextView;
import com.obsavel.moudule_privatealbum.widget.PreviewViewPager;

public class AlbumCompressPreviewActivityBindingImpl extends AlbumCompressPreviewActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // appBar and toolbar take slots 1 and 2 ahead of tvTitle and viewPager, but only the last
        // two are exposed as fields.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public AlbumCompressPreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, PreviewViewPager viewPager, RobotoRegularTextView tvTitle) {
        // Passes 0 observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, viewPager, tvTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is enough to mark the binding dirty until executeBindings runs.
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
        // The value is ignored; true is returned for any id.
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
    }

    /**
     * Every bit set at start, so the binding reports pending work until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
