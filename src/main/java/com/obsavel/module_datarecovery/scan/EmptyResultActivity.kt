/*
 * Shows the screen routed at "/datarecovery/empty" with its action bar hidden and two buttons.
 * Each button gets an EmptyResultButtonListener built from this activity and a state number: 0 for
 * back-home and 1 for scan-again.
 */
package com.obsavel.module_datarecovery.scan

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.module_datarecovery.databinding.DrActivityEmptyResultBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/datarecovery/empty")
class EmptyResultActivity: Hilt_EmptyResultActivity<DrActivityEmptyResultBinding, BaseViewModel>() {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }


    override fun layoutResId(): Int = R.layout.dr_activity_empty_result
    override fun viewModelId(): Int = 20
    override val viewModel: BaseViewModel by viewModels()

    @Autowired(name = "key_scan_type")
    @JvmField
    var scanType: String = "PHOTO"

    override fun initView() {
        super.initView()
        supportActionBar?.hide()
    }

    override fun initListener() {
        binding.btnBackHome.setOnClickListener(EmptyResultButtonListener(this,DEFAULT_STATE))
        binding.btnScanAgain.setOnClickListener(EmptyResultButtonListener(this,DEFAULT_STATE+1))
    }
}
