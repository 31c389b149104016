// Stand-in for AndroidX View Binding (androidx.databinding:viewbinding): the interface that every
// generated *Binding class implements. Only getRoot() is called by the app and by BRVAH.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The outermost view of the inflated layout. */
    View getRoot();
}
