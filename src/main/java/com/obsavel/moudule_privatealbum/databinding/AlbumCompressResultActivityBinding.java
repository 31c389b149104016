/*
 * Base binding for a result screen that exposes no views besides its root, so it only passes its
 * arguments on to ViewDataBinding.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumCompressResultActivityBinding extends ViewDataBinding {
  protected AlbumCompressResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
