/*
 * Answers this module's data-binding lookups three ways: layout id to binding instance, root tag
 * to layout id, and BR id to variable name. getDataBinder turns the layout id into a local code,
 * checks the root view's tag, then constructs the binding. The tag and name lookups use the nested
 * tables, which are built when first touched. Any miss returns 0 or null.
 */
package com.obsavel.lib_ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.lib_ad.databinding.PopupLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the ad module's data-binding layout (popup_layout) to its generated binding class. The
 * module's other layouts use view binding only and are not listed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The only local code; it must match the value stored in INTERNAL_LAYOUT_ID_LOOKUP and the
     * switch case.
     */
    private static final int LAYOUT_POPUPLAYOUT = 1;

    /**
     * Maps each layout resource id to a small code used by the switch in getDataBinder; codes
     * start at 1 because 0 means absent.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_layout, LAYOUT_POPUPLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 means the layout is not in this module; the mappers from collectDependencies are asked.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root carries no tag was not inflated as a data-binding layout,
            // so this throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_POPUPLAYOUT: {
                    // Only the exact root tag written for popup_layout builds the binding; any
                    // other tag on this mapped layout throws.
                    if ("layout/popup_layout_0".equals(tag)) {
                        return new PopupLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // In the multi-root form, null or empty input is a miss; for a mapped layout, the first
        // root's tag is still checked.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // popup_layout has a single root, so there is nothing to build here.
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same answer as a null one.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id not stored in InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds new mapper instances on every call; the capacity matches the four modules added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.common.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.core.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_roboto.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds only _all and viewModel, the names this module's binding uses.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            // popup_layout's one variable, under the app-wide BR id.
            sKeys.put(com.obsavel.framework.core.BR.viewModel, "viewModel");
        }
    }

    /**
     * One entry per root tag that getDataBinder accepts.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/popup_layout_0", R.layout.popup_layout);
        }
    }
}
