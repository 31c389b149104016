/*
 * Typed base for the login screen's binding, exposing the login button, the password input view
 * and the included toolbar's own binding so the activity needs no view lookups.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.framework.common.views.PasswordInputView;
import com.obsavel.lib_roboto.RobotoBoldButton;

public abstract class AlbumLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldButton btnLogin;

  @NonNull
  public final CommonLayoutToolbarBinding toolbarBinding;

  @NonNull
  public final PasswordInputView passwordInputView;

  /**
   * Stores the views that the subclass resolves from the inflated layout. All three fields are
   * final, so they stay fixed for the binding's lifetime.
   */
  protected AlbumLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoBoldButton btnLogin, CommonLayoutToolbarBinding toolbarBinding, PasswordInputView passwordInputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.toolbarBinding = toolbarBinding;
    this.passwordInputView = passwordInputView;
  }
}
