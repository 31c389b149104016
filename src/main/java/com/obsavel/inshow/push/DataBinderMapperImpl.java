/*
 * Gives data binding one thing: a dependency list holding the base adapters mapper. Every lookup
 * of its own comes back empty.
 */
package com.obsavel.inshow.push;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the push module, listed by the app modules' mappers. The
 * module has no data-binding layouts of its own, so it never yields a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Built anew on each call, sized for its single mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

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
        // Returns 0 for any tag, meaning no layout of this module matches it.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable ids are known here, so every id converts to null.
        return null;
    }
}
