/*
 * Typed access to the new user speed-up layout. It holds the skip and boost views as plain View
 * fields, plus a bindable BaseViewModel slot. inflate creates the tree with a binding from the
 * default component, and bind wraps an existing tree. The subclass supplies both views and
 * implements the setter.
 */
package com.obsavel.inshow.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Handle for R.layout.home_activity_new_user_speedup. New user's speed-up offer (NewUserSpeedUpActivity).
 */
public abstract class HomeActivityNewUserSpeedupBinding extends ViewDataBinding {

    /**
     * Typed as View, so callers get only View methods, such as setting a click listener, without a
     * cast.
     */
    @NonNull
    public final android.view.View btnSkip;

    @NonNull
    public final android.view.View btnBoost;

    /**
     * Declared as the base view model type, so an instance of any of its subclasses can be stored;
     * it stays null until a setter runs.
     */
    @Bindable
    protected com.obsavel.framework.core.base.BaseViewModel mViewModel;

    protected HomeActivityNewUserSpeedupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View btnSkip, android.view.View btnBoost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSkip = btnSkip;
        this.btnBoost = btnBoost;
    }

    public abstract void setViewModel(@Nullable com.obsavel.framework.core.base.BaseViewModel viewModel);

    @Nullable
    public com.obsavel.framework.core.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeActivityNewUserSpeedupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns a detached tree when attachToRoot is false, with the parent used only for layout
        // parameters.
        return ViewDataBinding.<HomeActivityNewUserSpeedupBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_new_user_speedup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeActivityNewUserSpeedupBinding bind(@NonNull View view) {
        return (HomeActivityNewUserSpeedupBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_new_user_speedup);
    }
}
