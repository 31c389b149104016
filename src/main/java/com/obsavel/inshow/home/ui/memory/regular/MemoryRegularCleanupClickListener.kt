/*
 * Handles clicks on the scheduled memory cleanup screen, with the branch fixed by the type given
 * at construction. Time selection opens a modal time picker. The confirmed hour and minute are
 * shown on the screen, passed to MemoryScheduler and saved in VipPref. Task management routes to
 * the speed-up page. Every other type logs events and then either starts cleanup on the activity
 * or routes to the purchases page, depending on VIP status and the saved cleanup switch.
 */
package com.obsavel.inshow.home.ui.memory.regular

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.datetime.timePicker
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.vip.VipPlayTools
import java.util.Calendar

/**
 * The type is read on every click, so each view needs its own instance. Any value other than the
 * two companion constants falls into the start-now branch.
 */
class MemoryRegularCleanupClickListener(
    @JvmField val activity: MemoryRegularCleanupActivity,
    @JvmField val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            TIME_SELECTION -> {
                StatisticsAgent.onFbEvent("智能清理_选择时间")
                val dialog = MaterialDialog(v.context, ModalDialog).apply {
                    activity.apply {
                        // This lambda runs only when the user confirms a time. The datetime
                        // Calendar supplies the 24-hour hour and the minute, for example 21 and 5.
                        timePicker { _, datetime ->
                            val hours = datetime[Calendar.HOUR_OF_DAY]
                            val minutes = datetime[Calendar.MINUTE]
                            binding.selectedTime.text = DateUtils.clockFormat(hours, minutes)
                            // The pending preparation is cancelled before the schedule is rebuilt
                            // from the newly picked hour and minute.
                            MemoryScheduler.get().cancelMemoryPrepare()
                            MemoryScheduler.get()
                                .reMemoryScheduled(0, hours, minutes)
                            // The picked time is persisted and planUpUserFlag is cleared each time
                            // a time is confirmed.
                            VipPref.planUpUserFlag = false
                            VipPref.planTimeHour = hours
                            VipPref.planTimeMinute = minutes
                        }
                        negativeButton(
                            R.string.cancel,
                            click = { it.dismiss() }
                        )
                    }
                }
                dialog.show()
                // Button colours are applied after show(), on the positive and negative action
                // buttons of the shown dialog.
                dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(
                    activity.getColorInt(R.color.colorAccent)
                )
                dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(
                    activity.getColorInt(R.color.rate_dialog_negative_btn)
                )
            }
            TASK_MANAGEMENT -> {
                activity.routeTo("/home/speedup") {}
            }
            else -> {
                StatisticsAgent.onFbEvent("智能清理_点击立即开始总和")
                // Cleanup starts at once for a super VIP, or for anyone whose
                // scheduledCleanupSwitch is off. For example, a user who is not a super VIP and
                // has the switch on is routed to purchases and cleanup does not start.
                if (VipPlayTools.isSuperVip() || !VipPref.scheduledCleanupSwitch) {
                    StatisticsAgent.onFbEvent("智能清理_VIP点击立即开始")
                    activity.startCleanup()
                } else {
                    StatisticsAgent.onFbEvent("智能清理_非VIP点击立即开始")
                    activity.routeTo("/settings/purchases") {}
                }
            }
        }
    }

    /**
     * These are the type values that choose a click branch.
     */
    companion object {
        const val TIME_SELECTION = 0
        const val TASK_MANAGEMENT = 1
    }
}
