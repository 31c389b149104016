/*
 * Shows a subscription bottom sheet. It opens fully by setting its peek height to its own height,
 * links the subscribe and not-now buttons to VipBottomSheetDialogClickListener, and builds legal
 * text with a tappable privacy link. The billing price is loaded off the main thread into
 * selectedSku and priceAmount. The click listener and SubscribeListener read those fields later,
 * so a tap that comes before the load finishes sees "" and 0.0. Every close path calls
 * reportClosed, and closeTracked makes sure only one close event is reported for each dialog
 * instance.
 */
package com.obsavel.module_datarecovery.recover

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.sysalor.googlepay.GoogleBilling
import com.sysalor.googlepay.ResultCode
import com.sysalor.googlepay.interfaces.PurchaseListener
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.inshow.settings.pay.google.ProductStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.clean.master.duplicatephoto.security.boost.R as AppR
import com.obsavel.framework.common.R as CommonR

class VipBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {}

    // 存储用户最终选择的套餐 SKU（用于上报埋点）
    var selectedSku: String = ""
    // 存储用户最终选择的套餐价格（用于上报埋点）
    var priceAmount: Double = 0.0
    // 是否已上报关闭事件（防止重复上报）
    var closeTracked: Boolean = false

    /**
     * A Material bottom-sheet dialog theme, so the dialog gets the design_bottom_sheet container
     * that onStart looks up.
     */
    override fun getTheme(): Int {
        return R.style.Theme_Design_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(AppR.layout.dr_dialog_vip_bottom_sheet, container, false)
    }

    /**
     * Runs once the dialog window exists, so the sheet view can be found; if it is missing, the
     * default behavior is kept.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT) // 设置背景为透明
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.skipCollapsed = false      // 不跳过折叠状态

            // 允许手动向下滑拖动关闭
            behavior.isHideable = true
            // STATE_HIDDEN is reached when the user drags the sheet away, because isHideable is
            // true; this reports the close before onDismiss or onCancel run.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // 用户手势滑动关闭（STATE_HIDDEN），上报关闭埋点（防重复）
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        reportClosed()
                    }
                }
            })
            // Posting waits for the next layout pass, so the container's width and height are real
            // values and not 0.
            bottomSheet.post {
                val containerView = view ?: return@post
                val layoutParams = bottomSheet.layoutParams
                // MATCH_PARENT takes the container height; WRAP_CONTENT measures the sheet at the
                // container's exact width with unbounded height; any fixed value is used as it is,
                // in pixels.
                val sheetHeight = when (layoutParams.height) {
                    ViewGroup.LayoutParams.MATCH_PARENT -> containerView.height
                    ViewGroup.LayoutParams.WRAP_CONTENT -> {
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(
                            containerView.width,
                            View.MeasureSpec.EXACTLY
                        )
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        bottomSheet.measure(widthSpec, heightSpec)
                        bottomSheet.measuredHeight
                    }

                    else -> layoutParams.height
                }

                // A peek height equal to the sheet height makes the collapsed state show the whole
                // sheet. A height of 0 or less keeps the behavior's default peek.
                if (sheetHeight > 0) {
                    behavior.peekHeight = sheetHeight
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 点击订阅按钮
        val btnSubscribe = view.findViewById<View>(AppR.id.btnSubscribe)
        // Key 0 starts a purchase; any other key, here 1, only dismisses.
        btnSubscribe?.setOnClickListener(VipBottomSheetDialogClickListener(this, 0))

        // 点击「稍后再说」关闭弹窗
        val tvNotNow = view.findViewById<View>(AppR.id.tvNotNow)
        tvNotNow?.setOnClickListener(VipBottomSheetDialogClickListener(this, 1))

        // 设置协议文字（隐私政策可点击跳转）
        val tvLegal = view.findViewById<TextView>(AppR.id.tvLegal)
        tvLegal?.let {
            // Example: if the tip text is "Subscribe." and the privacy text is "Privacy", the full
            // text is "Subscribe. Privacy", so privacyStart is 11 and privacyEnd is 18.
            val fullText = getString(CommonR.string.vip_buy_tips_new) + " " +
                getString(CommonR.string.setting_terms_privacy_info)
            val privacyText = getString(CommonR.string.setting_terms_privacy_info)

            // indexOf returns the first match, so if the tip text itself contains the privacy
            // text, the link is placed on that earlier copy.
            val privacyStart = fullText.indexOf(privacyText)

            // If no match is found, plain text is shown with no link.
            if (privacyStart < 0) {
                tvLegal.text = fullText
            } else {
                val privacyEnd = privacyStart + privacyText.length
                val spannableString = SpannableString(fullText)

                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        activity?.routeTo("/settings/web", {
                            withString("web_title", privacyText)
                            withString("web_url", "https://policy.example/privacy/privacy_policy_en.html")
                        })
                    }
                }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#19AEFB")),
                    privacyStart, privacyEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvLegal.text = spannableString
                // Without LinkMovementMethod, the TextView does not send taps to the
                // ClickableSpan.
                tvLegal.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // 从 Google Play 获取并显示动态价格（从 ProductStrategy 获取商品 ID）
        val tvPrice = view.findViewById<TextView>(AppR.id.tv_price)
        if (tvPrice != null) {
            // A null pair leaves the layout's default price text, and selectedSku stays "", so the
            // click listener falls back to its own SKU.
            val pricePair = ProductStrategy.getInstance().getProductPair("quick_payment_vip_id")
            if (pricePair != null) {
                val (skuId, productType) = pricePair

                // 生命周期感知的异步加载：只在 View 活跃时执行，View 销毁时自动取消
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        // The billing query runs on the IO dispatcher, and its result comes back
                        // on the main thread for the UI updates.
                        val product = withContext(Dispatchers.IO) {
                            GoogleBilling.queryProduct(skuId, productType)
                        }

                        if (product != null && product.price.isNotEmpty()) {
                            // 记录当前套餐 SKU 与价格，供订阅埋点使用
                            selectedSku = skuId
                            // Billing amounts are in micros, so 4990000 becomes 4.99.
                            priceAmount = product.priceAmountMicros / 1_000_000.0

                            // 多语言周期单位
                            val activity = BaseApplication.getContext()
                            // The cycle is turned into whole days; 7, 30 and 365 pick week, month
                            // and year, and any other count, such as 90, is shown as month.
                            val days = product.cycleUnit.toDays(product.cycleCount).toInt()
                            val unit = when (days) {
                                7 -> activity.getString(AppR.string.week)
                                30 -> activity.getString(AppR.string.month)
                                365 -> activity.getString(AppR.string.year)
                                else -> activity.getString(AppR.string.month)
                            }
                            val priceText = "${product.price}/$unit"

                            tvPrice.text = priceText
                        } else {
                            // With no product or an empty price, the SKU is still recorded and the
                            // amount is set to 0.0.
                            selectedSku = skuId
                            priceAmount = 0.0
                        }
                    } catch (e: Exception) {
                        // 价格加载失败时静默处理
                    }
                }
            }
        }

        // 上报弹窗展示埋点（只要展示就算，不关心用户操作）
        StatisticsAgent.onFbEvent("恢复_订阅墙_展示", Bundle().apply {
            putString("source", "data_recovery")
        })
    }

    /** 上报关闭事件（内置防重复） */
    fun reportClosed() {
        // Both onDismiss and onCancel can run for one close, together with the hidden-state
        // callback; this flag limits reporting to the first call.
        if (closeTracked) return
        closeTracked = true
        StatisticsAgent.onFbEvent("恢复_订阅墙_关闭")
        // Clears the paywall-tracking flag that the subscribe click sets to true.
        VipPref.dataRecoveryPaywallTrackingActive = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        reportClosed()
        super.onDismiss(dialog)

    }

    override fun onCancel(dialog: DialogInterface) {
        reportClosed()
        super.onCancel(dialog)
    }

    // 支付结果回调，切回主线程处理
    class SubscribeListener(
        val activity: ComponentActivity,
        val skuId: String,
        val dialog: VipBottomSheetDialog   // 持有对 Dialog 的引用
    ) : PurchaseListener {
        override fun onPurchaseResult(code: Int, message: String?) {
            activity.runOnUiThread {
                when (code) {
                    ResultCode.CODE_SUCCESS -> {
                        // 支付成功：记录付款进度
                        DataRecoveryDates.commitPaymentProgressLocal(
                            activity, skuId, dialog.priceAmount
                        )
                    }
                    else -> {
                        ToastUtils.showLongCommon(message ?: "")
                    }
                }
            }
        }
    }
}
