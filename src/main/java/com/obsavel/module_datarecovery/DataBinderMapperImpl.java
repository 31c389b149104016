/*
 * Serves the data-binding runtime in two directions. getDataBinder turns a layout resource id plus
 * its inflated root into the matching generated binding, and getLayoutId turns a root's tag back
 * into the layout id. Binding goes through INTERNAL_LAYOUT_ID_LOOKUP, which maps resource ids to
 * the codes 1 to 9, then through a switch on that code that also checks the root's tag; the
 * reverse direction uses the tag map in InnerLayoutIdLookup. The two tables and the switch must
 * list the same nine layouts with the same tag strings, or one direction fails for a layout the
 * other accepts.
 */
package com.obsavel.module_datarecovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.module_datarecovery.databinding.DrActivityEmptyResultBindingImpl;
import com.obsavel.module_datarecovery.databinding.DrActivityFilePreviewBindingImpl;
import com.obsavel.module_datarecovery.databinding.DrActivityFolderDetailBindingImpl;
import com.obsavel.module_datarecovery.databinding.DrActivityFolderListBindingImpl;
import com.obsavel.module_datarecovery.databinding.DrActivityHistoryBindingImpl;
import com.obsavel.module_datarecovery.databinding.DrActivityHomeBindingImpl;
import com.obsavel.module_datarecovery.databinding.DrActivityRecoveringBindingImpl;
import com.obsavel.module_datarecovery.databinding.DrActivityRecoveryResultBindingImpl;
import com.obsavel.module_datarecovery.databinding.DrActivityScanningBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-recovery module's data-binding layouts (its screens) to their generated binding
 * classes. Its dialog and item layouts are plain layouts and are not listed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
     * a layout outside this module. Each code needs a matching case in getDataBinder.
     */
    private static final int LAYOUT_DRACTIVITYEMPTYRESULT = 1;

    private static final int LAYOUT_DRACTIVITYFILEPREVIEW = 2;

    private static final int LAYOUT_DRACTIVITYFOLDERDETAIL = 3;

    private static final int LAYOUT_DRACTIVITYFOLDERLIST = 4;

    private static final int LAYOUT_DRACTIVITYHISTORY = 5;

    private static final int LAYOUT_DRACTIVITYHOME = 6;

    private static final int LAYOUT_DRACTIVITYRECOVERING = 7;

    private static final int LAYOUT_DRACTIVITYRECOVERYRESULT = 8;

    /**
     * Nine codes for nine layouts. A new screen needs a new code, a put in the static block, a
     * case in the switch and a tag in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_DRACTIVITYSCANNING = 9;

    /** Layout resource id to the code used by the switch below; 0 means not this module's. */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // The keys are R.layout ids, filled once when the class loads and not changed afterwards.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_empty_result, LAYOUT_DRACTIVITYEMPTYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_file_preview, LAYOUT_DRACTIVITYFILEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_folder_detail, LAYOUT_DRACTIVITYFOLDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_folder_list, LAYOUT_DRACTIVITYFOLDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_history, LAYOUT_DRACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_home, LAYOUT_DRACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_recovering, LAYOUT_DRACTIVITYRECOVERING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_recovery_result, LAYOUT_DRACTIVITYRECOVERYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dr_activity_scanning, LAYOUT_DRACTIVITYSCANNING);
    }

    /**
     * The id is checked before the view is touched, so roots of other modules' layouts never reach
     * the tag checks.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout of another module this gives 0, the miss value, and the method drops
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root's tag has the form "layout/<name>_0". A matched id with an untagged root
            // throws rather than returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag spelled for its own layout. A mismatched tag, such as
            // the home tag reaching the history case, throws instead of building the wrong
            // binding.
            switch (localizedLayoutId) {
                case LAYOUT_DRACTIVITYEMPTYRESULT: {
                    if ("layout/dr_activity_empty_result_0".equals(tag)) {
                        // The component is passed through, so binding adapters it supplies apply
                        // to this screen's binding.
                        return new DrActivityEmptyResultBindingImpl(component, view);
                    }
                    // Reached when the id matched but the tag names another layout, so the view
                    // and the layout id disagree.
                    throw new IllegalArgumentException("The tag for dr_activity_empty_result is invalid. Received: " + tag);
                }
                case LAYOUT_DRACTIVITYFILEPREVIEW: {
                    if ("layout/dr_activity_file_preview_0".equals(tag)) {
                        return new DrActivityFilePreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dr_activity_file_preview is invalid. Received: " + tag);
                }
                case LAYOUT_DRACTIVITYFOLDERDETAIL: {
                    if ("layout/dr_activity_folder_detail_0".equals(tag)) {
                        return new DrActivityFolderDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dr_activity_folder_detail is invalid. Received: " + tag);
                }
                case LAYOUT_DRACTIVITYFOLDERLIST: {
                    if ("layout/dr_activity_folder_list_0".equals(tag)) {
                        return new DrActivityFolderListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dr_activity_folder_list is invalid. Received: " + tag);
                }
                case LAYOUT_DRACTIVITYHISTORY: {
                    if ("layout/dr_activity_history_0".equals(tag)) {
                        return new DrActivityHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dr_activity_history is invalid. Received: " + tag);
                }
                case LAYOUT_DRACTIVITYHOME: {
                    if ("layout/dr_activity_home_0".equals(tag)) {
                        return new DrActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dr_activity_home is invalid. Received: " + tag);
                }
                case LAYOUT_DRACTIVITYRECOVERING: {
                    if ("layout/dr_activity_recovering_0".equals(tag)) {
                        return new DrActivityRecoveringBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dr_activity_recovering is invalid. Received: " + tag);
                }
                case LAYOUT_DRACTIVITYRECOVERYRESULT: {
                    if ("layout/dr_activity_recovery_result_0".equals(tag)) {
                        return new DrActivityRecoveryResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dr_activity_recovery_result is invalid. Received: " + tag);
                }
                case LAYOUT_DRACTIVITYSCANNING: {
                    if ("layout/dr_activity_scanning_0".equals(tag)) {
                        return new DrActivityScanningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dr_activity_scanning is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the id, which is the case for
        // every id not in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this module has a merge root.
        return null;
    }

    /**
     * Reverse of the forward table: from a root's tag string to its layout resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, matching the miss value of the forward table.
        if (tag == null) {
            return 0;
        }
        // The map holds boxed ids, so a miss comes back as null. It is turned into 0 here instead
        // of being unboxed, which would throw.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id other than the two entries, 0 and 20.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added. The framework core mapper is listed so its
        // layouts and binding ids resolve along with this module's.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: its table is built the first time convertBrIdToString reads it, not when the
     * mapper itself loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Id 0 is "_all", the binding runtime's id for a change to every property.
            sKeys.put(0, "_all");
            // 20 has to equal the generated binding id for viewModel in this build; otherwise the
            // name lookup for that id returns null.
            sKeys.put(20, "viewModel");
        }
    }

    /**
     * Also loaded only on first use, by getLayoutId. Its nine keys must be spelled exactly like
     * the tags tested in getDataBinder.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            // Every tag ends in "_0" and maps back to the plain layout id; for example,
            // "layout/dr_activity_home_0" gives R.layout.dr_activity_home.
            sKeys.put("layout/dr_activity_empty_result_0", R.layout.dr_activity_empty_result);
            sKeys.put("layout/dr_activity_file_preview_0", R.layout.dr_activity_file_preview);
            sKeys.put("layout/dr_activity_folder_detail_0", R.layout.dr_activity_folder_detail);
            sKeys.put("layout/dr_activity_folder_list_0", R.layout.dr_activity_folder_list);
            sKeys.put("layout/dr_activity_history_0", R.layout.dr_activity_history);
            sKeys.put("layout/dr_activity_home_0", R.layout.dr_activity_home);
            sKeys.put("layout/dr_activity_recovering_0", R.layout.dr_activity_recovering);
            sKeys.put("layout/dr_activity_recovery_result_0", R.layout.dr_activity_recovery_result);
            sKeys.put("layout/dr_activity_scanning_0", R.layout.dr_activity_scanning);
        }
    }
}
