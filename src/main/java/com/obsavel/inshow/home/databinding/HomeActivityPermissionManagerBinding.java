/*
 * Typed handle for the permission manager screen's layout: it exposes its tab strip and ViewPager2
 * and holds one view model slot. Both factories go through ViewDataBinding with the default
 * component, so the concrete subclass that comes back is picked from the layout id. That subclass
 * writes mViewModel through setViewModel, and getViewModel reads it back.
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
 * Handle for R.layout.home_activity_permission_manager. Sensitive-permission manager (PermissionManagerActivity).
 */
public abstract class HomeActivityPermissionManagerBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Null until a subclass's setViewModel stores a value, and getViewModel returns it unchanged.
     */
    @Bindable
    protected com.obsavel.inshow.home.ui.permission.PermissionManagerViewModel mViewModel;

    /**
     * The views come in already resolved from the inflated tree and are stored as given, so both
     * fields are final and never reassigned.
     */
    protected HomeActivityPermissionManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable com.obsavel.inshow.home.ui.permission.PermissionManagerViewModel viewModel);

    @Nullable
    public com.obsavel.inshow.home.ui.permission.PermissionManagerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return ViewDataBinding.<HomeActivityPermissionManagerBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_manager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeActivityPermissionManagerBinding bind(@NonNull View view) {
        // The view must be the root of this layout; the cast relies on the binding returned for
        // that layout id being of this type.
        return (HomeActivityPermissionManagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_manager);
    }
}
