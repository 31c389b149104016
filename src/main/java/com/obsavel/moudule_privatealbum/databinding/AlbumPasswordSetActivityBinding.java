/*
 * Typed base for the password set screen's binding, with a password field, a confirmation field,
 * the confirm button and the included toolbar binding.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoRegularEditText;

public abstract class AlbumPasswordSetActivityBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldButton btnConfirm;

  @NonNull
  public final RobotoRegularEditText etConfirmPassword;

  @NonNull
  public final RobotoRegularEditText etPassword;

  @NonNull
  public final CommonLayoutToolbarBinding toolbarBinding;

  /**
   * Both text fields share one type, so the confirm field, which comes before the password field
   * here, must not be passed in the wrong position.
   */
  protected AlbumPasswordSetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoBoldButton btnConfirm, RobotoRegularEditText etConfirmPassword, RobotoRegularEditText etPassword, CommonLayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.toolbarBinding = toolbarBinding;
  }
}
