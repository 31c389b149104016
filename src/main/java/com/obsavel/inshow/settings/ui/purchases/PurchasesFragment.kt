/*
 * Shows the subscription screen: a benefit list, a product list loaded off the main thread, a
 * trial switch, a legal notice with a tappable privacy link, and an animated storage bar. Its
 * state lives in a PurchasesViewModel shared with the host activity. The fragment observes that
 * model's LiveData and redraws the views. Click and item listeners are handed a reference to the
 * fragment. The animator and the loading dialog are released in onDestroyView. Analytics events
 * fire on view creation and on destruction, chosen by the vipFromType extra of the launching
 * intent.
 */
package com.obsavel.inshow.settings.ui.purchases

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.inshow.settings.databinding.SettingsActivityPurchasesBinding
import com.obsavel.inshow.settings.ui.adapter.PurchaseAdapter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchasesFragment : com.obsavel.inshow.settings.ui.purchases.Hilt_PurchasesFragment<SettingsActivityPurchasesBinding, PurchasesViewModel>() {

    companion object {
        // Linearly blends two colors, clamping the fraction to [0, 1]
        @JvmStatic
        fun blendColor(fraction: Float, colorA: Int, colorB: Int): Int {
            // Each channel is interpolated on its own and truncated by toInt. Blending opaque
            // black into opaque white at 0.5 gives 0 + 255 * 0.5 = 127.5 per color channel, stored
            // as 127, while alpha stays 255. A fraction of 1.4 is clamped to 1 and returns colorB.
            val f = fraction.coerceIn(0f, 1f)
            val a1 = Color.alpha(colorA)
            val r1 = Color.red(colorA)
            val g1 = Color.green(colorA)
            val b1 = Color.blue(colorA)
            val a2 = Color.alpha(colorB)
            val r2 = Color.red(colorB)
            val g2 = Color.green(colorB)
            val b2 = Color.blue(colorB)
            return Color.argb(
                (a1 + (a2 - a1) * f).toInt(),
                (r1 + (r2 - r1) * f).toInt(),
                (g1 + (g2 - g1) * f).toInt(),
                (b1 + (b2 - b1) * f).toInt()
            )
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.purchaseSuccess.observe(viewLifecycleOwner) {
            // Set to false only when vipFromType is 1 or 3. Any other value, including -1 when the
            // extra is absent, sets it to true.
            VipPref.watermarkOpen =
                !(vipFromType == 1 || vipFromType == 3)
        }

        viewModel.showLoading.observe(viewLifecycleOwner) { isLoading ->
            context?.let {
                // The dialog reference is kept so that the false branch and onDestroyView can
                // dismiss it. Without a context, neither branch runs.
                if (isLoading) {
                    progressDialog = ProgressDialog.show(it, "", getString(R.string.loading), false, true)
                } else {
                    progressDialog?.dismiss()
                    progressDialog = null
                }
            }
        }

        viewModel.showVipBanner.observe(viewLifecycleOwner) {
            binding?.vipBanner?.visibility =
                if (it) View.VISIBLE else View.GONE
        }

        viewModel.trialSwitchOn.observe(viewLifecycleOwner) { hasTrial ->
            binding?.let { b ->
                val thumb = b.root.findViewById<View>(R.id.switchThumb)
                b.switchTrial.setBackgroundResource(
                    if (hasTrial) R.drawable.settings_switch_track_on else R.drawable.settings_switch_track_off
                )
                // The cast requires the thumb's parent to be a FrameLayout. Assigning layoutParams
                // back requests a new layout, so the thumb moves to the end edge when on and the
                // start edge when off.
                thumb.layoutParams = (thumb.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = if (hasTrial) Gravity.END or Gravity.CENTER_VERTICAL
                        else Gravity.START or Gravity.CENTER_VERTICAL
                }
            }
            // Rebinds every product row after the trial state changes.
            purchaseAdapter?.notifyDataSetChanged()
        }

        viewModel.isFreeTrialMode.observe(viewLifecycleOwner) { isFreeTrial ->
            if (isFreeTrial) {
                binding?.tvContinue?.text = getString(R.string.sub_try_for_free)
                binding?.trialTip?.visibility = View.VISIBLE
            } else {
                binding?.tvContinue?.text = getString(R.string.continue_text)
                binding?.trialTip?.visibility = View.GONE
            }
        }

        viewModel.refreshLegalText.observe(viewLifecycleOwner) {
            updateLegalText()
        }

        // Auto-select the product whose id matches the emitted one
        viewModel.autoSelectProductId.observe(viewLifecycleOwner) { safeProductId ->
            if (autoSelectDone) return@observe
            // If the binding, recycler or adapter is missing, or no loaded product has the emitted
            // id, the current selection is left untouched.
            val b = binding ?: return@observe
            val recycler = b.rvProducts ?: return@observe
            val adapter = purchaseAdapter ?: return@observe
            val index = adapter.data.indexOfFirst {
                PurchasesViewModel.getProductId(it.product) == safeProductId
            }
            if (index >= 0) {
                // Highlights the matching row, and the next block pushes that row's product into
                // the view model so the list and the model agree.
                adapter.selectPosition(recycler, index)
            }
            if (index >= 0) {
                val item = adapter.getItem(index)
                viewModel.selectProduct(item.product)
            }
        }
    }

    /**
     * Scoped to the host activity, so other fragments in it share this model and its LiveData
     * state.
     */
    override val viewModel: PurchasesViewModel by activityViewModels()

    var purchaseAdapter: PurchaseAdapter? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Checked by the auto-select observer, which returns early once this is true.
     */
    var autoSelectDone = false
    var storageAnimator: ValueAnimator? = null
    /**
     * Read from the activity intent on every access. It is -1 when there is no activity or no such
     * extra. It selects the watermark outcome after a purchase and the analytics events.
     */
    val vipFromType: Int get() = activity?.intent?.getIntExtra("vipFromType", -1) ?: -1

    override fun layoutResId(): Int = R.layout.settings_activity_purchases

    override fun viewModelId(): Int = 20

    override fun initData() {
        super.initData()
        // Builds the legal notice once here; the refreshLegalText observer rebuilds it later.
        updateLegalText()
        viewModel.refreshVipState()
        viewModel.storagePercent.value = "98%"
    }

    override fun initListener() {
        super.initListener()
        // Each control passes its own code: 0 restore, 1 continue, 2 trial switch, 3 close.
        binding?.switchTrial?.setOnClickListener(PurchasesClickListener(this, 2))
    }

    override fun initView() {
        super.initView()

        binding?.btnContinue?.setOnClickListener(PurchasesClickListener(this, 1))
        binding?.tvRestore?.setOnClickListener(PurchasesClickListener(this, 0))
        binding?.ivClose?.setOnClickListener(PurchasesClickListener(this, 3))

        // Set up benefit texts; only the second item shows the AI badge
        val benefitTexts = listOf(
            R.string.sub_benefit_storage,
            R.string.cm2040_ai_duplicate_photo_cleaner,
            R.string.sub_benefit_compression,
            R.string.sub_benefit_recovery,
            R.string.sub_benefit_album
        )
        // Each index looks up benefitTexts, so both lists must keep the same length and order. A
        // missing item view or text view is skipped by the null-safe calls.
        listOf(
            R.id.benefit1, R.id.benefit2, R.id.benefit3,
            R.id.benefit4, R.id.benefit5
        ).forEachIndexed { index, id ->
            val item = binding?.root?.findViewById<View>(id)
            item?.findViewById<TextView>(R.id.tvBenefitText)?.text =
                getString(benefitTexts[index])
            if (index == 1) {
                item?.findViewById<View>(R.id.tvAiBadge)?.visibility = View.VISIBLE
            } else {
                item?.findViewById<View>(R.id.tvAiBadge)?.visibility = View.GONE
            }
        }

        startStorageAnimation()

        // The adapter starts with no data; rows arrive through setList once loading finishes.
        purchaseAdapter = PurchaseAdapter(R.layout.settings_item_vip_sub_item, null)

        val manager = LinearLayoutManager(requireContext())
        binding?.rvProducts?.apply {
            layoutManager = manager
            adapter = purchaseAdapter
        }

        purchaseAdapter?.setOnItemClickListener(ProductItemClickListener(this))

        // Products are loaded off the main thread, and every adapter and view-model write happens
        // inside withMainContext.
        launchOnIO {
            val datas = viewModel.loadProducts()
            // A free trial counts as offered if any product carries an offer of type freeTrial.
            val isShowFreeTrial = datas.any { it.product.offer?.type == "freeTrial" }

            withMainContext {
                purchaseAdapter?.setList(datas)
                viewModel.productList = datas
                viewModel.selectedItem = datas.firstOrNull { it.select }
                viewModel.hasFreeTrial.value = isShowFreeTrial

                // Select default product
                val selectedProduct = viewModel.selectedItem ?: if (isShowFreeTrial) {
                    viewModel.getFreeTrialItem()
                } else null
                if (selectedProduct != null) {
                    viewModel.selectedProductId.value = PurchasesViewModel.getProductId(selectedProduct.product)
                    viewModel.selectProduct(selectedProduct.product)
                    // True only when a trial is offered and the chosen item itself has a trial
                    // offer.
                    viewModel.isFreeTrialSelected.value = isShowFreeTrial && PurchasesViewModel.hasFreeTrialOffer(selectedProduct)
                } else {
                    viewModel.isFreeTrialSelected.value = false
                }
                // Called last, after the list, the selection and the trial flags are set.
                viewModel.onProductsLoaded()
            }
        }

        val intent = activity?.intent
        if (intent != null) {
            // A missing type extra leaves proType unchanged, and a null string stores an empty
            // one. A missing materialid leaves materialId unchanged; if the key is present but not
            // an int, getIntExtra falls back to 0.
            if (intent.hasExtra("type")) {
                viewModel.proType.value =
                    intent.getStringExtra("type") ?: ""
            }
            if (intent.hasExtra("materialid")) {
                viewModel.materialId.value =
                    intent.getIntExtra("materialid", 0)
            }
            // An extra event is logged only when type is photocompress.
            if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                val proType = intent.getStringExtra("type")
                if ("photocompress" == proType) {
                    StatisticsAgent.onFbEvent("图片压缩_点击vip_订阅界面", Bundle())
                }
            }
        }
    }

    fun startStorageAnimation() {
        // Cancelling first keeps a single animator running when this is called again.
        storageAnimator?.cancel()
        val colorLow = Color.parseColor("#FF3333")
        val colorMid = Color.parseColor("#FFAA00")
        val colorHigh = Color.parseColor("#4CD964")
        // Runs from 0 to 1 over 3000 ms at constant speed. Each frame is passed to
        // ProgressColorListener with the three color stops.
        storageAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            addUpdateListener(ProgressColorListener(this@PurchasesFragment, colorLow, colorMid, colorHigh))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Half a second after the end, StorageAnimationEndAction is posted on the root
                    // view. Nothing is posted if the binding is gone.
                    binding?.root?.postDelayed(StorageAnimationEndAction(this@PurchasesFragment), 500)
                }
            })
            start()
        }
    }

    fun updateLegalText() {
        // Returns without touching the text when the fragment has no context.
        val context = context ?: return
        val privacyInfo = getString(R.string.setting_terms_privacy_info)
        val fullText = getString(R.string.vip_buy_tips_new) + " " + privacyInfo
        // fullText is the tip, a space and privacyInfo. With a tip of 10 characters and privacy
        // text of 6, the spans cover 11 to 17, unless the same text already appears earlier in the
        // tip.
        val privacyStart = fullText.indexOf(privacyInfo, ignoreCase = false)
        val spannableString = SpannableString(fullText)
        // Tapping the range opens the web route, with the privacy title and URL as extras.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.routeTo("/settings/web", {
                    withString(
                        "web_title", getString(R.string.setting_terms_privacy_info)
                    )
                    withString(
                        "web_url",
                        "https://docs.example/privacy/privacy_policy_en.html"
                    )
                })
            }
        }, privacyStart, privacyStart + privacyInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Colors the same range as the clickable span with the accent color.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
            privacyStart,
            privacyStart + privacyInfo.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding?.tvLegal?.text = spannableString
        // Without this movement method, taps on the ClickableSpan would not reach onClick.
        binding?.tvLegal?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exit events fire only for users who are not super VIP. Two events are always logged,
        // plus one chosen by vipFromType; values such as 10 to 12 or -1 add nothing.
        if (!VipPlayTools.isSuperVip()) {
            StatisticsAgent.onFbEvent("订阅界面返回合计")
            StatisticsAgent.onFbEvent("普通订阅页展示_返回")
            when (vipFromType) {
                2 -> StatisticsAgent.onFbEvent("设置_点击订阅_订阅界面展示_返回")
                4 -> StatisticsAgent.onFbEvent("首页_点击订阅_订阅界面展示_返回")
                5 -> StatisticsAgent.onFbEvent("关广告后订阅弹窗_需要_订阅界面展示_返回")
                6 -> StatisticsAgent.onFbEvent("图片清理相似_批量删除_VIP弹窗_需要_订阅界面展示_返回")
                7 -> StatisticsAgent.onFbEvent("图片清理模糊_批量删除_VIP弹窗_需要_订阅界面展示_返回")
                8 -> StatisticsAgent.onFbEvent("图片清理截图_批量删除_VIP弹窗_需要_订阅界面展示_返回")
                9 -> StatisticsAgent.onFbEvent("智能清理_打开定时清理_VIP弹窗_取消")
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        // Releases the animator and the loading dialog before the base teardown, so neither
        // outlives the view.
        storageAnimator?.cancel()
        storageAnimator = null
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three generic display events always fire, then up to two more chosen by vipFromType.
        // Unlisted values such as -1 add none.
        StatisticsAgent.onFbEvent("N订阅界面展示合计")
        StatisticsAgent.onFbEvent("订阅界面展示合计")
        StatisticsAgent.onFbEvent("普通订阅页展示")
        when (vipFromType) {
            2 -> {
                StatisticsAgent.onFbEvent("设置_点击订阅_订阅界面展示")
                StatisticsAgent.onFbEvent("N设置_点击订阅_订阅界面展示")
            }
            4 -> {
                StatisticsAgent.onFbEvent("首页_点击订阅_订阅界面展示")
                StatisticsAgent.onFbEvent("N首页_点击订阅_订阅界面展示")
            }
            5 -> {
                StatisticsAgent.onFbEvent("关广告后订阅弹窗_需要_订阅界面展示")
            }
            6 -> {
                StatisticsAgent.onFbEvent("图片清理相似_批量删除_VIP弹窗_需要_订阅界面展示")
            }
            7 -> {
                StatisticsAgent.onFbEvent("图片清理模糊_批量删除_VIP弹窗_需要_订阅界面展示")
            }
            8 -> {
                StatisticsAgent.onFbEvent("图片清理截图_批量删除_VIP弹窗_需要_订阅界面展示")
            }
            9 -> {
                StatisticsAgent.onFbEvent("智能清理_打开定时清理_VIP弹窗")
            }
            10 -> {
                StatisticsAgent.onFbEvent("无广告版本引导弹窗_点击立即升级_订阅界面")
                StatisticsAgent.onFbEvent("N无广告版本引导弹窗_点击立即升级_订阅界面")
            }
            11 -> {
                StatisticsAgent.onFbEvent("智能清理_非VIP点击立即开始_弹窗_去订阅_订阅界面")
                StatisticsAgent.onFbEvent("N智能清理_订阅界面展示")
            }
            12 -> {
                StatisticsAgent.onFbEvent("无广告订阅页面展示")
            }
            else -> {}
        }
    }
}
