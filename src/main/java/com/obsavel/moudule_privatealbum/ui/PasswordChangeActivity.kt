/*
 * Screen for changing the album's password. It gives BaseActivity its layout and binding variable.
 * Its only wiring is the confirm button, which hands the activity and its binding to
 * AlbumClickListener with code 2, so the checking and saving happen in that listener.
 * hasInputError starts false.
 */
package com.obsavel.moudule_privatealbum.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.moudule_privatealbum.databinding.AlbumPasswordChangeActivityBinding

/** Changes the album's password (AlbumClickListener's change branch). */
@Route(path = "/album/passwordchange")
class PasswordChangeActivity : BaseActivity<AlbumPasswordChangeActivityBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()

    var hasInputError = false

    override fun layoutResId(): Int = R.layout.album_password_change_activity

    override fun viewModelId(): Int = BR.viewModel

    override fun initListener() {
        binding.btnConfirm.setOnClickListener(AlbumClickListener(2, this, binding))
    }
}
