/*
 * Handles action buttons for two screens through one listener, choosing the screen by action code.
 * Codes 0 and 1 belong to NewUserSpeedUpActivity: skip shows an interstitial ad and finishes in
 * its callback, while boost opens /home/speedup, clears the new-user speed-up guide flag and
 * finishes. Any other code belongs to AppCleanActivity and deletes its selected files, either at
 * once when the do-not-remind preference is set or after a confirmation dialog. Each branch first
 * drops clicks that ClickCheckUtils rejects.
 */
package com.obsavel.inshow.home.ui.appclean

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.ad.showInterstitialAd
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.mmkv.GuidePref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import kotlin.jvm.internal.Ref

class CleanActionClickListener(val activity: BaseActivity<*, *>, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The cast runs before the click check, so pairing a code with the wrong activity
                // type throws even on a rejected click.
                activity as NewUserSpeedUpActivity
                if (ClickCheckUtils.isInvalidClick()) {
                    return
                }
                StatisticsAgent.onFbEvent("新用户点击跳过")
                // Finishing is left to the ad callback, so the screen stays open until the ad flow
                // calls back.
                showInterstitialAd("cleanup_finished_ad", { activity.finish() })
            }
            1 -> {
                activity as NewUserSpeedUpActivity
                if (ClickCheckUtils.isInvalidClick()) {
                    return
                }
                StatisticsAgent.onFbEvent("新用户点击立即提升")
                activity.routeTo("/home/speedup", { })
                // Only this path clears the guide flag; skipping leaves it unchanged.
                GuidePref.setGuideNewUserSpeedUp(false)
                activity.finish()
            }
            else -> {
                activity as AppCleanActivity
                if (ClickCheckUtils.isInvalidClick()) {
                    return
                }
                if (GuidePref.getAppCleanDonotRemid()) {
                    activity.deleteSelectedFiles()
                } else {
                    val listener = { activity.deleteSelectedFiles() }
                    // Checked before any logging, so a finishing screen neither counts a prompt
                    // nor shows one.
                    if (activity.isFinishing) {
                        return
                    }
                    StatisticsAgent.onFbEvent("应用专清_删除弹框提醒总和")
                    when (activity.from) {
                        "key_from_app_clean_facebook" -> {
                            StatisticsAgent.onFbEvent("应用专清_Facebook_删除弹框提醒")
                        }
                        "key_from_app_clean_tiktok" -> {
                            StatisticsAgent.onFbEvent("应用专清_TikTok_删除弹框提醒")
                        }
                        "key_from_app_clean_whatsapp" -> {
                            StatisticsAgent.onFbEvent("应用专清_WhatsApp_删除弹框提醒")
                        }
                        "key_from_app_clean_ins" -> {
                            StatisticsAgent.onFbEvent("应用专清_Instagram_删除弹框提醒")
                        }
                    }
                    // Holds the checkbox state, starting false, so the button callbacks that run
                    // later read its latest value.
                    val doNotRemind = Ref.BooleanRef()
                    MaterialDialog(activity).show {
                        StatisticsAgent.onFbEvent("应用专清_扫描_菜单_删除_提示")
                        onDismiss { }
                        message(res = R.string.delete_file_tip)
                        checkBoxPrompt(res = R.string.not_remind) {
                            doNotRemind.element = it
                        }
                        positiveButton(R.string.confirm) {
                            // Both buttons save the checkbox value, so ticking it and then
                            // pressing either button makes later clicks delete without asking.
                            GuidePref.setAppCleanDonotRemid(doNotRemind.element)
                            listener()
                        }
                        negativeButton(R.string.cancel) {
                            GuidePref.setAppCleanDonotRemid(doNotRemind.element)
                        }
                    }.getActionButton(WhichButton.POSITIVE).updateTextColor(
                        activity.getColorInt(R.color.colorAccent)
                    )
                }
            }
        }
    }
}
