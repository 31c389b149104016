/*
 * Typed handle for the shared booster, cooler and power-saving screen layout. It exposes the
 * header, usage and temperature texts, a Lottie animation view, a progress button, the app list,
 * the toolbar and a clean button, plus a BaseViewModel slot. A subclass returned by
 * ViewDataBinding for this layout fills every field through the protected constructor and writes
 * the view model in setViewModel. Callers create it through inflate or bind, and the screen
 * switches between its modes by showing, hiding or retexting these views.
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
 * Handle for R.layout.home_memory_clean_activity. Booster, cooler and power-saving screen (MemoryCleanActivity).
 */
public abstract class HomeMemoryCleanActivityBinding extends ViewDataBinding {

    /**
     * Typed as TextView, not Button, so only TextView methods are available on it.
     */
    @NonNull
    public final android.widget.TextView btnClean;

    /**
     * A plain View with no text or content accessors, so callers can only resize it or toggle its
     * visibility.
     */
    @NonNull
    public final android.view.View headerSpace;

    @NonNull
    public final android.widget.LinearLayout layoutHeader;

    @NonNull
    public final android.widget.LinearLayout layoutUsage;

    /**
     * The type comes from the Lottie library, so animation playback calls go to this field.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimation;

    /**
     * A widget from the app's common framework package; its API lives outside this class.
     */
    @NonNull
    public final com.obsavel.framework.common.widget.ProgressButton progressButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvAppCount;

    @NonNull
    public final android.widget.TextView tvAppSizeTip;

    @NonNull
    public final android.widget.TextView tvPercent;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvTemperature;

    @NonNull
    public final android.widget.TextView tvTemperatureLabel;

    /**
     * Null until the subclass's setViewModel runs.
     */
    @Bindable
    protected com.obsavel.framework.core.base.BaseViewModel mViewModel;

    /**
     * The fourteen views must arrive in this parameter order, and each is stored without a null
     * check.
     */
    protected HomeMemoryCleanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnClean, android.view.View headerSpace, android.widget.LinearLayout layoutHeader, android.widget.LinearLayout layoutUsage, com.airbnb.lottie.LottieAnimationView lottieAnimation, com.obsavel.framework.common.widget.ProgressButton progressButton, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvAppCount, android.widget.TextView tvAppSizeTip, android.widget.TextView tvPercent, android.widget.TextView tvStatus, android.widget.TextView tvTemperature, android.widget.TextView tvTemperatureLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClean = btnClean;
        this.headerSpace = headerSpace;
        this.layoutHeader = layoutHeader;
        this.layoutUsage = layoutUsage;
        this.lottieAnimation = lottieAnimation;
        this.progressButton = progressButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvAppCount = tvAppCount;
        this.tvAppSizeTip = tvAppSizeTip;
        this.tvPercent = tvPercent;
        this.tvStatus = tvStatus;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureLabel = tvTemperatureLabel;
    }

    public abstract void setViewModel(@Nullable com.obsavel.framework.core.base.BaseViewModel viewModel);

    @Nullable
    public com.obsavel.framework.core.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeMemoryCleanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id decides which concrete binding inflateInternal creates.
        return ViewDataBinding.<HomeMemoryCleanActivityBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_clean_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeMemoryCleanActivityBinding bind(@NonNull View view) {
        // The view must be this layout's root, or the cast fails.
        return (HomeMemoryCleanActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_clean_activity);
    }
}
