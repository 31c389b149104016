/*
 * Typed base for the password change screen's binding, which carries the old, new and confirm
 * password fields, the confirm button and the included toolbar binding.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoRegularEditText;

public abstract class AlbumPasswordChangeActivityBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldButton btnConfirm;

  @NonNull
  public final RobotoRegularEditText etConfirmPassword;

  @NonNull
  public final RobotoRegularEditText etNewPassword;

  @NonNull
  public final RobotoRegularEditText etOldPassword;

  @NonNull
  public final CommonLayoutToolbarBinding toolbarBinding;

  /**
   * The arguments come in the order confirm button, confirm, new, old, toolbar. All three password
   * fields share one type, so passing them in another order would swap them silently with no
   * compile error.
   */
  protected AlbumPasswordChangeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoBoldButton btnConfirm, RobotoRegularEditText etConfirmPassword, RobotoRegularEditText etNewPassword, RobotoRegularEditText etOldPassword, CommonLayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.toolbarBinding = toolbarBinding;
  }
}
