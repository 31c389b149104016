/*
 * Concrete binding for the blurry clean screen, with no variables; its one bound child is the
 * included empty layout. The static tables give slot indices: 0 is the root, 1 the empty layout
 * include, and 2 to 10 the listed ids. The dirty flag starts with every bit set. invalidateAll
 * sets it to 1 and cascades to the empty layout, hasPendingBindings checks both, and
 * executeBindings clears the flag before rebinding the child.
 */
package com.obsavel.module_galleryclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class GalleryBurryCleanActivityBindingImpl extends GalleryBurryCleanActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, 0 through 10, matching the highest index put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"gallery_empty_layout"},
            new int[] {1},
            new int[] {R.layout.gallery_empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_select_all, 3);
        sViewsWithIds.put(R.id.rl_select_all, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
        sViewsWithIds.put(R.id.group_content, 8);
        sViewsWithIds.put(R.id.fl_loading, 9);
        sViewsWithIds.put(R.id.animationView, 10);
    }

    public GalleryBurryCleanActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, com.airbnb.lottie.LottieAnimationView animationView, com.obsavel.lib_roboto.RobotoBoldButton btnDelete, com.obsavel.module_galleryclean.databinding.GalleryEmptyLayoutBinding emptyLayout, android.widget.FrameLayout flLoading, androidx.constraintlayout.widget.Group groupContent, android.widget.LinearLayout llBottom, android.widget.RelativeLayout rlSelectAll, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar, com.obsavel.lib_roboto.RobotoMediumTextView tvSelectAll) {
        // The 0 is the count of observed local fields.
        super(bindingComponent, root, 0, animationView, btnDelete, emptyLayout, flLoading, groupContent, llBottom, rlSelectAll, recyclerView, toolbar, tvSelectAll);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the empty layout here means one requestRebind covers both.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending for this binding.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The empty layout is rebound after this binding's flag is reset.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
