/*
 * Resolves this module's data-binding layouts. getDataBinder turns a layout id into a local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding.
 * getLayoutId goes the other way, from tag to layout id, and convertBrIdToString names variable
 * ids. Layouts unknown here give null or 0, and collectDependencies lists the mappers asked for
 * them. Adding a layout takes a new code, a lookup entry, a switch case and a tag entry, all kept
 * in step.
 */
package com.obsavel.framework.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.common.databinding.CommonDialogRateUsComplianceBindingImpl;
import com.obsavel.framework.common.databinding.CommonDialogRateUsFeedbackBindingImpl;
import com.obsavel.framework.common.databinding.CommonDialogUseDataFolderBindingImpl;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBindingImpl;
import com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the framework common module's data-binding layouts to their generated binding classes.
 * The module's other layouts use view binding only and are not listed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes, one per layout. They only need to be distinct and positive.
     */
    private static final int LAYOUT_COMMONDIALOGRATEUSCOMPLIANCE = 1;

    private static final int LAYOUT_COMMONDIALOGRATEUSFEEDBACK = 2;

    private static final int LAYOUT_COMMONDIALOGUSEDATAFOLDER = 3;

    private static final int LAYOUT_COMMONLAYOUTTOOLBAR = 4;

    private static final int LAYOUT_COMMONLAYOUTTRANSPARENTTOOLBAR = 5;

    /**
     * Maps each layout resource id to a small code used by the switch in getDataBinder; codes
     * start at 1 because 0 means absent.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_rate_us_compliance, LAYOUT_COMMONDIALOGRATEUSCOMPLIANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_rate_us_feedback, LAYOUT_COMMONDIALOGRATEUSFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_use_data_folder, LAYOUT_COMMONDIALOGUSEDATAFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_toolbar, LAYOUT_COMMONLAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_transparent_toolbar, LAYOUT_COMMONLAYOUTTRANSPARENTTOOLBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 means the layout is not in this module; the mappers from collectDependencies are asked.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root's tag is what identifies the layout file, so an untagged root is refused.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag and otherwise throws, so a known layout id never
            // falls through to null. For example, R.layout.common_layout_toolbar gives code 4, and
            // tag layout/common_layout_toolbar_0 builds CommonLayoutToolbarBindingImpl.
            switch (localizedLayoutId) {
                case LAYOUT_COMMONDIALOGRATEUSCOMPLIANCE: {
                    if ("layout/common_dialog_rate_us_compliance_0".equals(tag)) {
                        return new CommonDialogRateUsComplianceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_dialog_rate_us_compliance is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONDIALOGRATEUSFEEDBACK: {
                    if ("layout/common_dialog_rate_us_feedback_0".equals(tag)) {
                        return new CommonDialogRateUsFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_dialog_rate_us_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONDIALOGUSEDATAFOLDER: {
                    if ("layout/common_dialog_use_data_folder_0".equals(tag)) {
                        return new CommonDialogUseDataFolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_dialog_use_data_folder is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONLAYOUTTOOLBAR: {
                    if ("layout/common_layout_toolbar_0".equals(tag)) {
                        return new CommonLayoutToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_layout_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONLAYOUTTRANSPARENTTOOLBAR: {
                    if ("layout/common_layout_transparent_toolbar_0".equals(tag)) {
                        return new CommonLayoutTransparentToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_layout_transparent_toolbar is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only for layouts with no code here, since a known layout either returns
        // a binding or throws.
        return null;
    }

    /**
     * The variant for layouts inflated as several root views, where the first view carries the
     * tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No views means nothing to bind, and null tells the caller this mapper has no binding.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                // A known layout whose first view has no tag is refused here, as in the
                // single-view path.
                throw new RuntimeException("view must have a tag");
            }
            // No layout of this module has a merge root, so there is nothing to build here.
        }
        // Every input ends here in null or an exception.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the same absent value that INTERNAL_LAYOUT_ID_LOOKUP
        // uses.
        if (tag == null) {
            return 0;
        }
        // For example, layout/common_dialog_use_data_folder_0 gives
        // R.layout.common_dialog_use_data_folder.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known, and SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // These mappers resolve the layouts of their own modules and libraries; this list only
        // names them, and its capacity of 4 matches them.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.core.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_roboto.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder classes are initialised on first use, so these maps are built the first time a
     * lookup runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // The module's layouts declare no variables; only "_all" (id 0) is known.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Five entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout missing here gives 0
     * from getLayoutId even though getDataBinder still builds it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            // Keys are the root tags tested in getDataBinder.
            sKeys.put("layout/common_dialog_rate_us_compliance_0", R.layout.common_dialog_rate_us_compliance);
            sKeys.put("layout/common_dialog_rate_us_feedback_0", R.layout.common_dialog_rate_us_feedback);
            sKeys.put("layout/common_dialog_use_data_folder_0", R.layout.common_dialog_use_data_folder);
            sKeys.put("layout/common_layout_toolbar_0", R.layout.common_layout_toolbar);
            sKeys.put("layout/common_layout_transparent_toolbar_0", R.layout.common_layout_transparent_toolbar);
        }
    }
}
