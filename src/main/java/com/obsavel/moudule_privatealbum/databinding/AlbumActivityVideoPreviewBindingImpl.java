/*
 * Concrete binding for the video preview layout with no variables and no watched fields; its only
 * state is mDirtyFlags, read and written under the instance lock. invalidateAll sets a flag and
 * requests a rebind, hasPendingBindings reports whether any flag is set, and executeBindings
 * clears the flags without updating any view. The view fields come in ready-made through the
 * constructor.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.common.views.MyVideoView;
import com.obsavel.lib_roboto.RobotoBoldTextView;

public class AlbumActivityVideoPreviewBindingImpl extends AlbumActivityVideoPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids take slots 1 to 9 with slot 0 left for the root; every id here has a matching
        // field in the binding.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.flVideo, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvCurrentTime, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.tvTotalTime, 9);
    }

    public AlbumActivityVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, AppCompatImageView ivPlay, LinearLayout contentLayout, FrameLayout flVideo, AlbumPreviewBottomLayoutBinding bottomLayout, AppCompatSeekBar progressBar, Toolbar toolbar, RobotoBoldTextView tvCurrentTime, RobotoBoldTextView tvTotalTime, MyVideoView videoView) {
        // Passes 0 as the observed field count, matching onFieldChange, which returns false for
        // every change.
        super(bindingComponent, root, 0, ivPlay, contentLayout, flVideo, bottomLayout, progressBar, toolbar, tvCurrentTime, tvTotalTime, videoView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as dirty; 1 makes hasPendingBindings return true until
                // executeBindings resets it.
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
        // Nothing is stored; the call returns true whatever id or value it is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps a concurrent hasPendingBindings from reading a
        // half-updated state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit set at start, so a new binding reports pending work before its first
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
