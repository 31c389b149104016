/*
 * Holds references to a notice screen's views: an included transparent-toolbar binding, a body
 * text and an open button, both in Roboto text views. The included toolbar is a binding of its
 * own, so its inner views are reached through toolbarBinding rather than through fields here.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoRegularTextView;

public abstract class AlbumActivityPrivateNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutTransparentToolbarBinding toolbarBinding;

  @NonNull
  public final RobotoRegularTextView bodyText;

  @NonNull
  public final RobotoBoldTextView tvOpen;

  protected AlbumActivityPrivateNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonLayoutTransparentToolbarBinding toolbarBinding, RobotoRegularTextView bodyText, RobotoBoldTextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.bodyText = bodyText;
    this.tvOpen = tvOpen;
  }
}
