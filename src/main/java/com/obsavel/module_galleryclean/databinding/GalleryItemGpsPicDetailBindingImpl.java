/*
 * Concrete binding for the GPS photo item layout. It holds no variables or observed fields, so
 * binding reduces to one dirty bit. The static table records the five child views with ids and
 * their slots.
 */
package com.obsavel.module_galleryclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class GalleryItemGpsPicDetailBindingImpl extends GalleryItemGpsPicDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids take slots 1 to 5; for example, tv_gps_lat maps to 4 and
        // tv_gps_lng to 5.
        sViewsWithIds.put(R.id.iv_thumb, 1);
        sViewsWithIds.put(R.id.img_file_detail_state, 2);
        sViewsWithIds.put(R.id.ll_gps, 3);
        sViewsWithIds.put(R.id.tv_gps_lat, 4);
        sViewsWithIds.put(R.id.tv_gps_lng, 5);
    }

    public GalleryItemGpsPicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, android.widget.FrameLayout rootLayout) {
        // The zero is the observed field count; no observable is watched.
        super(bindingComponent, root, 0, rootLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is flagged under the lock, then requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; true is returned regardless of id.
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
            // The pass writes no views; it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
