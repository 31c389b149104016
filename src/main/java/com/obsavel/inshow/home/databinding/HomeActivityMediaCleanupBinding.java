/*
 * Typed access to the media cleanup layout. inflate creates the views along with a matching
 * binding, while bind wraps a view tree that is already inflated; both use the default binding
 * component. The four view fields are set once by the constructor, which the subclass calls with
 * the views it found by id.
 */
package com.obsavel.inshow.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Handle for R.layout.home_activity_media_cleanup. App-cache media scan screen (MediaCleanupActivity).
 */
public abstract class HomeActivityMediaCleanupBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvEmpty;

    @NonNull
    public final android.widget.TextView tvScanning;

    protected HomeActivityMediaCleanupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvEmpty, android.widget.TextView tvScanning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
        this.tvScanning = tvScanning;
    }

    @NonNull
    public static HomeActivityMediaCleanupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters, and the new tree is
        // returned unattached inside the binding.
        return ViewDataBinding.<HomeActivityMediaCleanupBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_cleanup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeActivityMediaCleanupBinding bind(@NonNull View view) {
        // The view must be the root of this layout; the general bind result is cast down to this
        // type.
        return (HomeActivityMediaCleanupBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_cleanup);
    }
}
