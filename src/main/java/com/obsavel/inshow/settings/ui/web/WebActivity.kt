/*
 * Opens a routed web page. The two @Autowired fields take their values from the route extras.
 * initView runs the base setup first, then sets the action bar title and starts loading the URL in
 * the bound WebView.
 */
package com.obsavel.inshow.settings.ui.web

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.inshow.settings.databinding.SettingsActivityWebBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The settings web page (terms, privacy, user agreement): shows web_title in its toolbar and loads
 * web_url; back closes it.
 */
@AndroidEntryPoint
@Route(path = "/settings/web")
class WebActivity : Hilt_WebActivity<SettingsActivityWebBinding, WebViewModel>() {

    override val viewModel: WebViewModel by viewModels()

    override fun layoutResId() = R.layout.settings_activity_web

    override fun viewModelId() = BR.viewModel

    @JvmField
    @Autowired(name = "web_title")
    var webTitle: String = ""

    @JvmField
    @Autowired(name = "web_url")
    var webUrl: String = ""

    override fun initView() {
        super.initView()
        supportActionBar?.title = webTitle
        // An empty webUrl still reaches loadUrl, since nothing here checks it.
        binding.webView.loadUrl(webUrl)
    }
}
