// Stand-in for AndroidX Data Binding (androidx.databinding:databinding-runtime): the component
// interface. The data binding compiler normally generates it with one getter per instance binding
// adapter; the app's bindings use no instance adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
