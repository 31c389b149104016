package com.obsavel.inshow.home.ui.appclean

import androidx.activity.viewModels
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.home.databinding.HomeActivityNewUserSpeedupBinding

/**
 * The new user's speed-up offer: skip (an interstitial, then close) or boost (/home/speedup, and
 * the offer is not shown again); both through CleanActionClickListener.
 */
class NewUserSpeedUpActivity : BaseActivity<HomeActivityNewUserSpeedupBinding, BaseViewModel>() {

    override val viewModel: BaseViewModel by viewModels()

    override fun layoutResId() = R.layout.home_activity_new_user_speedup

    override fun viewModelId() = BR.viewModel

    override fun initListener() {
        binding.btnSkip.setOnClickListener(CleanActionClickListener(this, 0))
        binding.btnBoost.setOnClickListener(CleanActionClickListener(this, 1))
    }
}
