/*
 * Exposes the layout's five id-bearing views as public final fields, set once from the views the
 * subclass looks up. inflate builds a new tree with its binding from the default component, while
 * bind wraps a tree already inflated from this layout.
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
 * Handle for R.layout.home_activity_media_list_cleanup. App-cache media of one kind, by app (MediaListCleanupActivity).
 */
public abstract class HomeActivityMediaListCleanupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnDelete;

    @NonNull
    public final android.widget.ImageView ivSelectAll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvSelected;

    /**
     * Arguments arrive in lookup order, slots 1 to 5. btnDelete and tvSelected are both TextViews,
     * so they could be swapped without a compile error.
     */
    protected HomeActivityMediaListCleanupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnDelete, android.widget.ImageView ivSelectAll, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.ivSelectAll = ivSelectAll;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvSelected = tvSelected;
    }

    @NonNull
    public static HomeActivityMediaListCleanupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters, and it becomes the new tree's parent only when
        // attachToRoot is true.
        return ViewDataBinding.<HomeActivityMediaListCleanupBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_list_cleanup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeActivityMediaListCleanupBinding bind(@NonNull View view) {
        // Expects the root view of this layout; the general bind result is cast down to this type.
        return (HomeActivityMediaListCleanupBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_list_cleanup);
    }
}
