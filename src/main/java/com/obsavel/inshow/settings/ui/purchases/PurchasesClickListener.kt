/*
 * Routes clicks from the purchase and subscription-success screens by the action code given at
 * construction. Code 0 restores purchases, 1 starts a purchase of the selected product, 2 toggles
 * the plan switch, 3 goes back, and any other value finishes the host activity. Each branch casts
 * the fragment to a concrete type, so the code passed in must match the fragment it is attached
 * to, or the cast throws ClassCastException. Purchase and restore work is launched on the IO
 * scope, while analytics events are sent directly from onClick.
 */
package com.obsavel.inshow.settings.ui.purchases

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.EnjoyStatisticsUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.base.BaseFragment
import com.obsavel.framework.core.ext.launchOnIO

class PurchasesClickListener(val fragment: BaseFragment<*, *>, val action: Int) : View.OnClickListener {
    private fun restorePurchases() {
        val f1: PurchasesFragment = this.fragment as PurchasesFragment

        // Clicks that ClickCheckUtils.isInvalidClick flags are dropped without starting a restore.
        if (!ClickCheckUtils.isInvalidClick()) {
            f1.launchOnIO { f1.restorePurchases() }
        }

    }

    private fun wrap() {
        val f1: SubscriptionSuccessFragment = this.fragment as SubscriptionSuccessFragment
        f1.activity?.finish()
    }

    // 订阅
    private fun subscribe() {
        val f1: PurchasesFragment = this.fragment as PurchasesFragment
        val viewModel: PurchasesViewModel = f1.viewModel
        val activity = f1.requireActivity()
        if (!ClickCheckUtils.isInvalidClick()) {
            StatisticsAgent.onFbEvent("普通订阅页展示_点击继续")
            // With no selected product, the click sends only the first event and starts nothing.
            viewModel.selectedProduct.value?.let { product ->
                val sku = product.id
                val productType = product.type
                val onSucceed: () -> Unit = {}
                val instance = FirebaseAnalytics.getInstance(activity)
                // The Firebase user id is set to the UUID from EnjoyStatisticsUtils before the
                // purchase is launched.
                instance.setUserId(EnjoyStatisticsUtils.getUUID())
                // The purchase runs asynchronously with an empty success callback, so the events
                // below are logged when the purchase starts, not when it succeeds.
                viewModel.launchOnIO { viewModel.purchase(activity, sku, productType, onSucceed) }
                StatisticsAgent.onFbEvent("订阅界面继续合计")
                StatisticsAgent.onFbEvent("N订阅界面继续合计")
                // chainAction picks one extra source-specific event for code 2 and codes 4 through
                // 12; null or any other code adds none.
                val navAct = viewModel.chainAction
                if (navAct != null) {
                    when (navAct) {
                        2 -> {
                            StatisticsAgent.onFbEvent("设置_点击订阅_订阅界面展示_继续")
                            StatisticsAgent.onFbEvent("N设置_点击订阅_订阅界面展示_继续")
                        }
                        4 -> {
                            StatisticsAgent.onFbEvent("首页_点击订阅_订阅界面展示_继续")
                            StatisticsAgent.onFbEvent("N首页_点击订阅_订阅界面展示_继续")
                        }
                        5 -> {
                            StatisticsAgent.onFbEvent("关广告后订阅弹窗_需要_订阅界面展示_继续")
                        }
                        6 -> {
                            StatisticsAgent.onFbEvent("图片清理相似_批量删除_VIP弹窗_需要_订阅界面展示_继续")
                        }
                        7 -> {
                            StatisticsAgent.onFbEvent("图片清理模糊_批量删除_VIP弹窗_需要_订阅界面展示_继续")
                        }
                        8 -> {
                            StatisticsAgent.onFbEvent("图片清理截图_批量删除_VIP弹窗_需要_订阅界面展示_继续")
                        }
                        9 -> {
                            StatisticsAgent.onFbEvent("智能清理_打开定时清理_VIP弹窗_继续")
                        }
                        10 -> {
                            StatisticsAgent.onFbEvent("N无广告版本引导弹窗_点击立即升级_订阅界面_继续")
                        }
                        11 -> {
                            StatisticsAgent.onFbEvent("N智能清理_订阅界面展示_继续")
                        }
                        12 -> {
                            StatisticsAgent.onFbEvent("无广告订阅页面点击")
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {


        when (this.action) {
            0 -> {
                this.restorePurchases()
                return
            }

            1 -> {
                this.subscribe()
                return
            }

            2 -> {
                val f1: PurchasesFragment = this.fragment as PurchasesFragment
                val flag: Boolean = f1.viewModel.switchChecked.value == true
                val viewModel: PurchasesViewModel = f1.viewModel
                // When the switch is unavailable, the click has no effect.
                if (viewModel.switchAvailable.value == true) {
                    if (flag) {
                        viewModel.switchClicked.value = true
                    } else {
                        // Turning the switch on moves the selection to the item switchTargetItem
                        // returns, setting the label first; when it returns null, only the item
                        // list is refreshed.
                        val bean = viewModel.switchTargetItem()
                        if (bean != null) {
                            viewModel.switchClicked.value = true
                            viewModel.productLabel.value =
                                PurchasesViewModel.productLabelOf(bean.product)
                            viewModel.selectProduct(bean.product)
                        }

                        viewModel.updateSubItems()
                    }
                }

                return
            }

            3 -> {
                val f1: PurchasesFragment = this.fragment as PurchasesFragment
                f1.activity?.onBackPressed()
                return
            }

            else -> {
                // Action 4, used by SubscriptionSuccessFragment's close button, and every unknown
                // code end up here.
                this.wrap()
                return
            }
        }
    }
}
