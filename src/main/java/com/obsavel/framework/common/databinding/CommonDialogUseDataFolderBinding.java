/*
 * Abstract data binding type for the common_dialog_use_data_folder layout, giving typed access to
 * its continue button and its tapUseDataFolder text view. Every inflate and bind overload resolves
 * to a call into ViewDataBinding with this layout's ID. The overloads that take no component
 * argument first supply DataBindingUtil's default component.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavel.framework.common.R;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoMediumTextView;

public abstract class CommonDialogUseDataFolderBinding extends ViewDataBinding {

    @NonNull
    public final RobotoBoldButton actionContinue;

    @NonNull
    public final RobotoMediumTextView tapUseDataFolder;

    /**
     * CommonDialogUseDataFolderBindingImpl passes the button from slot 3 and the text view from
     * slot 2 of its bindings array.
     */
    public CommonDialogUseDataFolderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RobotoBoldButton actionContinue,
            RobotoMediumTextView tapUseDataFolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContinue = actionContinue;
        this.tapUseDataFolder = tapUseDataFolder;
    }

    @NonNull
    public static CommonDialogUseDataFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is forwarded, so a true value adds the inflated layout to root as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogUseDataFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning the root detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogUseDataFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate entry point ends here or in the next overload with the same layout ID.
        return ViewDataBinding.<CommonDialogUseDataFolderBinding>inflateInternal(inflater, R.layout.common_dialog_use_data_folder, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommonDialogUseDataFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CommonDialogUseDataFolderBinding>inflateInternal(inflater, R.layout.common_dialog_use_data_folder, null, false, component);
    }

    public static CommonDialogUseDataFolderBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component is filled in here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogUseDataFolderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for this layout ID to this type.
        return (CommonDialogUseDataFolderBinding)bind(component, view, R.layout.common_dialog_use_data_folder);
    }
}
