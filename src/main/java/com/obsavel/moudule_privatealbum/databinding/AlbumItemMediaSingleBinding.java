/*
 * Typed base for the single media item layout's binding; it exposes no view fields, so callers
 * reach its views only through the root.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AlbumItemMediaSingleBinding extends ViewDataBinding {
  protected AlbumItemMediaSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
