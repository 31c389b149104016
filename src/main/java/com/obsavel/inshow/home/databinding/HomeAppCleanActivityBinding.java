/*
 * Typed handle for the app clean screen's layout: a total-size label, a loading view, the list and
 * the clean button, plus an AppCleanViewModel slot. inflate and bind hand the work to
 * ViewDataBinding with the default component, and the subclass returned for this layout fills the
 * fields. getViewModel reads back whatever that subclass's setViewModel stored.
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
 * Handle for R.layout.home_app_clean_activity. Social-app clean list (AppCleanActivity).
 */
public abstract class HomeAppCleanActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTotalSize;

    /**
     * Typed only as View, so callers can change its visibility but not call loading-specific
     * methods on it.
     */
    @NonNull
    public final android.view.View loading;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.Button btnClean;

    /**
     * Stays null until setViewModel is called on the subclass.
     */
    @Bindable
    protected com.obsavel.inshow.home.ui.appclean.AppCleanViewModel mViewModel;

    /**
     * The parameter order is the order the subclass passes the mapped views in, so a swapped
     * argument would bind the wrong view to a field.
     */
    protected HomeAppCleanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTotalSize, android.view.View loading, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button btnClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTotalSize = tvTotalSize;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.btnClean = btnClean;
    }

    public abstract void setViewModel(@Nullable com.obsavel.inshow.home.ui.appclean.AppCleanViewModel viewModel);

    @Nullable
    public com.obsavel.inshow.home.ui.appclean.AppCleanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeAppCleanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing null for root with attachToRoot true is not guarded here.
        return ViewDataBinding.<HomeAppCleanActivityBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_app_clean_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeAppCleanActivityBinding bind(@NonNull View view) {
        // The view must be this layout's root, because the cast assumes the binding found for the
        // layout id is this type.
        return (HomeAppCleanActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_app_clean_activity);
    }
}
