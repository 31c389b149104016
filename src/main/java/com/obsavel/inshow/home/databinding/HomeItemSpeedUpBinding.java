/*
 * Abstract handle for the booster and cooler app row layout. It declares no view fields, so
 * callers reach the row's children by id on getRoot. inflate and bind route through
 * ViewDataBinding with the default component, which returns the subclass found for this layout id.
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
 * Handle for R.layout.home_item_speed_up, the booster / cooler app row. Its adapter reads the views by id, so none is exposed.
 */
public abstract class HomeItemSpeedUpBinding extends ViewDataBinding {

    /**
     * Passes its arguments straight through and holds nothing extra.
     */
    protected HomeItemSpeedUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeItemSpeedUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation and binding happen together, and the returned handle is already attached to
        // its root view.
        return ViewDataBinding.<HomeItemSpeedUpBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_item_speed_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemSpeedUpBinding bind(@NonNull View view) {
        // The cast holds only when the view is this row layout's root.
        return (HomeItemSpeedUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_item_speed_up);
    }
}
