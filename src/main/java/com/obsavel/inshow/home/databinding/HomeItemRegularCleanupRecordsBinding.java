/*
 * Typed handle for one row in the regular cleanup records list, holding the freed size and the
 * time text views. There is no view model or variable slot, so the row's adapter sets both texts
 * directly. inflate and bind go through ViewDataBinding with the default component, which returns
 * the subclass mapped to this layout.
 */
package com.obsavel.inshow.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Handle for R.layout.home_item_regular_cleanup_records. One past smart cleanup: its time and the size it freed.
 */
public abstract class HomeItemRegularCleanupRecordsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvCleanupSize;

    @NonNull
    public final android.widget.TextView tvCleanupTime;

    /**
     * Both views are kept as passed; the subclass resolves them from the inflated row before
     * calling this.
     */
    protected HomeItemRegularCleanupRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCleanupSize, android.widget.TextView tvCleanupTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCleanupSize = tvCleanupSize;
        this.tvCleanupTime = tvCleanupTime;
    }

    @NonNull
    public static HomeItemRegularCleanupRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false suits list rows, which the RecyclerView attaches itself.
        return ViewDataBinding.<HomeItemRegularCleanupRecordsBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_item_regular_cleanup_records, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemRegularCleanupRecordsBinding bind(@NonNull View view) {
        // The cast assumes the view is a root of this row layout.
        return (HomeItemRegularCleanupRecordsBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_item_regular_cleanup_records);
    }
}
