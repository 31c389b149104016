/*
 * Concrete binding for the rate-us compliance layout: it maps the layout's views into an array,
 * passes four of them to the parent's public fields, keeps the root FrameLayout and a bold title
 * view for itself, and fills that title once. Rebinding runs on mDirtyFlags. invalidateAll sets
 * bit 0x1 and requests a rebind, and hasPendingBindings reports any nonzero flag. executeBindings
 * takes and clears the flags under the lock; when bit 0x1 was set, it formats rate_quest_title
 * with my_app_name as its argument and sets the result on the title.
 */
package com.obsavel.framework.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsavel.framework.common.R;

public class CommonDialogRateUsComplianceBindingImpl extends CommonDialogRateUsComplianceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource ID to its slot in the bindings array; slots 0 and 1, the root
        // and the title view, are not listed here and are read from the array by the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutRate, 2);
        sViewsWithIds.put(R.id.actionSure, 3);
        sViewsWithIds.put(R.id.actionRefuse, 4);
        sViewsWithIds.put(R.id.ivRateUs, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.obsavel.lib_roboto.RobotoBoldTextView mboundView1;

    public CommonDialogRateUsComplianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one slot for each index 0 to 5 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonDialogRateUsComplianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tags of the two privately kept views are cleared once they have been picked out of
        // the array.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obsavel.lib_roboto.RobotoBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root so the library can find it from the view
        // later; invalidateAll then schedules the first pass that fills in the title.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 outright rather than OR-ing it in, since it is the only flag this
                // layout uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means that an invalidateAll arriving while the
            // text is being set leaves 0x1 set again, so the request is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.Resources resconstantsForRateUs = null;
        java.lang.String stringFormatresconstantRateQuestTitletoStringstextViewResourcesGetStringRstringmy_app_name = null;

        // On the first pass dirtyFlags is 0x1 from invalidateAll, so the title string is built
        // here.
        if ((dirtyFlags & 0x1L) != 0) {


                // title text with the app name filled in
                resconstantsForRateUs = mboundView1.getResources();
                // Both strings come from the title view's own resources, and getString with an
                // argument substitutes the app name into the title's format placeholders.
                stringFormatresconstantRateQuestTitletoStringstextViewResourcesGetStringRstringmy_app_name = resconstantsForRateUs.getString(R.string.rate_quest_title, mboundView1.getResources().getString(R.string.my_app_name));
        }
        // Tests the same bit as the block above, so the text is set only when it was just
        // computed; otherwise the view keeps its current text.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatresconstantRateQuestTitletoStringstextViewResourcesGetStringRstringmy_app_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
