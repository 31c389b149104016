/*
 * Keeps the agreement text in step with the guide view model through a three-bit dirty mask.
 * Setting the view model, a change of its LiveData and invalidateAll each set one bit and request
 * a rebind. executeBindings consumes the mask on the next frame.
 */
package com.obsavel.inshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsavel.framework.core.BR;
import com.clean.master.duplicatephoto.security.boost.R;

public class ActivityGuideStartBindingImpl extends ActivityGuideStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array that mapBindings fills. Slot 0 is the
        // root, so four slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreementTextView, 1);
        sViewsWithIds.put(R.id.buttonPrimary, 2);
        sViewsWithIds.put(R.id.buttonSecondary, 3);
    }

    public ActivityGuideStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGuideStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field: the agreementTextLive LiveData, tracked as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // The layout tag was cleared on the line above, and setRootTag now stores the binding
        // itself on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside the 0x7 mask that executeBindings
                // tests, so the text is rebound.
                mDirtyFlags = 0x4L;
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
        // Any id other than viewModel returns false and leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.obsavel.inshow.ui.guide.GuideStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obsavel.inshow.ui.guide.GuideStartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the LiveData registered in executeBindings. A change to it sets 0x1, and
            // returning true makes the framework schedule a rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding sets new bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obsavel.inshow.ui.guide.GuideStartViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAgreementTextLive = null;
        java.lang.CharSequence viewModelAgreementTextLiveGetValue = null;
        // The agreement line follows the view model's agreementTextLive.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelAgreementTextLive = viewModel.agreementTextLive;
            }
            // Registering again on every pass moves the observer onto the current view model's
            // LiveData, or drops it when there is none. Updates reach the view only while the
            // binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelAgreementTextLive);
            if (viewModelAgreementTextLive != null) {
                viewModelAgreementTextLiveGetValue = viewModelAgreementTextLive.getValue();
            }
            this.agreementTextView.setText(viewModelAgreementTextLiveGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
