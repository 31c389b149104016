package com.obsavel.inshow.settings

import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.widget.dialog.NoAdDialog
import com.obsavel.inshow.settings.ui.purchases.PurchasesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = SubscriptionTestApp::class)
class NoAdDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun freshState() {
        // The dialog reads "today" from the framework's clock; set it to the real date.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        AdPref.noAdsLastShowDate = 0L
        AdPref.noAdsRemain = false
    }

    private fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun showsOnTheFifthInterstitialOnceADayAndUpgradeOpensThePaywall() {
        AdPref.countInterstitialShowed = 4
        NoAdDialog.show(activity)
        assertNull(shown())

        AdPref.countInterstitialShowed = 5
        NoAdDialog.show(activity)
        val dialog = shown()!!
        dialog.findViewById<View>(R.id.actionUpgrade).performClick()
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PurchasesActivity::class.java.name, paywall.component!!.className)
        assertEquals(10, paywall.getIntExtra("vipFromType", -1))
        assertFalse(dialog.isShowing)

        NoAdDialog.show(activity)
        assertNull(shown())
    }

    @Test
    fun dontRemindHoldsForSevenDays() {
        val day = 24 * 3600 * 1000L
        AdPref.countInterstitialShowed = 5
        AdPref.noAdsRemain = true
        AdPref.noAdsLastShowDate = System.currentTimeMillis() - 2 * day
        NoAdDialog.show(activity)
        assertNull(shown())

        AdPref.noAdsLastShowDate = System.currentTimeMillis() - 8 * day
        NoAdDialog.show(activity)
        assertNotNull(shown())
    }
}
