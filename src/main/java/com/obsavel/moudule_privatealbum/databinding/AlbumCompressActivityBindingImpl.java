/*
 * Concrete binding for the compression layout; it binds no variables and watches no fields,
 * keeping only mDirtyFlags under the instance lock. invalidateAll flags work and requests a
 * rebind, hasPendingBindings reports whether flags are set, and executeBindings clears them and
 * then runs the included toolbar's bindings so the child refreshes in the same pass.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoMediumTextView;

public class AlbumCompressActivityBindingImpl extends AlbumCompressActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 for the root, 1 for the included toolbar and 2 to 13 for the twelve
        // ids below, giving 1 + 1 + 12 = 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits in the root (slot 0) and its binding occupies slot 1, which is why the
        // id map starts at 2.
        sIncludes.setIncludes(0, new String[] {"common_layout_transparent_toolbar"}, new int[] {1}, new int[] {R.layout.common_layout_transparent_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llOptionFirst, 3);
        sViewsWithIds.put(R.id.ivFirst, 4);
        sViewsWithIds.put(R.id.llOptionSecond, 5);
        sViewsWithIds.put(R.id.ivSecond, 6);
        sViewsWithIds.put(R.id.llOptionThird, 7);
        sViewsWithIds.put(R.id.tvProgress, 8);
        sViewsWithIds.put(R.id.seekBar, 9);
        sViewsWithIds.put(R.id.btnCompress, 10);
        sViewsWithIds.put(R.id.llLoading, 11);
        sViewsWithIds.put(R.id.lottieView, 12);
        // tvLoading has a slot but no field, so it is not reachable through the binding's fields
        // and has to be looked up from the views.
        sViewsWithIds.put(R.id.tvLoading, 13);
    }

    public AlbumCompressActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LottieAnimationView lottieView, RobotoBoldButton btnCompress, ImageView ivFirst, ImageView ivSecond, CommonLayoutTransparentToolbarBinding toolbarBinding, LinearLayout llLoading, LinearLayout llOptionFirst, LinearLayout llOptionSecond, LinearLayout llOptionThird, SeekBar seekBar, RobotoMediumTextView tvTitle, RobotoMediumTextView tvProgress) {
        // Zero observed fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0, lottieView, btnCompress, ivFirst, ivSecond, toolbarBinding, llLoading, llOptionFirst, llOptionSecond, llOptionThird, seekBar, tvTitle, tvProgress);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks work pending; requestRebind then schedules executeBindings.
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
        // The value is not kept; true is returned for any id.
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
            // Clearing happens inside the lock while the child call runs outside it, so the lock
            // is not held across the toolbar's own binding work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Every bit set at start, so the binding reports pending work until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
