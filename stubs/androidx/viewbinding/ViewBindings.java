// Stand-in for AndroidX View Binding (androidx.databinding:viewbinding): the lookup helper that the
// generated view-binding classes use in their bind(View) methods.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Looks for a view with the given id among the descendants of rootView (the root itself is
     * not matched). Returns null when rootView is not a ViewGroup or no child subtree has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
