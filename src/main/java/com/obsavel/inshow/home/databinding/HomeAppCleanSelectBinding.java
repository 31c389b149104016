/*
 * Typed handle for the app clean chooser layout, exposing four item/button view pairs, one pair
 * per supported app. The fields are plain Views, so callers mostly attach click listeners or
 * toggle visibility on them. The view model slot is the shared BaseViewModel type, not a
 * screen-specific one. inflate and bind defer to ViewDataBinding with the default component, which
 * returns the subclass registered for this layout.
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
 * Handle for R.layout.home_app_clean_select. Social-app clean chooser (AppCleanSelectActivity).
 */
public abstract class HomeAppCleanSelectBinding extends ViewDataBinding {

    /**
     * Each item field is followed by its button field, and the constructor takes the same
     * alternating order.
     */
    @NonNull
    public final android.view.View itemInstagram;

    @NonNull
    public final android.view.View btnInstagram;

    @NonNull
    public final android.view.View itemFacebook;

    @NonNull
    public final android.view.View btnFacebook;

    @NonNull
    public final android.view.View itemWhatsApp;

    @NonNull
    public final android.view.View btnWhatsApp;

    @NonNull
    public final android.view.View itemTikTok;

    @NonNull
    public final android.view.View btnTikTok;

    /**
     * Null until the subclass's setViewModel stores a model; only getViewModel reads it here.
     */
    @Bindable
    protected com.obsavel.framework.core.base.BaseViewModel mViewModel;

    /**
     * All eight views are stored exactly as passed, with no null checks, so the subclass must map
     * every id before calling this.
     */
    protected HomeAppCleanSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View itemInstagram, android.view.View btnInstagram, android.view.View itemFacebook, android.view.View btnFacebook, android.view.View itemWhatsApp, android.view.View btnWhatsApp, android.view.View itemTikTok, android.view.View btnTikTok) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInstagram = itemInstagram;
        this.btnInstagram = btnInstagram;
        this.itemFacebook = itemFacebook;
        this.btnFacebook = btnFacebook;
        this.itemWhatsApp = itemWhatsApp;
        this.btnWhatsApp = btnWhatsApp;
        this.itemTikTok = itemTikTok;
        this.btnTikTok = btnTikTok;
    }

    public abstract void setViewModel(@Nullable com.obsavel.framework.core.base.BaseViewModel viewModel);

    @Nullable
    public com.obsavel.framework.core.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeAppCleanSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal both inflates the layout and creates its binding, so the fields are
        // ready when this returns.
        return ViewDataBinding.<HomeAppCleanSelectBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_app_clean_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeAppCleanSelectBinding bind(@NonNull View view) {
        // The view passed in must be this layout's root view.
        return (HomeAppCleanSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_app_clean_select);
    }
}
