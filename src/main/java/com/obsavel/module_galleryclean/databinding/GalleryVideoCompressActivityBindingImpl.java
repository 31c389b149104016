/*
 * Manages rebinding for the video compress screen and its nested transparent toolbar binding. Slot
 * 1 holds the toolbar include, and slots 2 to 17 hold the id-mapped views. Whenever this binding's
 * flag is set, checked or cleared, the toolbar binding is also invalidated, checked or executed,
 * so both stay in step.
 */
package com.obsavel.module_galleryclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class GalleryVideoCompressActivityBindingImpl extends GalleryVideoCompressActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: root at 0, toolbar include at 1, and sixteen id-mapped views at 2 through 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Records that slot 0 includes common_layout_transparent_toolbar, with its binding placed
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"common_layout_transparent_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_layout_transparent_toolbar});
        // Numbering starts at 2 because slot 1 belongs to the include. Each option takes three
        // consecutive slots: 6 to 8, 9 to 11, and 12 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.cl_video, 4);
        sViewsWithIds.put(R.id.tv_original_size, 5);
        sViewsWithIds.put(R.id.cl_option0, 6);
        sViewsWithIds.put(R.id.tv_option0_title, 7);
        sViewsWithIds.put(R.id.tv_option0_size, 8);
        sViewsWithIds.put(R.id.cl_option1, 9);
        sViewsWithIds.put(R.id.tv_option1_title, 10);
        sViewsWithIds.put(R.id.tv_option1_size, 11);
        sViewsWithIds.put(R.id.cl_option2, 12);
        sViewsWithIds.put(R.id.tv_option2_title, 13);
        sViewsWithIds.put(R.id.tv_option2_size, 14);
        sViewsWithIds.put(R.id.ll_estimate, 15);
        sViewsWithIds.put(R.id.tv_estimate_size, 16);
        sViewsWithIds.put(R.id.fl_compress, 17);
    }

    public GalleryVideoCompressActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, android.widget.FrameLayout flCompress, hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover, android.widget.ImageView ivPlay, com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding includeToolbar, androidx.constraintlayout.widget.ConstraintLayout clOption2, androidx.constraintlayout.widget.ConstraintLayout clOption0, androidx.constraintlayout.widget.ConstraintLayout clOption1, com.obsavel.lib_roboto.RobotoMediumTextView tvOption2Title, com.obsavel.lib_roboto.RobotoRegularTextView tvOption2Size, com.obsavel.lib_roboto.RobotoMediumTextView tvOption0Title, com.obsavel.lib_roboto.RobotoRegularTextView tvOption0Size, com.obsavel.lib_roboto.RobotoMediumTextView tvOption1Title, com.obsavel.lib_roboto.RobotoRegularTextView tvOption1Size, com.obsavel.lib_roboto.RobotoMediumTextView tvEstimateSize) {
        // All views are supplied by the caller. The field count passed up is 0.
        super(bindingComponent, root, 0, flCompress, ivCover, ivPlay, includeToolbar, clOption2, clOption0, clOption1, tvOption2Title, tvOption2Size, tvOption0Title, tvOption0Size, tvOption1Title, tvOption1Size, tvEstimateSize);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child here ensures the toolbar rebinds in the same cycle as this
        // screen.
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
        // A dirty toolbar alone is enough to report pending bindings.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, and nothing is passed on to the toolbar binding.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this binding never marks itself dirty from a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right after this flag is cleared, so a single pass
        // covers both layers.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
