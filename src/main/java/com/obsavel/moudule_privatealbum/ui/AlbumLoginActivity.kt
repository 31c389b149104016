/*
 * Shows the album password screen: it inflates the login layout through BaseActivity, backs it
 * with a plain BaseViewModel, and hands every press of the login button to AlbumClickListener
 * along with the activity and its binding. The activity keeps no other logic of its own, so the
 * checks that follow a press live in AlbumClickListener.
 */
package com.obsavel.moudule_privatealbum.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.moudule_privatealbum.databinding.AlbumLoginActivityBinding

/** Opens the album with its password (AlbumClickListener's login branch). */
@Route(path = "/album/login")
class AlbumLoginActivity : BaseActivity<AlbumLoginActivityBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()

    /**
     * A public mutable flag with no reader in this class, so any use of it happens outside this
     * class.
     */
    var hasInputError = false

    override fun layoutResId(): Int = R.layout.album_login_activity

    /**
     * The BR id under which the layout binds its view model.
     */
    override fun viewModelId(): Int = BR.viewModel

    override fun initListener() {
        // Mode 1 selects the listener's branch for this screen, while AlbumPickerActivity passes
        // 0. The binding is passed so the listener can read the password input.
        binding.btnLogin.setOnClickListener(AlbumClickListener(1, this, binding))
    }
}
