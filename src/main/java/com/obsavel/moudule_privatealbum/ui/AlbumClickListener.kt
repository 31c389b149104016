/*
 * Handles the confirm tap on the private-album screens: confirming that picked photos should be
 * hidden, checking the password at login, changing the stored password, or setting it for the
 * first time. The password branches read text from the view binding, check its format with
 * PwdUtils.validatePhonePass, and compare it with the password held in PrivateAlbumPref, which is
 * the state they share. The activity's hasInputError flag is set after a mismatch and read on
 * later taps to choose which analytics event to log, so it has to live on the activity between
 * taps. On success the branch accepts or stores the password and finishes the activity, routing to
 * the album first for login, and for setting unless skipAlbumRoute is true.
 */
package com.obsavel.moudule_privatealbum.ui

import android.text.TextUtils
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.ext.toast
import com.obsavel.framework.common.mmkv.PrivateAlbumPref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.PwdUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.libenjoytoast.EnToastUtils
import com.obsavel.moudule_privatealbum.databinding.AlbumLoginActivityBinding
import com.obsavel.moudule_privatealbum.databinding.AlbumPasswordChangeActivityBinding
import com.obsavel.moudule_privatealbum.databinding.AlbumPasswordSetActivityBinding

/**
 * One listener serves four screens. The mode decides what activity and param must be: 0 uses only
 * param, as an AlbumPickerActivity; 1 takes a login activity with its binding; 2 takes a
 * password-change activity with its binding; any other value takes a password-set activity with
 * its binding. A mismatched pair throws ClassCastException on click.
 */
class AlbumClickListener(val mode: Int, val activity: Any, val param: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Mode 0 shadows the constructor's activity with param, so the activity argument
                // is never read in this branch.
                val activity = param as AlbumPickerActivity
                // The dialog is skipped once the picker is finishing, so it is never attached to a
                // window that is going away.
                if (!activity.isFinishing) {
                    StatisticsAgent.onFbEvent("私密相册点击隐藏")
                    MaterialDialog(activity, ModalDialog).show {
                        onShow { }
                        message(R.string.confirm_whether_save_private_photos)
                        // Only the positive button runs filterPhoto, and the accent text colour is
                        // applied to that button after show returns.
                        positiveButton(R.string.ok) { activity.filterPhoto() }
                        negativeButton(R.string.cancel) { dialog -> dialog.dismiss() }
                    }.getActionButton(WhichButton.POSITIVE).updateTextColor(activity.getColorInt(R.color.colorAccent))
                }

            }

            1 -> {
                val activity = activity as AlbumLoginActivity
                val mAlbumLoginActivityBinding = param as AlbumLoginActivityBinding
                // The event is chosen before any check, so a tap after an earlier wrong password
                // is logged as a retry even if this attempt is empty or malformed.
                if (activity.hasInputError) {
                    StatisticsAgent.onFbEvent(" 私密相册_输入密码_错误_重新输入")
                } else {
                    StatisticsAgent.onFbEvent("私密相册_输入密码")
                }
                // Empty input and input rejected by validatePhonePass show the same toast and
                // leave hasInputError unchanged.
                if (TextUtils.isEmpty(mAlbumLoginActivityBinding.passwordInputView.text.toString())) {
                    EnToastUtils.toast(activity.getString(R.string.enter_number_password))
                } else {
                    val password = mAlbumLoginActivityBinding.passwordInputView.text.toString()
                    if (!PwdUtils.validatePhonePass(password)) {
                        EnToastUtils.toast(activity.getString(R.string.enter_number_password))
                        return
                    }
                    // A wrong password clears the field and sets hasInputError, and nothing in
                    // this listener sets it back to false.
                    if (password != PrivateAlbumPref.getPrivate_album_pass()) {
                        StatisticsAgent.onFbEvent("私密相册_输入密码_错误")
                        activity.hasInputError = true
                        mAlbumLoginActivityBinding.passwordInputView.setText("")
                        EnToastUtils.toast(activity.getString(R.string.password_wrong))
                        return
                    }
                    if (activity.hasInputError) {
                        StatisticsAgent.onFbEvent("私密相册_输入密码_错误_重新输入_正确")
                    } else {
                        StatisticsAgent.onFbEvent("私密相册_输入密码_正确")
                    }
                    // Finishing after routing removes the login screen from the back stack, so
                    // pressing back in the album does not return here.
                    activity.routeTo("/album/album")
                    activity.finish()
                }
            }

            2 -> {
                val activity = activity as PasswordChangeActivity
                val mPasswordChangeActivityBinding = param as AlbumPasswordChangeActivityBinding
                if (activity.hasInputError) {
                    StatisticsAgent.onFbEvent("设置_修改密码_重置密码_错误_重新输入")
                } else {
                    StatisticsAgent.onFbEvent("设置_修改密码_重置密码")
                }
                // Checks run in a fixed order: old, new and confirm must be non-empty, and then
                // the old password must match the stored one. The first failing check shows its
                // toast and nothing is saved.
                if (TextUtils.isEmpty(mPasswordChangeActivityBinding.etOldPassword.text.toString())) {
                    EnToastUtils.toast(activity.getString(R.string.enter_old_password))
                    return
                } else if (TextUtils.isEmpty(mPasswordChangeActivityBinding.etNewPassword.text.toString())) {
                    EnToastUtils.toast(activity.getString(R.string.enter_new_password))
                    return
                } else if (TextUtils.isEmpty(mPasswordChangeActivityBinding.etConfirmPassword.text.toString())) {
                    EnToastUtils.toast(activity.getString(R.string.enter_password_again))
                    return
                } else if (mPasswordChangeActivityBinding.etOldPassword.text.toString() != PrivateAlbumPref.getPrivate_album_pass()) {
                    EnToastUtils.toast(activity.getString(R.string.password_wrong))
                } else {
                    val password = mPasswordChangeActivityBinding.etNewPassword.text.toString()
                    // Only the new password's format is validated, and the confirmation only has
                    // to equal it exactly.
                    if (!PwdUtils.validatePhonePass(password)) {
                        EnToastUtils.toast(activity.getString(R.string.enter_number_password))
                        return
                    }
                    // For example, if the old password matches, the new one is accepted by
                    // validatePhonePass and the confirmation differs by one digit, hasInputError
                    // becomes true and the stored password stays unchanged.
                    if (password != mPasswordChangeActivityBinding.etConfirmPassword.text.toString()) {
                        StatisticsAgent.onFbEvent("设置_修改密码_重置密码_错误")
                        activity.hasInputError = true
                        EnToastUtils.toast(activity.getString(R.string.password_tip))
                    } else {
                        if (activity.hasInputError) {
                            StatisticsAgent.onFbEvent("设置_修改密码_重置密码_错误_重新输入_成功")
                        } else {
                            StatisticsAgent.onFbEvent("设置_修改密码_重置密码_成功")
                        }
                        // The stored password is overwritten only after the old password, the
                        // format and the confirmation have all passed.
                        PrivateAlbumPref.setPrivate_album_pass(password)
                        EnToastUtils.toast(activity.getString(R.string.password_change_success))
                        activity.finish()
                    }
                }

            }

            else -> {
                val activity = activity as PasswordSetActivity
                val mAlbumPasswordSetActivityBinding = param as AlbumPasswordSetActivityBinding
                if (activity.hasInputError) {
                    StatisticsAgent.onFbEvent("私密相册_密码设置_错误_重新设置")
                } else {
                    StatisticsAgent.onFbEvent("私密相册_密码设置_确认")
                }
                // The first-time flow has no old password and checks only that both fields are
                // filled, that the format is valid and that the two fields are equal.
                if (TextUtils.isEmpty(mAlbumPasswordSetActivityBinding.etPassword.text.toString())) {
                    EnToastUtils.toast(activity.getString(R.string.enter_number_password))
                } else if (TextUtils.isEmpty(mAlbumPasswordSetActivityBinding.etConfirmPassword.text.toString())) {
                    EnToastUtils.toast(activity.getString(R.string.enter_password_again))
                } else {
                    val password = mAlbumPasswordSetActivityBinding.etPassword.text.toString()
                    if (!PwdUtils.validatePhonePass(password)) {
                        EnToastUtils.toast(activity.getString(R.string.enter_number_password))
                        return
                    }
                    if (password != mAlbumPasswordSetActivityBinding.etConfirmPassword.text.toString()) {
                        activity.hasInputError = true
                        StatisticsAgent.onFbEvent("私密相册_密码设置_错误")
                        EnToastUtils.toast(activity.getString(R.string.password_tip))
                    } else {
                        if (activity.hasInputError) {
                            StatisticsAgent.onFbEvent("私密相册_密码设置_错误_重新设置_成功")
                        } else {
                            StatisticsAgent.onFbEvent("私密相册_密码设置_确认_成功")
                        }
                        PrivateAlbumPref.setPrivate_album_pass(password)
                        EnToastUtils.toast(activity.getString(R.string.set_password_success))
                        // When skipAlbumRoute is true the activity only finishes, so control
                        // returns to whatever screen opened it.
                        if (!activity.skipAlbumRoute) {
                            activity.routeTo("/album/album")
                        }
                        activity.finish()
                    }
                }

            }
        }
    }

}
