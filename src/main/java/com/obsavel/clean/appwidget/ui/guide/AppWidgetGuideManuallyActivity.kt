/*
 * Shows the manual widget-adding guide layout under a toolbar titled and styled like the main
 * widget guide, and logs one event on creation. It reads no extras, and its only handler is for
 * the toolbar's home arrow, which acts like Back.
 */
package com.obsavel.clean.appwidget.ui.guide

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels

import com.obsavel.clean.appwidget.databinding.AppwidgetActivityGuideManuallyBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel

/**
 * ARouter resolves this path to this activity.
 */
@Route(path = "/appwidget/manually_guide_page")
class AppWidgetGuideManuallyActivity : BaseActivity<AppwidgetActivityGuideManuallyBinding, BaseViewModel>() {

    private val viewModelDelegate: Lazy<BaseViewModel> = viewModels()

    override fun layoutResId() = R.layout.appwidget_activity_guide_manually

    override fun viewModelId(): Int = 20

    override val viewModel: BaseViewModel get() = viewModelDelegate.value

    override fun initView() {
        super.initView()
        // toolbar is nullable, so the setup is skipped when none is available.
        toolbar?.let {
            it.title = getString(com.obsavel.lib_ad.R.string.widgets)
            it.setTitleTextColor(this.getColorInt(com.obsavel.lib_ad.R.color.main_page_title))
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.setNavigationIcon(com.obsavel.lib_ad.R.drawable.ic_back_black)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged each time onCreate runs, including when the activity is recreated.
        StatisticsAgent.onFbEvent("\u5c0f\u7ec4\u4ef6_\u4e0d\u652f\u6301\u65f6\u6dfb\u52a0\u5931\u8d25_\u624b\u52a8\u6dfb\u52a0\u5f15\u5bfc\u754c\u9762")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
