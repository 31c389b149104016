/*
 * Satisfies the ViewBinding interface with one getRoot override; the class holds no view
 * references.
 */
package com.obsavel.module_datarecovery.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DrItemDetailVideoBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return null;
    }
}
