/*
 * Abstract handle for the power-saving app row layout. It exposes no views, so callers that need
 * the row's children look them up by id on getRoot. The static factories pass the layout id and
 * the default component to ViewDataBinding, and the subclass found for that layout is returned.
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
 * Handle for R.layout.home_item_save_power, the power-saving app row. Its adapter reads the views by id, so none is exposed.
 */
public abstract class HomeItemSavePowerBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, since this class keeps no state of its own.
     */
    protected HomeItemSavePowerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeItemSavePowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The RecyclerView's adapter usually passes attachToRoot false and lets the list attach
        // the row.
        return ViewDataBinding.<HomeItemSavePowerBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_item_save_power, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemSavePowerBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this row layout.
        return (HomeItemSavePowerBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_item_save_power);
    }
}
