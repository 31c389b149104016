/*
 * Shows the subscription trial page and connects it to billing. initData builds the terms line
 * with a tappable, accent-coloured privacy link and starts billing setup on the view model.
 * initView wires the horizontal list, the continue button image and the toolbar, and the options
 * menu handles closing and restoring purchases. The view model's refresh runs after setup, after a
 * restore succeeds and on every resume, so the page follows the subscription flag stored in
 * VipPref.
 */
package com.obsavel.inshow.settings.ui.trial

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView


import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.widget.recyclerview.LooperLayoutManager
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.inshow.settings.databinding.SettingsActivityPurchasesTrialBinding
import com.obsavel.inshow.settings.ui.adapter.PurchasesTrialAdapter
import com.obsavel.libenjoypay.EnjoyPay
import com.obsavel.libenjoypay.callback.IRestoreCallback
import com.obsavel.libenjoypay.data.EnjoyPayment
import com.obsavel.libenjoytoast.EnToastUtils

@Route(path = "/settings/purchases_trial")
class PurchasesTrialActivity : BaseActivity<SettingsActivityPurchasesTrialBinding, PurchasesTrialViewModel>() {
    override val viewModel: PurchasesTrialViewModel by viewModels()
    /**
     * The adapter is created on first use in initView, so it is built once per activity instance.
     */
    private val adapterInstance by lazy {
        PurchasesTrialAdapter()
    }

    // data binding variable id of the view model
    override fun viewModelId(): Int = 20

    override fun layoutResId(): Int = R.layout.settings_activity_purchases_trial


    override fun initData() {
        super.initData()
        // 捆绑终端用户许可协议
        val eulaDesc = "${resources.getString(R.string.vip_privilege_tip)} ${resources.getString(com.obsavel.lib_ad.R.string.setting_terms_privacy_info)}"
        // indexOf returns the first match, so if the tip text itself contained the link text, both
        // spans would land inside the tip.
        val startIndex = eulaDesc.indexOf(resources.getString(com.obsavel.lib_ad.R.string.setting_terms_privacy_info))
        val spannableStringBuilder = SpannableString(eulaDesc)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PurchasesTrialActivity.routeTo("/settings/web", {
                    withString(
                        "web_title",
                        resources.getString(com.obsavel.lib_ad.R.string.setting_terms_privacy_info)
                    )
                    withString("web_url", "https://policy.example/privacy/privacy_policy_en.html")
                })
            }
        }
        // Only this range reacts to taps, and the colour span below uses the same start and end,
        // so the coloured part and the tappable part always match.
        spannableStringBuilder.setSpan(
            clickableSpan,
            startIndex,
            startIndex + resources.getString(com.obsavel.lib_ad.R.string.setting_terms_privacy_info).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    com.obsavel.lib_ad.R.color.colorAccent
                )
            ),
            startIndex,
            startIndex + resources.getString(com.obsavel.lib_ad.R.string.setting_terms_privacy_info).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvTerms.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()


        // Both calls run in order inside one coroutine, so the billing client is set up before the
        // subscription products are loaded.
        viewModel.launchOnIO {
            viewModel.initBillingClient()
            viewModel.initSubscribeProducts()
        }
        viewModel.refresh()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.run {
            adapter = adapterInstance
            layoutManager = LooperLayoutManager(
                this@PurchasesTrialActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            autoPollEnabled = false
            startAutoPoll()
        }
        val transform = FitCenter()
        // FitCenter is applied to both bitmaps and animated WebP drawables, and optionalTransform
        // skips a resource type that has no registered transformation instead of failing the load.
        Glide.with(binding.ivContinue)
            .load(com.obsavel.lib_ad.R.drawable.btn_vip_continue_large)
            .optionalTransform(transform)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transform))
            .into(binding.ivContinue)
        
        // 设置 Toolbar
        toolbar?.apply {
            title = ""
            setSupportActionBar(this)
            // Home-as-up makes navigation taps arrive in onOptionsItemSelected as
            // android.R.id.home, and the icon is set afterwards so the close icon replaces the
            // default up arrow.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setNavigationIcon(com.obsavel.lib_ad.R.drawable.ic_close_white)
        }
        
        // 打点
        StatisticsAgent.onFbEvent("新用户订阅页面展示", Bundle())
    }

    /**
     * 创建选项菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.settings_menu_purchase_activity, menu)
        // Returning true is what makes the inflated restore item appear.
        return true
    }

    /**
     * 处理选项菜单项点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // 点击关闭按钮
                StatisticsAgent.onFbEvent("新用户订阅页面点击叉号", Bundle())
                // Closing goes through normal back handling, so the page leaves the same way as
                // with the system back key.
                onBackPressed()
                true
            }
            R.id.action_restore -> {
                // 点击恢复购买
                EnjoyPay.startRestore(this, EnjoyPayment.BILLING, object : IRestoreCallback {
                    override fun onRestoreSucceed() {
                        // A successful restore sets the subscription flag and refreshes the view
                        // model, so the page reflects it straight away.
                        VipPref.googlePlaySub = true
                        viewModel.refresh()
                        EnToastUtils.showToast(com.obsavel.lib_ad.R.string.restore_succeed)
                    }

                    override fun onRestoreFailed(status: Int?, message: String?) {
                        // A failed restore clears the flag instead of leaving its old value, but
                        // it does not refresh the view model.
                        VipPref.googlePlaySub = false
                        EnToastUtils.showToast(com.obsavel.lib_ad.R.string.restore_failed)
                    }
                })
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Refreshing here as well as in initData rereads the subscription state each time the page
        // comes back to the foreground.
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }
}
