/*
 * Handles the two buttons of VipBottomSheetDialog by key. Key 0 starts a purchase and any other
 * key dismisses the dialog. The purchase path looks up the product pair, reports click events, and
 * stores the pending plan and revenue in VipPref. It then turns paywall tracking on and launches
 * billing with a SubscribeListener. Analytics and VipPref get actualSkuId, while the purchase and
 * its listener get the strategy's skuId.
 */
package com.obsavel.module_datarecovery.recover

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.sysalor.googlepay.GoogleBilling
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.utils.EnjoyStatisticsUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.inshow.settings.pay.google.ProductStrategy
import java.lang.ref.WeakReference

class VipBottomSheetDialogClickListener(
    val dialog: VipBottomSheetDialog,
    val key: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (key) {
            //订阅按钮
            0 -> {
                // If no pair is configured, the tap does nothing.
                val pricePairA = ProductStrategy.getInstance().getProductPair("quick_payment_vip_id")
                if (pricePairA != null) {
                    // requireActivity throws when the fragment is detached; a host that is not a
                    // ComponentActivity makes the listener return before anything is reported.
                    val (skuId, productType) = pricePairA

                    // 1. 拿到 Activity
                    val activity = dialog.requireActivity() as? ComponentActivity ?: return

                    // 优先使用价格加载时记录的 SKU，为空时使用默认 SKU
                    val actualSkuId =
                        dialog.selectedSku.ifBlank { skuId }
                    // 价格加载时记录的金额
                    val priceUsd = dialog.priceAmount

                    // 2. 上报点击订阅埋点
                    FirebaseAnalytics.getInstance(activity)
                        .setUserId(EnjoyStatisticsUtils.getUUID())
                    // Both events fire on every tap, so repeated taps report repeated clicks.
                    StatisticsAgent.onFbEvent("数据恢复_VIP弹窗_点击继续")
                    StatisticsAgent.onFbEvent("恢复_订阅墙_点击订阅", Bundle().apply {
                        putString("plan", actualSkuId)
                    })
                    // 保存待支付套餐与金额，并开启付费墙跟踪
                    VipPref.dataRecoveryPendingPlan = actualSkuId
                    // This is 0.0 if the price never loaded or the loaded price was empty.
                    VipPref.dataRecoveryPendingRevenue = priceUsd
                    // This stays true until reportClosed sets it back to false when the dialog
                    // closes.
                    VipPref.dataRecoveryPaywallTrackingActive = true

                    // 3. 调起 GoogleBilling 购买，传入策略中的默认 skuId
                    GoogleBilling.launchPurchase(
                        WeakReference(activity),
                        skuId,
                        productType,
                        VipBottomSheetDialog.SubscribeListener(activity, skuId, dialog)
                    )
                }
            }

            //不，谢谢按钮
            else -> {
                // Dismissing leads to onDismiss, which reports the close once.
                dialog.dismiss()
            }

        }

    }


}
