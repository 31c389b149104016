package com.obsavel.inshow.home.ui.memory

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.MemoryCleanPref
import com.obsavel.inshow.home.data.entity.CleanAppInfo

/**
 * Clean button of the booster / cooler / power-saving screen: stops the background processes of
 * the selected apps, marks the feature as done for the home page and shows the result.
 */
class MemoryCleanClickListener(private val activity: MemoryCleanActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.binding.recyclerView.adapter as? BaseQuickAdapter<CleanAppInfo, *> ?: return
        val selected = adapter.data.filter { it.isSelect }
        stopBackgroundApps(activity, selected.map { it.appInfo.packageName })
        when (activity.fromType) {
            "key_from_phone_cooler" -> MemoryCleanPref.isCoolPerfectState = true
            "key_from_power_saving" -> MemoryCleanPref.isPowerPerfectState = true
            else -> MemoryCleanPref.isSpeedUpPerfectState = true
        }
        activity.percentTimer.start()
        adapter.setList(adapter.data.filterNot { it.isSelect })
        activity.binding.tvAppCount.text = adapter.data.size.toString()
        activity.binding.tvStatus.text = activity.getString(R.string.memory_clean_result, selected.size)
        activity.binding.btnClean.isEnabled = false
    }

    companion object {
        /** Stops the background processes of these packages. */
        @JvmStatic
        fun stopBackgroundApps(context: Context, packages: List<String>) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            packages.forEach { am.killBackgroundProcesses(it) }
        }

        /** Installed non-system apps other than this one. */
        @JvmStatic
        fun userApps(context: Context): List<String> =
            context.packageManager.getInstalledApplications(0)
                .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
                .map { it.packageName }
    }
}
