/*
 * Holds references to a picker screen's views: a confirm button, an included toolbar binding, an
 * empty-state layout and a RecyclerView. The class keeps no state of its own, so choosing between
 * showing the empty layout and the list is left to the code that uses these fields.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.lib_roboto.RobotoBoldButton;

public abstract class AlbumCompressPickerActivityBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldButton btnConfirm;

  @NonNull
  public final CommonLayoutToolbarBinding toolbarBinding;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected AlbumCompressPickerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoBoldButton btnConfirm, CommonLayoutToolbarBinding toolbarBinding, RelativeLayout emptyLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.toolbarBinding = toolbarBinding;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }
}
