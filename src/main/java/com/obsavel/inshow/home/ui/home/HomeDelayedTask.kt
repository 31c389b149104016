package com.obsavel.inshow.home.ui.home

import com.obsavel.framework.common.mmkv.PhoneStatePref
import java.util.Locale

/**
 * Runs a few seconds after home opens: the storage line is read again, as the first figures can
 * predate a clean or a granted permission.
 */
class HomeDelayedTask(private val activity: HomeActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.binding.item9.text = String.format(
            Locale.getDefault(), "%s/%s",
            PhoneStatePref.sdAvailMem, PhoneStatePref.sdTotalMem
        )
    }
}
