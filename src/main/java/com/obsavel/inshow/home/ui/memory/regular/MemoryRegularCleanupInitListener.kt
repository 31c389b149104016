package com.obsavel.inshow.home.ui.memory.regular

import com.obsavel.framework.common.mmkv.RegularCleanupPref
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.inshow.home.databinding.HomeActivityMemoryRegularCleanupBinding

/**
 * Turns the schedule on once storage access is granted: keeps the switch, schedules the daily
 * work at the chosen time and enables the time and task items.
 */
class MemoryRegularCleanupInitListener(
    private val activity: MemoryRegularCleanupActivity,
    private val isSwitchOn: Boolean,
    private val binding: HomeActivityMemoryRegularCleanupBinding
) : PermissionListener {
    override fun allow() {
        activity.viewModel.regularCleanupSwitch.value = !isSwitchOn
        RegularCleanupPref.switchRegularCleanup = !isSwitchOn
        MemoryScheduler.get().reMemoryScheduled(0, VipPref.planTimeHour, VipPref.planTimeMinute)
        binding.timeSettingItem.isEnabled = true
        binding.cycleSettingItem.isEnabled = true
        activity.updateCleanupViews()
    }

    /** Storage refused: the schedule stays off, and so does the tapped switch. */
    override fun refuse() {
        activity.updateCleanupViews()
    }
}
