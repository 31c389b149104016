/*
 * Holds references to a picker list item's thumbnail frame and two overlay views for mask and
 * selection. The overlays are plain Views, so showing or hiding them is done by whatever code
 * binds the item.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AlbumCompressPickerItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flThumb;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewSelect;

  protected AlbumCompressPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flThumb, View viewMask, View viewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flThumb = flThumb;
    this.viewMask = viewMask;
    this.viewSelect = viewSelect;
  }
}
