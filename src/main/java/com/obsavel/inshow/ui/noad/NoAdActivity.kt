/*
 * Shows a router-reachable page offering a no-ad layout and an ad layout. The base activity's
 * initData starts ad setup, and initListener fills the title and description with the app name,
 * attaches a click listener to each layout and logs a display event. A back press routes onward
 * with the current extras before closing.
 */
package com.obsavel.inshow.ui.noad

import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.language.LocalManageUtil
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.inshow.databinding.ActivityNoAdBinding
import com.obsavel.lib_ad.AdManager
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.lib_ad.R as AdR

@Route(path = "/mainpage/noad")
class NoAdActivity : BaseActivity<ActivityNoAdBinding, NoAdViewModel>() {

    private val noAdViewModel by viewModels<NoAdViewModel>()

    /**
     * The base class reads the view model through this property, so it returns the lazily created
     * viewModels instance.
     */
    override val viewModel: NoAdViewModel get() = noAdViewModel

    override fun layoutResId(): Int = R.layout.activity_no_ad

    override fun initData() {
        super.initData()
        AdManager.initAd(this, NoAdInitListener())
    }

    override fun initListener() {
        super.initListener()

        val title: TextView = findViewById(AdR.id.tvTitle)
        val des: TextView = findViewById(R.id.tvDes)
        val noAdLayout: RelativeLayout = findViewById(R.id.rlNoad)
        val adLayout: RelativeLayout = findViewById(R.id.rlAd)

        // Each string resource is a format pattern whose placeholder receives the app name.
        title.text = String.format(getString(AdR.string.string_thanks_for_using),resources.getString(AdR.string.my_app_name))
        des.text = String.format(getString(AdR.string.string_this_application_includes),resources.getString(AdR.string.my_app_name))

        // Only Russian locales set the title to a fixed 22sp; other languages keep the layout
        // size.
        if(LocalManageUtil.isLanguageRu(this)){
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,22f)
        }

        noAdLayout.setOnClickListener(NoAdClickListener(this))
        adLayout.setOnClickListener(AdClickListener(this))
        StatisticsAgent.onFbEvent("无广告页面展示");
    }

    override fun viewModelId(): Int = 20

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * The super call is never made, so the route below and finish() are the only back behaviour.
     * The hop to the main context comes before navigation and finishing.
     */
    override fun onBackPressed() {
        launchOnIO {
            withMainContext {
                routeTo("/mainpage/" + "/mainpage") {
                    with(intent.extras)
                }
                finish()
            }
        }
    }
}
