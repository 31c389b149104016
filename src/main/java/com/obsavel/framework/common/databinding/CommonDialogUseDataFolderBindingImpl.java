/*
 * Concrete binding for the use-data-folder dialog. It keeps its CardView root and one regular text
 * view privately and passes the button and the tapUseDataFolder view to the parent. The private
 * text view gets a prompt built from the action_open_document_tree string, with the my_app_name
 * string as its format argument. The constructor calls invalidateAll, which sets bit 0x1 and
 * requests a rebind; executeBindings then clears the flags under the lock and sets the text only
 * if that bit was set.
 */
package com.obsavel.framework.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsavel.framework.common.R;

public class CommonDialogUseDataFolderBindingImpl extends CommonDialogUseDataFolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1, the CardView root and the prompt text view, have no entry here; slots 2
        // and 3 are found by these IDs.
        sViewsWithIds.put(R.id.tapUseDataFolder, 2);
        sViewsWithIds.put(R.id.actionContinue, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.obsavel.lib_roboto.RobotoRegularTextView mboundView1;

    public CommonDialogUseDataFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 for the root, 1 for the prompt, 2 for tapUseDataFolder and 3 for
        // actionContinue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonDialogUseDataFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obsavel.lib_roboto.RobotoBoldButton) bindings[3]
            , (com.obsavel.lib_roboto.RobotoMediumTextView) bindings[2]
            );
        // The root must be a CardView and slot 1 a RobotoRegularTextView, or these casts throw
        // ClassCastException.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obsavel.lib_roboto.RobotoRegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll schedules the first
        // pass that sets the prompt.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, so it is assigned rather than OR-ed in.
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
            // Taking and clearing the flags in one locked step means an invalidateAll made during
            // the text update sets 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.Resources resourcesconstantsForRateUs = null;
        java.lang.String resourcesconstantsForRateUsGetStringRstringaction_open_document_treeresourcesGetStringRstringmy_app_name = null;

        // On the first pass dirtyFlags is 0x1, so the prompt is built here.
        if ((dirtyFlags & 0x1L) != 0) {


                // prompt text with the app name filled in
                resourcesconstantsForRateUs = mboundView1.getResources();
                // The app name is read from the same resources and substituted into the format
                // placeholders of action_open_document_tree.
                resourcesconstantsForRateUsGetStringRstringaction_open_document_treeresourcesGetStringRstringmy_app_name = resourcesconstantsForRateUs.getString(R.string.action_open_document_tree, mboundView1.getResources().getString(R.string.my_app_name));
        }
        // Same bit as above, so the text is set only when it was just computed; otherwise the view
        // keeps its current text.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resourcesconstantsForRateUsGetStringRstringaction_open_document_treeresourcesGetStringRstringmy_app_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
