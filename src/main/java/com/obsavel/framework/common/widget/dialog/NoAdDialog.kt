/*
 * Shows a dialog that invites the user to buy the ad-free version, at most once per day and only
 * when the preferences in AdPref allow it. show checks the last-shown time, the remain flag and
 * the interstitial count, then builds a non-cancelable MaterialDialog around an inflated binding.
 * One BooleanRef is shared by the checkbox listener, the continue handler and the dismiss
 * callback, so the checkbox state is what gets logged and saved.
 */
package com.obsavel.framework.common.widget.dialog

import android.app.Activity
import android.graphics.Paint
import android.text.format.DateUtils
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.obsavel.framework.common.R
import com.obsavel.framework.common.databinding.CommonDialogNoadsBinding
import com.obsavel.framework.common.ext.getString
import com.obsavel.framework.common.ext.widthPixels
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import kotlin.jvm.internal.Ref

object NoAdDialog {

    const val AD_SHOW_TIMES_LIMITED = 5

    /**
     * 显示无广告版本引导弹窗
     */
    fun show(activity: Activity) {
        //当天未显示过，且未勾选7天内不再显示或距上次显示已满7天，且插屏广告展示次数达到上限时才显示
        val lastShowTime = AdPref.noAdsLastShowDate
        if (!DateUtils.isToday(lastShowTime)) {
            // Passes if the box was not ticked last time, or if the last showing is at least
            // 604,800,000 ms (7 days) old.
            if (!AdPref.noAdsRemain || (lastShowTime <= (System.currentTimeMillis() - 7 * 24 * 3600 * 1000))) {
                // This is an exact match, so a count of 4 or 6 shows nothing.
                if (AdPref.countInterstitialShowed == AD_SHOW_TIMES_LIMITED) {
                    var binding: CommonDialogNoadsBinding? =
                        CommonDialogNoadsBinding.inflate(activity.layoutInflater)
                    val remainChecked = Ref.BooleanRef()

                    val margin = activity.resources.getDimension(R.dimen.dp_24)

                    // The width is the screen width minus the dp_24 margin on each side; for
                    // example, 1080 px minus 2 × 72 px gives 936 px.
                    val width = activity.widthPixels() - margin * 2

                    val dialog = MaterialDialog(
                        activity,
                        TranDialogBehavior(width.toInt(), 0)
                    )
                    dialog.customView(view = binding?.root, noVerticalPadding = true)
                    dialog.cancelable(false)
                    dialog.cancelOnTouchOutside(false)

                    StatisticsAgent.onFbEvent("无广告版本引导弹窗")

                    // The time is stored before the dialog appears, so the isToday check blocks
                    // any further showing today.
                    AdPref.noAdsLastShowDate = System.currentTimeMillis()

                    binding?.apply {
                        txtAppName.text =
                            activity.getString(
                                R.string.thank_for_using,
                                R.string.my_app_name.getString()
                            )

                        actionUpgrade.setOnClickListener {
                            StatisticsAgent.onFbEvent("无广告版本引导弹窗_点击立即升级")
                            activity.routeTo("/settings/purchases", {
                                withInt("vipFromType", 10)
                            })
                            // Dismissing here also runs the onDismiss callback, so the checkbox
                            // state is saved on this path as well.
                            dialog.dismiss()
                        }
                        actionContinue.apply {
                            paint.apply {
                                flags = Paint.UNDERLINE_TEXT_FLAG
                                isAntiAlias = true
                            }
                            setOnClickListener { onContinueClick(remainChecked, dialog, it) }
                        }

                        actionRemain.setOnCheckedChangeListener { buttonView, isChecked ->
                            remainChecked.element = isChecked
                        }
                    }

                    dialog.onDismiss {
                        // Runs whichever button closes the dialog, so the next show reads the
                        // final checkbox state.
                        AdPref.noAdsRemain = remainChecked.element
                        binding = null
                    }

                    dialog.show()
                }
            }
        }
    }

    /**
     * "Continue with ads": logs whether "don't remind for 7 days" is ticked and closes the dialog.
     */
    fun onContinueClick(remainChecked: Ref.BooleanRef, dialog: MaterialDialog, view: View) {
        // Reads the box that the checkbox listener writes, so the event matches the checkbox at
        // click time.
        if (remainChecked.element) {
            StatisticsAgent.onFbEvent("无广告版本引导弹窗_点击继续使用含有广告版本和7天内不再显示")
        } else {
            StatisticsAgent.onFbEvent("无广告版本引导弹窗_点击继续使用含有广告版本")
        }
        dialog.dismiss()
    }
}
