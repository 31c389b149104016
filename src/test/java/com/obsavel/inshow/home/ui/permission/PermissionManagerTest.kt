/*
 * Opens PermissionManagerActivity through its ARouter path with a pkgName extra and checks both
 * pages. The by-app list puts the named app first and counts permissions, and the by-permission
 * list groups apps under each permission. The view pager opens on the by-app page, and a
 * package-added broadcast after launch must refresh the by-app list. Apps, with their requested
 * permissions and labels, come from the shadow package manager.
 */
package com.obsavel.inshow.home.ui.permission

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.inshow.home.data.entity.AppPermissionInfo
import com.obsavel.inshow.home.data.entity.PermissionGroupInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * nonLocalizedLabel gives the app a label without any resources, and that label is what the
     * lists show as appName.
     */
    private fun install(pkg: String, label: String, vararg permissions: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
    }

    /**
     * Advances real time and looper time together in 100 ms steps; for example, 4000 runs forty
     * steps.
     */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Finds the page's fragment by type: index 0 gives the by-permission fragment, and any other
     * index gives the by-app one. It returns the data of that fragment's recycler adapter. The
     * type parameter is unchecked, so the caller must name the right item class.
     */
    private fun <T> PermissionManagerActivity.page(index: Int): List<T> {
        val fragment = supportFragmentManager.fragments.first {
            if (index == 0) it is PrivacyByPermissionFragment else it is PrivacyByAppFragment
        }
        @Suppress("UNCHECKED_CAST")
        return (fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<T, *>).data
    }

    @Test
    fun installedAppsShowUnderBothTabsTheGivenAppFirstAndANewInstallRefreshes() {
        install("com.example.cam", "Cam", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.INTERNET", "android.permission.VIBRATE", "android.permission.READ_PHONE_STATE")
        install("com.example.notes", "Notes", "android.permission.INTERNET")
        install("com.example.map", "Map", "android.permission.ACCESS_FINE_LOCATION")
        val host = Robolectric.setupActivity(Activity::class.java)
        // Navigating from a plain host activity records the started intent, which then builds the
        // screen with pkgName already in it.
        ARouter.getInstance().build("/home/permission_manager").withString("pkgName", "com.example.map").navigation(host)
        val activity = Robolectric.buildActivity(PermissionManagerActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // Four seconds of combined real and looper time lets both lists finish loading.
        idle(4000)

        val byApp = activity.page<AppPermissionInfo>(1)
        // Map comes first because it is the app named in pkgName. Notes, which asks only for
        // INTERNET, is not listed.
        assertEquals(listOf("Map", "Cam"), byApp.map { it.appName })
        // INTERNET and VIBRATE are filtered out of the count: CAMERA, location, phone state.
        assertEquals("1", byApp[1].getCountNormalPermission())
        // Only the CAMERA and ACCESS_FINE_LOCATION groups appear, and within location, Map comes
        // before Cam.
        val byPermission = activity.page<PermissionGroupInfo>(0)
        assertEquals(listOf("android.permission.CAMERA" to listOf("Cam"), "android.permission.ACCESS_FINE_LOCATION" to listOf("Map", "Cam")),
            byPermission.map { group -> group.permission.permission to group.appsList.map { it.appName } })
        // The pager starts on index 1, the by-app page.
        assertEquals(1, activity.binding.viewPager.currentItem)

        install("com.example.chat", "Chat", "android.permission.READ_CONTACTS")
        // The broadcast's data uri carries the new package's name; afterwards, Chat is added after
        // the two existing apps.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")))
        idle(1000)
        assertEquals(listOf("Map", "Cam", "Chat"), activity.page<AppPermissionInfo>(1).map { it.appName })
    }
}
