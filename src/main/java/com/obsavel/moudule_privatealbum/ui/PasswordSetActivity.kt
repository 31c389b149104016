/*
 * Screen for setting the album's password. It is built like the change screen, but confirm goes to
 * AlbumClickListener with code 3. skipAlbumRoute is read from the launching intent on every
 * access, so it reflects whatever extra the caller put on the route, and it is false when the
 * extra is absent.
 */
package com.obsavel.moudule_privatealbum.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.moudule_privatealbum.databinding.AlbumPasswordSetActivityBinding

/** Sets the album's password: two fields, a valid PIN, equal (AlbumClickListener's set branch). */
@Route(path = "/album/passwordset")
class PasswordSetActivity : BaseActivity<AlbumPasswordSetActivityBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()

    var hasInputError = false

    /** Set by a caller that only wants the password stored, without the album opening after. */
    val skipAlbumRoute: Boolean get() = intent.getBooleanExtra(EXTRA_SKIP_ALBUM_ROUTE, false)

    override fun layoutResId(): Int = R.layout.album_password_set_activity

    override fun viewModelId(): Int = BR.viewModel

    override fun initListener() {
        binding.btnConfirm.setOnClickListener(AlbumClickListener(3, this, binding))
    }

    companion object {
        /**
         * PasswordSetNavigator uses this same key when it writes the extra on the route that leads
         * here.
         */
        const val EXTRA_SKIP_ALBUM_ROUTE = "skipAlbumRoute"
    }
}
