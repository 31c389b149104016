// Stand-in for AndroidX Data Binding (androidx.databinding:databinding-runtime): the base of every
// module's generated DataBinderMapperImpl. A mapper turns a layout id plus the inflated root view(s)
// into the binding object, and a root tag ("layout/<name>_0") back into the layout id.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null when this mapper does not own layoutId. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout whose root is a merge (several root views), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/main_activity_0", or 0 when unknown here. */
    public abstract int getLayoutId(String tag);

    /**
     * The name of a BR id, or null. Not abstract here: the mappers that hold no table of binding
     * variable names do not override it.
     */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the modules this one depends on; they are merged in by MergedDataBinderMapper. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
