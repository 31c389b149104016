/*
 * Connects this module's two layout resources to their data binding classes for the Android data
 * binding framework. The static layoutCodes table turns a layout resource id into a small local
 * code. getDataBinder switches on that code and checks the root view's tag before building a
 * binding. getLayoutId maps a tag back to the resource id, and convertBrIdToString gives the name
 * of a binding variable id. collectDependencies returns nine further mappers from the libraries
 * this module depends on.
 */
package com.obsavel.clean.appwidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.clean.appwidget.databinding.AppwidgetActivityGuideBindingImpl;
import com.obsavel.clean.appwidget.databinding.AppwidgetActivityGuideManuallyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout does not belong to this module.
     */
    public static final SparseIntArray layoutCodes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);

        sparseIntArray.put(R.layout.appwidget_activity_guide, 1);

        sparseIntArray.put(R.layout.appwidget_activity_guide_manually, 2);

        layoutCodes = sparseIntArray;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> addedLibraries = new ArrayList<>(9);
        addedLibraries.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addedLibraries.add(new com.chad.library.DataBinderMapperImpl());
        addedLibraries.add(new com.phoenix.ripplelib.DataBinderMapperImpl());
        addedLibraries.add(new com.obsavel.framework.common.DataBinderMapperImpl());
        addedLibraries.add(new com.obsavel.framework.core.DataBinderMapperImpl());
        addedLibraries.add(new com.obsavel.lib_ad.DataBinderMapperImpl());
        addedLibraries.add(new com.obsavel.lib_roboto.DataBinderMapperImpl());
        addedLibraries.add(new com.obsavel.lib_rubbish.DataBinderMapperImpl());
        addedLibraries.add(new com.obsavel.lib_string.DataBinderMapperImpl());
        return addedLibraries;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        // A layout from another module gives 0 and falls through to return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout variant the view was inflated from, and the check below
            // needs it.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly: a view inflated from appwidget_activity_guide
                    // carries "layout/appwidget_activity_guide_0". Any other tag throws rather
                    // than returning null.
                    if ("layout/appwidget_activity_guide_0".equals(tag)) {
                        return new AppwidgetActivityGuideBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appwidget_activity_guide is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/appwidget_activity_guide_manually_0".equals(tag)) {
                        return new AppwidgetActivityGuideManuallyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appwidget_activity_guide_manually is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty views array yields no binding.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only a known layout has its first view's tag checked. Neither layout has a case here, so
        // this method either throws or returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags and a null tag both map to 0, matching the "not found" value used in
        // layoutCodes.
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not registered.
        String tmpVal = BrIdNames.brIdToName.get(localId);
        return tmpVal;
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdToName = new SparseArray<String>(4);
        static {
        // Id 0, "_all", is listed with the named variables at 1 to 3.
        brIdToName.put(0, "_all");
            brIdToName.put(1, "feedback");
        brIdToName.put(2, "listener");
            brIdToName.put(3, "viewModel");
            }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);
         static {
            // These keys are the same tag strings that getDataBinder checks, so a tag maps to the
            // layout whose binding accepts it.
            tagToLayoutId.put("layout/appwidget_activity_guide_0", R.layout.appwidget_activity_guide);
            tagToLayoutId.put("layout/appwidget_activity_guide_manually_0", R.layout.appwidget_activity_guide_manually);
        }
    }
}
