/*
 * Supplies rebinding bookkeeping for the similar-preview screen, with twelve id-mapped views in
 * slots 1 to 12. As in the other screens, the dirty flag starts all ones, invalidateAll resets it
 * to one bit and schedules a rebind, and executeBindings clears it. No variable or field drives
 * any view.
 */
package com.obsavel.module_galleryclean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

public class GallerySimilarPreviewActivityBindingImpl extends GallerySimilarPreviewActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids: toolbar is 1 and recyclerView is 12, giving 13
        // slots with the root at 0.
        sViewsWithIds = new SparseIntArray();
        // The toolbar here is a plain view id, not an include, so it has no nested binding to
        // forward to.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_preview, 2);
        sViewsWithIds.put(R.id.photoView, 3);
        sViewsWithIds.put(R.id.ll_delete, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.cl_video, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.iv_play, 8);
        sViewsWithIds.put(R.id.first_video_tag, 9);
        sViewsWithIds.put(R.id.first_item_tag, 10);
        sViewsWithIds.put(R.id.cv_thumbs, 11);
        // recyclerView takes the last slot, 12.
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    public GallerySimilarPreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, androidx.cardview.widget.CardView firstItemTag, hl.productor.aveditor.avplayer.GLSurfaceVideoView ivCover, android.widget.ImageView ivPlay, androidx.constraintlayout.widget.ConstraintLayout clVideo, com.github.chrisbanes.photoview.PhotoView photoView, android.widget.LinearLayout llDelete, android.widget.LinearLayout firstVideoTag, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout flPreview) {
        // The views come from the caller rather than from a bindings array, and the field count
        // passed up is 0.
        super(bindingComponent, root, 0, firstItemTag, ivCover, ivPlay, clVideo, photoView, llDelete, firstVideoTag, recyclerView, flPreview);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty, because nothing finer is tracked.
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
        // Returns true even for ids this screen has no use for.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so model changes never feed back into this screen.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the rebind does. The preview views are updated by other code
        // directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
