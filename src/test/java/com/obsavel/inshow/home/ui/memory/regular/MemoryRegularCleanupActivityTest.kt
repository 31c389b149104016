package com.obsavel.inshow.home.ui.memory.regular

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.inshow.settings.ui.purchases.PurchasesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoryRegularCleanupActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun startNow(): MemoryRegularCleanupActivity {
        VipPref.googlePlaySub = false
        val activity = Robolectric.buildActivity(MemoryRegularCleanupActivity::class.java).setup().get()
        activity.binding.startupButton.performClick()
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return activity
    }

    @Test
    fun unpaidUserWithTheScheduleSwitchOnGoesToThePaywall() {
        VipPref.scheduledCleanupSwitch = true
        val activity = startNow()
        val started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(PurchasesActivity::class.java.name, started?.component?.className)
        assertEquals("Cleanups: 0", activity.binding.tvRecordCount.text.toString())
    }

    @Test
    fun withTheSwitchOffStartNowCleansAndARecordAppears() {
        VipPref.scheduledCleanupSwitch = false
        val activity = startNow()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Cleanups: 1", activity.binding.tvRecordCount.text.toString())
    }
}
