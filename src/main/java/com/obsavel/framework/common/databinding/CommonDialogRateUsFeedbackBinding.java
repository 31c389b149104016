/*
 * Abstract data binding type for the common_dialog_rate_us_feedback layout. It exposes the
 * feedback list, the other checkbox and its text input, the layout container and the two dialog
 * action buttons as public final fields. The overloads funnel into two paths, inflate ending in
 * ViewDataBinding.inflateInternal and bind ending in ViewDataBinding's static bind. Each path is
 * given this layout's ID and either a caller-supplied component or DataBindingUtil's default one.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.obsavel.framework.common.R;
import com.obsavel.lib_roboto.RobotoRegularEditText;

/**
 * Callers hold this type; the object behind it is created by the data binding library for this
 * layout, such as CommonDialogRateUsFeedbackBindingImpl.
 */
public abstract class CommonDialogRateUsFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView feedbackList;

    @NonNull
    public final RobotoRegularEditText inputOther;

    @NonNull
    public final LinearLayout layoutRate;

    @NonNull
    public final DialogActionButton mdButtonNegative;

    @NonNull
    public final DialogActionButton mdButtonPositive;

    @NonNull
    public final CheckBox radioOther;

    /**
     * The view parameters are in alphabetical order of field name, not layout order.
     * CommonDialogRateUsFeedbackBindingImpl fills them from matching array slots, so any change to
     * their order must be made there too.
     */
    public CommonDialogRateUsFeedbackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView feedbackList, RobotoRegularEditText inputOther,
            LinearLayout layoutRate, DialogActionButton mdButtonNegative,
            DialogActionButton mdButtonPositive, CheckBox radioOther) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackList = feedbackList;
        this.inputOther = inputOther;
        this.layoutRate = layoutRate;
        this.mdButtonNegative = mdButtonNegative;
        this.mdButtonPositive = mdButtonPositive;
        this.radioOther = radioOther;
    }

    @NonNull
    public static CommonDialogRateUsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogRateUsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogRateUsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged; when it is true, the inflated layout is added
        // to root.
        return ViewDataBinding.<CommonDialogRateUsFeedbackBinding>inflateInternal(inflater, R.layout.common_dialog_rate_us_feedback, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommonDialogRateUsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above, but with no parent and no attaching.
        return ViewDataBinding.<CommonDialogRateUsFeedbackBinding>inflateInternal(inflater, R.layout.common_dialog_rate_us_feedback, null, false, component);
    }

    public static CommonDialogRateUsFeedbackBinding bind(@NonNull View view) {
        // Binds a view inflated elsewhere; the layout ID passed further down tells the library
        // which binding class to create for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogRateUsFeedbackBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general ViewDataBinding returned for this layout ID to this type.
        return (CommonDialogRateUsFeedbackBinding)bind(component, view, R.layout.common_dialog_rate_us_feedback);
    }
}
