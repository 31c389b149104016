// Stand-in for the data binding mapper that the ripple view library (com.phoenix.ripplelib) would ship: the mapper its build generates,
// which the app's module mappers list in collectDependencies(). The library has no data-binding
// layouts, so it never yields a binding.
package com.phoenix.ripplelib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
