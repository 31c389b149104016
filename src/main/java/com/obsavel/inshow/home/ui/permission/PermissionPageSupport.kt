/*
 * Small shared pieces for the permission screen's tabs. Two one-method interfaces let the hosting
 * activity tell any page to rescan or reload without knowing its class. A strategy names each tab
 * from a title array. Two interstitial listeners close the activity through ExitActivityUtils as
 * soon as an ad is dismissed, whatever fullScreen says.
 */
package com.obsavel.inshow.home.ui.permission

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obsavel.framework.common.utils.ExitActivityUtils
import com.obsavel.lib_ad.listener.AdInterstitialListener

/** A page that rescans when the activity asks (after the intro ad, or when an app is installed). */
interface RefreshableFragment {
    fun refresh()
}

/** A page that reloads itself instead of a plain refresh. */
interface ReloadableFragment {
    fun reload()
}

/** Tab n gets titles[n]. */
class TabTitleStrategy(private val titles: Array<String>) : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Position indexes titles directly, so the array needs one entry per page, or configuring a
     * tab throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}

/** Leaves the screen once the back-home ad closes (the user stopped before the scan). */
class ExitAdCloseListener(private val activity: Activity) : AdInterstitialListener {
    override fun adClose(fullScreen: Boolean) = ExitActivityUtils.exitActivity(activity)
    override fun adShowing() {}
}

/** Leaves the screen once the back-home ad closes (the user exited during the scan). */
class StopAdCloseListener(private val activity: Activity) : AdInterstitialListener {
    override fun adClose(fullScreen: Boolean) = ExitActivityUtils.exitActivity(activity)
    override fun adShowing() {}
}
