/*
 * Starts the data recovery Hilt screens with explicit intents under the app's AppContext and
 * checks two flows. Told to scan photos at once, the home screen asks for permissions. A refusal
 * sends the user to the app's settings page and keeps the scan type pending, and once the
 * permissions are granted, a pause and resume start the scanning screen with that type. The result
 * screen chooses its title, stats, subtitle and buttons from the success and fail counts.
 */
package com.obsavel.module_datarecovery

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.inshow.AppContext
import com.obsavel.module_datarecovery.recover.RecoveryResultActivity
import com.obsavel.module_datarecovery.scan.ScanningActivity
import com.obsavel.module_datarecovery.ui.DataRecoveryHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Hilt screens, started as the app does under its own AppContext. */
@RunWith(RobolectricTestRunner::class)
class DataRecoveryScreensTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppContext>()

    @Test
    fun refusedPermissionSendsToSettingsAndTheScanResumesOnceGranted() {
        // key_auto_trigger_scan makes the home screen request permissions as soon as it is set up.
        val controller = Robolectric.buildActivity(DataRecoveryHomeActivity::class.java,
            Intent(app, DataRecoveryHomeActivity::class.java).putExtra("key_scan_type", "PHOTO")
                .putExtra("key_auto_trigger_scan", true)).setup()
        val home = controller.get()
        val asked = shadowOf(home).lastRequestedPermission
        // 1001 is the request code that the permission result below must repeat.
        assertEquals(1001, asked.requestCode)

        // Every requested permission is denied and passed straight to the activity's callback.
        home.onRequestPermissionsResult(1001, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Most recent first: the settings page, then the permission request.
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The refused scan's type is kept for later.
        assertEquals("PHOTO", home.viewModel.pendingScanType)
        // Clears the queue so the next read sees only what the resume starts.
        shadowOf(home).clearNextStartedActivities()

        // Granting the permissions in the shadow app makes the check on resume pass.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // A pause and resume is enough to retry the pending scan.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val scan = shadowOf(home).nextStartedActivity
        assertEquals(ScanningActivity::class.java.name, scan.component!!.className)
        assertEquals("PHOTO", scan.getStringExtra("key_scan_type"))
    }

    @Test
    fun resultScreenShowsAllRecoveredPartlyOrNone() {
        // Builds a result screen from the two counts with the PHOTO type and returns its binding.
        fun result(success: Int, fail: Int) = Robolectric.buildActivity(RecoveryResultActivity::class.java,
            Intent(app, RecoveryResultActivity::class.java).putExtra("key_success_count", success)
                .putExtra("key_fail_count", fail).putExtra("key_scan_type", "PHOTO")).setup().get().binding

        val all = result(2, 0)
        // All recovered: cm3 is formatted with the count as the string "2", and the stats row is
        // hidden.
        assertEquals(app.getString(R.string.cm3, "2"), all.tvTitle.text.toString())
        assertEquals(View.GONE, all.layoutStats.visibility)
        val partly = result(1, 1)
        // Both counts nonzero: cp393 is the title, and the stats row and third button are shown.
        assertEquals(app.getString(R.string.cp393), partly.tvTitle.text.toString())
        assertEquals(View.VISIBLE, partly.layoutStats.visibility)
        assertEquals(View.VISIBLE, partly.btnTertiary.visibility)
        val none = result(0, 2)
        // Nothing recovered: cp396 and cp401 are shown, and the first button reads retry.
        assertEquals(app.getString(R.string.cp396), none.tvTitle.text.toString())
        assertEquals(app.getString(R.string.cp401), none.tvSubtitle.text.toString())
        assertEquals(app.getString(R.string.retry), none.btnPrimary.text.toString())
    }
}
