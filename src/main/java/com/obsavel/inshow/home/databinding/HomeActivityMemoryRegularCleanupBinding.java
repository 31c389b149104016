/*
 * Typed access to the regular cleanup layout. Ten id-bearing views become public final fields,
 * with one bindable view model slot beside them. The subclass fills the fields through the
 * constructor and stores the view model through setViewModel, which getViewModel reads back.
 * inflate and bind both use the default binding component, to create a tree or to wrap an existing
 * one.
 */
package com.obsavel.inshow.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Handle for R.layout.home_activity_memory_regular_cleanup. Smart cleanup screen (MemoryRegularCleanupActivity).
 */
public abstract class HomeActivityMemoryRegularCleanupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout cycleSettingItem;

    @NonNull
    public final android.widget.LinearLayout layoutCleanupInfo;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView selectedTime;

    @NonNull
    public final android.widget.TextView startupButton;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchRegularCleanup;

    @NonNull
    public final android.widget.LinearLayout timeSettingItem;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvRecordCount;

    @NonNull
    public final android.widget.TextView tvTotalSize;

    /**
     * Marked bindable, but only the subclass setter writes it; it stays null until setViewModel or
     * setVariable supplies a value.
     */
    @Bindable
    protected com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel mViewModel;

    /**
     * Ten views arrive in slot order 1 to 10. Three are LinearLayouts and four are TextViews, so
     * the compiler cannot catch two same-typed arguments in the wrong order.
     */
    protected HomeActivityMemoryRegularCleanupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cycleSettingItem, android.widget.LinearLayout layoutCleanupInfo, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView selectedTime, android.widget.TextView startupButton, androidx.appcompat.widget.SwitchCompat switchRegularCleanup, android.widget.LinearLayout timeSettingItem, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvRecordCount, android.widget.TextView tvTotalSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cycleSettingItem = cycleSettingItem;
        this.layoutCleanupInfo = layoutCleanupInfo;
        this.recyclerView = recyclerView;
        this.selectedTime = selectedTime;
        this.startupButton = startupButton;
        this.switchRegularCleanup = switchRegularCleanup;
        this.timeSettingItem = timeSettingItem;
        this.toolbar = toolbar;
        this.tvRecordCount = tvRecordCount;
        this.tvTotalSize = tvTotalSize;
    }

    /**
     * Implemented by the subclass, which just assigns mViewModel without requesting a rebind.
     */
    public abstract void setViewModel(@Nullable com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel viewModel);

    @Nullable
    public com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupViewModel getViewModel() {
        // Returns null before any view model is set.
        return mViewModel;
    }

    @NonNull
    public static HomeActivityMemoryRegularCleanupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a null parent with attachToRoot false yields a detached tree whose root has no
        // parent layout parameters.
        return ViewDataBinding.<HomeActivityMemoryRegularCleanupBinding>inflateInternal(inflater, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_memory_regular_cleanup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeActivityMemoryRegularCleanupBinding bind(@NonNull View view) {
        // The view should be the root of this layout; the general result is cast down to this
        // type.
        return (HomeActivityMemoryRegularCleanupBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_memory_regular_cleanup);
    }
}
