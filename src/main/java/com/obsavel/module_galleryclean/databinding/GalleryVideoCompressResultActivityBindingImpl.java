/*
 * Implements the compress result binding for a layout that stores no variables and observes no
 * fields. Its only work is tracking whether a rebind is pending and passing rebinds on to the
 * included toolbar. The static tables tell ViewDataBinding which slot of its view array each id
 * and include fills. The dirty flag is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, which the framework runs after requestRebind.
 */
package com.obsavel.module_galleryclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class GalleryVideoCompressResultActivityBindingImpl extends GalleryVideoCompressResultActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the included toolbar at 1 and the five views with ids at 2
        // to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the root in slot 0 contains one include. Its binding goes into slot 1 and
        // is inflated from the transparent toolbar layout.
        sIncludes.setIncludes(0,
            new String[] {"common_layout_transparent_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_layout_transparent_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_video, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.cl_compressing, 5);
        sViewsWithIds.put(R.id.animationView, 6);
    }

    public GalleryVideoCompressResultActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout clCompressing, androidx.constraintlayout.widget.ConstraintLayout clVideo, hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover, android.widget.ImageView ivPlay, com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding includeToolbar) {
        // Passes 0 local fields, which is consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0, clCompressing, clVideo, ivCover, ivPlay, includeToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately; any
                // nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // The toolbar binding keeps its own dirty flags, so it must be invalidated on its own as
        // well.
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
        // Pending work in the included toolbar also counts, so this returns true even when the
        // parent's own flags are clear.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores variableId and stores nothing; every call returns true.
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
            // Flags are cleared under the lock before binding runs. An invalidateAll that arrives
            // during executeBindingsOn sets them again, so that request is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
