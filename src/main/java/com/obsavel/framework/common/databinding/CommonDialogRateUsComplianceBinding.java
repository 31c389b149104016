/*
 * Declares the typed views of the common_dialog_rate_us_compliance layout as an abstract data
 * binding class; the instance callers receive is created by the data binding library for this
 * layout ID. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the ones that take it. Those end either in ViewDataBinding's
 * inflateInternal or in its static bind, each given this layout's ID.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavel.framework.common.R;

public abstract class CommonDialogRateUsComplianceBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionRefuse;

    @NonNull
    public final FrameLayout actionSure;

    @NonNull
    public final AppCompatImageView ivRateUs;

    @NonNull
    public final LinearLayout layoutRate;

    /**
     * _localFieldCount is the number of observable fields the superclass watches;
     * CommonDialogRateUsComplianceBindingImpl passes 0.
     */
    public CommonDialogRateUsComplianceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView actionRefuse, FrameLayout actionSure,
            AppCompatImageView ivRateUs, LinearLayout layoutRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionRefuse = actionRefuse;
        this.actionSure = actionSure;
        this.ivRateUs = ivRateUs;
        this.layoutRate = layoutRate;
    }

    @NonNull
    public static CommonDialogRateUsComplianceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogRateUsComplianceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogRateUsComplianceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this overload or the next one, so whichever entry point is
        // used, the same layout ID is inflated.
        return ViewDataBinding.<CommonDialogRateUsComplianceBinding>inflateInternal(inflater, R.layout.common_dialog_rate_us_compliance, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommonDialogRateUsComplianceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated root comes back detached.
        return ViewDataBinding.<CommonDialogRateUsComplianceBinding>inflateInternal(inflater, R.layout.common_dialog_rate_us_compliance, null, false, component);
    }

    public static CommonDialogRateUsComplianceBinding bind(@NonNull View view) {
        // For a view that is already inflated, such as one found inside a dialog, rather than
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogRateUsComplianceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Uses the protected static bind of ViewDataBinding with this layout's ID; the cast
        // narrows its general ViewDataBinding result to this type.
        return (CommonDialogRateUsComplianceBinding)bind(component, view, R.layout.common_dialog_rate_us_compliance);
    }
}
