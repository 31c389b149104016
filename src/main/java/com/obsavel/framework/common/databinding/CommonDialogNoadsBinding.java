/*
 * Holds direct references to the four child views of the common_dialog_noads layout, whose root is
 * a CardView, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind, and bind can also be called on a view that is already inflated.
 * bind looks each child up by ID in a fixed order and throws with the resource name of the first
 * one it cannot find, so a binding is only returned when all four views exist.
 */
package com.obsavel.framework.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsavel.framework.common.R;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoRegularTextView;

public final class CommonDialogNoadsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final RobotoRegularTextView actionContinue;
    @NonNull
    public final CheckBox actionRemain;
    @NonNull
    public final RobotoBoldButton actionUpgrade;
    @NonNull
    public final RobotoBoldTextView txtAppName;

    /**
     * Private so that instances come only from bind, which has checked that every argument is
     * non-null.
     */
    private CommonDialogNoadsBinding(@NonNull CardView rootView,
            @NonNull RobotoRegularTextView actionContinue, @NonNull CheckBox actionRemain,
            @NonNull RobotoBoldButton actionUpgrade, @NonNull RobotoBoldTextView txtAppName) {
        this.rootView = rootView;
        this.actionContinue = actionContinue;
        this.actionRemain = actionRemain;
        this.actionUpgrade = actionUpgrade;
        this.txtAppName = txtAppName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogNoadsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any container and
        // the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogNoadsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when a parent is given, because
        // LayoutInflater would then return the parent instead of the inflated layout; the parent
        // is only used for the root's layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.common_dialog_noads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogNoadsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path while id
        // still holds the ID being searched, so the exception names exactly the first missing view
        // and none after it.
        missingId: {
            id = R.id.actionContinue;
            RobotoRegularTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
            if (actionContinue == null) {
                break missingId;
            }

            id = R.id.actionRemain;
            CheckBox actionRemain = ViewBindings.findChildViewById(rootView, id);
            if (actionRemain == null) {
                break missingId;
            }

            id = R.id.actionUpgrade;
            RobotoBoldButton actionUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (actionUpgrade == null) {
                break missingId;
            }

            id = R.id.txtAppName;
            RobotoBoldTextView txtAppName = ViewBindings.findChildViewById(rootView, id);
            if (txtAppName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root type fails here
            // with a ClassCastException instead of returning a binding.
            return new CommonDialogNoadsBinding((CardView) rootView, actionContinue, actionRemain,
                    actionUpgrade, txtAppName);
        }
        // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
