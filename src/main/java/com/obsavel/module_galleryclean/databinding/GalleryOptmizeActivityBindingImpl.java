/*
 * Manages rebinding for the optimize screen and its nested toolbar binding. Slot 1 holds the
 * toolbar include, and slots 2 to 5 hold the cards and count texts. Each call that touches this
 * binding's own flag also reaches the toolbar: invalidateAll marks both, hasPendingBindings checks
 * both, and executeBindings clears this flag and then runs the toolbar's bindings.
 */
package com.obsavel.module_galleryclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class GalleryOptmizeActivityBindingImpl extends GalleryOptmizeActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has 6 slots: 0 for the root, 1 for the toolbar include, and 2 to 5 for the
        // four id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the view in slot 0 includes common_layout_toolbar, whose binding goes into
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"common_layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_layout_toolbar});
        // The ids here start at 2 because slot 1 is taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_all_photos, 2);
        sViewsWithIds.put(R.id.tv_all_count, 3);
        sViewsWithIds.put(R.id.cv_screenshots, 4);
        sViewsWithIds.put(R.id.tv_screenshot_count, 5);
    }

    public GalleryOptmizeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, com.obsavel.lib_roboto.RobotoRegularTextView tvAllCount, androidx.cardview.widget.CardView cvAllPhotos, androidx.cardview.widget.CardView cvScreenshots, com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding includeToolbar, com.obsavel.lib_roboto.RobotoRegularTextView tvScreenshotCount) {
        super(bindingComponent, root, 0, tvAllCount, cvAllPhotos, cvScreenshots, includeToolbar, tvScreenshotCount);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also invalidating the child means the toolbar is redrawn along with this screen. Without
        // it, its own flag could stay clear.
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
        // Reports pending when the toolbar alone is dirty, even if this binding's flag is zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, so the toolbar binding receives nothing
        // through this method.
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
        // Runs after the flag reset, so the toolbar's pending bindings execute within the same
        // pass as the parent.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
