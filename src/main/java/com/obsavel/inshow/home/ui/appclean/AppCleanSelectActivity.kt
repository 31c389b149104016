/*
 * Lets the user pick a social app to clean, with one tappable row and one clean button per app.
 * Each view gets its own AppCleanShortcutClickListener, built from this activity and an index.
 */
package com.obsavel.inshow.home.ui.appclean

import androidx.activity.viewModels
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.home.databinding.HomeAppCleanSelectBinding

/**
 * Social-app clean chooser: each app's row and its clean button open /home/appClean for that app
 * (AppCleanShortcutClickListener).
 */
class AppCleanSelectActivity : BaseActivity<HomeAppCleanSelectBinding, BaseViewModel>() {

    /**
     * Uses the plain BaseViewModel because this screen keeps no state of its own.
     */
    override val viewModel: BaseViewModel by viewModels()

    override fun layoutResId() = R.layout.home_app_clean_select

    override fun viewModelId() = BR.viewModel

    override fun initListener() {
        // The option is the view's place in this list, from 0 to 7, so an app's row and its button
        // pass different values (Instagram 0 and 1, TikTok 6 and 7). Reordering the list changes
        // what each view sends.
        listOf(binding.itemInstagram, binding.btnInstagram, binding.itemFacebook, binding.btnFacebook,
            binding.itemWhatsApp, binding.btnWhatsApp, binding.itemTikTok, binding.btnTikTok)
            .forEachIndexed { option, view -> view.setOnClickListener(AppCleanShortcutClickListener(this, option)) }
    }
}
