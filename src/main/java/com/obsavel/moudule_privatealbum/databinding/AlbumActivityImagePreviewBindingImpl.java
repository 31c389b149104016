/*
 * Concrete binding for the image preview layout with no bound variables and no watched fields, so
 * its only state is mDirtyFlags. invalidateAll marks work and asks for a rebind,
 * hasPendingBindings reports whether work is marked, and executeBindings clears the mark without
 * touching any view. All three read or write the flags while holding the instance lock, so a check
 * on one thread sees a clear or set made on another.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.clean.master.duplicatephoto.security.boost.R;
import com.github.chrisbanes.photoview.PhotoView;

public class AlbumActivityImagePreviewBindingImpl extends AlbumActivityImagePreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five view ids take slots 1 to 5 and slot 0 is the root; svContent has a slot but no
        // field, so it is not reachable through the binding's fields.
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.svContent, 2);
        sViewsWithIds.put(R.id.photoView, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.adContainer, 5);
    }

    public AlbumActivityImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, CardView adContainer, AlbumPreviewBottomLayoutBinding bottomLayout, PhotoView photoView, Toolbar toolbar) {
        // Passes 0 observed fields, which is why onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0, adContainer, bottomLayout, photoView, toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding dirty; 1 is enough for hasPendingBindings
                // to return true until the next executeBindings.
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
        // The value is not stored anywhere; true comes back for any variable id.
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
     * Starts with every bit set, so a freshly built binding reports pending work until its first
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
