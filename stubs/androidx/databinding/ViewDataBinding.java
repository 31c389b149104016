// Stand-in for AndroidX Data Binding (androidx.databinding:databinding-runtime): the base class of
// every generated data-binding class. It maps the inflated views into the binding's slots, keeps the
// binding on its root view, schedules executeBindings() on the main thread after invalidation, and
// re-runs bindings when an observed LiveData or Observable field changes.
//
// Differences from the library's visibility, made so the given generated mappers compile: the
// mappers call mapBindings, setRootTag and setContainedBinding from outside the binding classes,
// so those three are public here.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding implements ViewBinding {

    /**
     * Key of the view tag that holds a root view's binding. Its type byte is 0, which aapt never
     * assigns, so it cannot clash with a resource id of the app or a library.
     */
    private static final int BINDING_TAG_KEY = 0x7f000db1;

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    /** One listener per observed local field (LiveData or Observable), indexed by local field id. */
    private final FieldListener[] mLocalFieldObservers;

    private final Handler mMainHandler;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This runs even when the root view is not attached to a window; the library's rebind
            // runnable, on API 19 and up, instead waits until the root is attached again.
            executePendingBindings();
        }
    };

    /** True while a rebind is posted and has not yet run. */
    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    /** True while a LiveData observer is being added; the value it delivers at once is ignored. */
    private boolean mInLiveDataRegisterObserver;

    /** The binding of the layout that includes this one, or null. Rebinds are driven by it. */
    private ViewDataBinding mContainingBinding;

    private LifecycleOwner mLifecycleOwner;

    private StartListener mStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    // ---------------------------------------------------------------- generated-code contract

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True while some expression is dirty. */
    public abstract boolean hasPendingBindings();

    /** Sets a layout variable by its BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Called when observed local field localFieldId changed; true asks for a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty expressions to the views. */
    protected abstract void executeBindings();

    // ---------------------------------------------------------------- public API

    /** The outermost view of the layout. */
    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the lifecycle owner that observed LiveData are observed with. While the owner is below
     * STARTED, rebinds wait and run when it reaches STARTED.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartListener == null) {
                mStartListener = new StartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs executeBindings() now if anything is dirty (through the including binding, if any). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    // ---------------------------------------------------------------- helpers for generated code

    /** Schedules executePendingBindings() on the main thread, once, unless one is already pending. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The StartListener runs the pending bindings when the owner starts.
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted to a main-thread Handler, so bindings run at the next message; the library on API
        // 16 and up posts a Choreographer frame callback instead and runs them with the next
        // frame.
        mMainHandler.post(mRebindRunnable);
    }

    /** Stores this binding on its root view, where DataBindingUtil.getBinding finds it. */
    public void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** Makes included a child of this binding: its rebinds are requested and run through this one. */
    public void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Runs an included binding's pending bindings; called from the including binding's executeBindings(). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Observes (or stops observing, for null) an Observable as local field localFieldId. True if it changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateFieldRegistration(localFieldId, observable);
    }

    /**
     * Observes (or stops observing, for null) a LiveData as local field localFieldId, with the
     * lifecycle owner once one is set. True if the observed object changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateFieldRegistration(localFieldId, observable);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    /**
     * Collects the views of a layout into an array of numBindings slots: the root (tag
     * "layout/<name>_N") goes to slot N, a view tagged "binding_N" to slot N, a view whose id is a
     * key of viewsWithIds to that slot, and an included layout declared in includes to its slot as
     * the included layout's binding.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    // ---------------------------------------------------------------- internals

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object component) {
        if (component == null) {
            return null;
        }
        if (!(component instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) component;
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            // Called directly; the library first notifies OnRebindCallback listeners, which can
            // cancel this rebind, and notifies them again afterward, while this class keeps no
            // such callbacks.
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    private boolean updateFieldRegistration(int localFieldId, Object target) {
        FieldListener current = mLocalFieldObservers[localFieldId];
        if (target == null) {
            if (current == null) {
                return false;
            }
            current.stop();
            mLocalFieldObservers[localFieldId] = null;
            return true;
        }
        if (current != null) {
            if (current.mTarget == target) {
                return false;
            }
            current.stop();
        }
        FieldListener listener = new FieldListener(this, localFieldId, target);
        mLocalFieldObservers[localFieldId] = listener;
        listener.start(mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already the root of a binding (e.g. an include bound earlier).
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int slot = -1;
        if (tagString != null && tagString.startsWith("layout")) {
            if (!isRoot) {
                // The root of another binding layout that is not declared as an include here: its
                // "binding_N" tags number that layout's slots, not ours.
                mapById(view, bindings, viewsWithIds);
                // This view's children are not visited here; the library goes on mapping them with
                // isRoot false, so their binding_N tags and ids can fill this array's slots.
                return;
            }
            slot = parseTrailingIndex(tagString, tagString.lastIndexOf('_') + 1);
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            slot = parseTrailingIndex(tagString, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else {
            mapById(view, bindings, viewsWithIds);
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hasIncludes = includes != null && slot >= 0 && slot < includes.layouts.length
                && includes.layouts[slot] != null;
        int nextInclude = 0;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (hasIncludes) {
                String includedName = includedLayoutName(child.getTag(), 0);
                int include = includedName == null ? -1 : indexOf(includes.layouts[slot], includedName, nextInclude);
                if (include >= 0) {
                    nextInclude = include + 1;
                    int includeSlot = includes.indexes[slot][include];
                    int layoutId = includes.layoutIds[slot][include];
                    int last = lastMergeRoot(group, i, includedName);
                    if (last == i) {
                        bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                    } else {
                        View[] roots = new View[last - i + 1];
                        for (int j = 0; j < roots.length; j++) {
                            roots[j] = group.getChildAt(i + j);
                        }
                        bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, roots, layoutId);
                        i = last;
                    }
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static void mapById(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int id = view.getId();
        if (id > 0 && viewsWithIds != null) {
            int slot = viewsWithIds.get(id, -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
    }

    /** "layout/<name>_<n>" gives name when n equals rootIndex, else null. */
    private static String includedLayoutName(Object tag, int rootIndex) {
        if (!(tag instanceof String)) {
            return null;
        }
        String s = (String) tag;
        int slash = s.indexOf('/');
        int underscore = s.lastIndexOf('_');
        if (!s.startsWith("layout") || slash < 0 || underscore <= slash) {
            return null;
        }
        if (parseTrailingIndex(s, underscore + 1) != rootIndex) {
            return null;
        }
        return s.substring(slash + 1, underscore);
    }

    /** The index of the last of the consecutive children tagged layout/<name>_0, _1, _2 ... from start. */
    private static int lastMergeRoot(ViewGroup group, int start, String name) {
        int last = start;
        for (int i = start + 1; i < group.getChildCount(); i++) {
            if (!name.equals(includedLayoutName(group.getChildAt(i).getTag(), i - start))) {
                break;
            }
            last = i;
        }
        return last;
    }

    private static int indexOf(String[] names, String name, int from) {
        for (int i = from; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The non-negative decimal number that makes up s from start to its end, or -1. */
    private static int parseTrailingIndex(String s, int start) {
        if (start <= 0 || start >= s.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ---------------------------------------------------------------- nested types

    /**
     * The included layouts of a binding layout, declared by the generated binding class. For the
     * view in slot index, layouts[index] names the included layouts among its direct children (in
     * child order), indexes[index] gives the slot each include's binding goes to, and
     * layoutIds[index] their layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Runs pending bindings when the lifecycle owner reaches STARTED. Holds the binding weakly. */
    private static final class StartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        StartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding binding = mBinding.get();
            if (binding != null) {
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Watches one local field: a LiveData (observed with the lifecycle owner) or an Observable.
     * Holds the binding weakly, so an observable that outlives the views does not keep them.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback
            implements Observer<Object> {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Object mTarget;
        private boolean mObservingLiveData;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        void start(LifecycleOwner owner) {
            if (mTarget instanceof Observable) {
                ((Observable) mTarget).addOnPropertyChangedCallback(this);
            } else {
                setLifecycleOwner(owner);
            }
        }

        void stop() {
            if (mTarget instanceof Observable) {
                ((Observable) mTarget).removeOnPropertyChangedCallback(this);
            } else if (mObservingLiveData) {
                ((LiveData<?>) mTarget).removeObserver(this);
                mObservingLiveData = false;
            }
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner owner) {
            if (!(mTarget instanceof LiveData)) {
                return;
            }
            LiveData<Object> liveData = (LiveData<Object>) mTarget;
            if (mObservingLiveData) {
                liveData.removeObserver(this);
                mObservingLiveData = false;
            }
            if (owner != null) {
                liveData.observe(owner, this);
                mObservingLiveData = true;
            }
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                stop();
                return;
            }
            binding.handleFieldChange(mLocalFieldId, mTarget, 0);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                stop();
                return;
            }
            // Any sender is passed on; the library ignores a callback whose sender is not the
            // Observable it registered on.
            binding.handleFieldChange(mLocalFieldId, sender, propertyId);
        }
    }
}
