package com.obsavel.inshow.settings

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.inshow.settings.ui.event.PurchaseSuccessEvent
import com.obsavel.inshow.settings.ui.purchases.PurchasesActivity
import com.obsavel.inshow.settings.ui.purchases.PurchasesFragment
import com.obsavel.inshow.settings.ui.purchases.SubscriptionSuccessFragment
import com.obsavel.libenjoytoast.EnToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = SubscriptionTestApp::class)
class PurchasesTest {

    private val events = mutableListOf<PurchaseSuccessEvent>()

    @Subscribe
    fun onPurchaseSuccess(event: PurchaseSuccessEvent) {
        events += event
    }

    @Before
    fun freshState() {
        // EnToastUtils and the tap debounce keep state in statics; each test has its own app and clock.
        for (name in listOf("application", "current")) {
            EnToastUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        ClickCheckUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        VipPref.googlePlaySub = false
    }

    @After
    fun clearStore() {
        BillingClient.StandIn.setPurchases("subs", emptyList())
        EventBus.getDefault().unregister(this)
    }

    /** Opens /settings/purchases the way the app does (no-ads dialog: vipFromType 10). */
    private fun openPaywall(): PurchasesFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/settings/purchases").withInt("vipFromType", 10).navigation(host)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(PurchasesActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as PurchasesFragment
        idleUntil { fragment.purchaseAdapter?.data?.size == 3 }
        return fragment
    }

    private fun latestToast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun paywallListsThePlansAndSubscribingLeavesAnUnpaidUserUnpaid() {
        val fragment = openPaywall()
        val vm = fragment.viewModel
        assertEquals(listOf("vip_week", "vip_month", "vip_year"), fragment.purchaseAdapter!!.data.map { it.product.id })
        assertEquals("vip_year", vm.selectedProduct.value!!.id)
        assertEquals(10, vm.chainAction)
        // No config server and no trial offer: the trial switch stays off.
        assertFalse(vm.switchAvailable.value!!)

        fragment.binding!!.btnContinue.performClick()
        idleUntil { vm.showLoading.value == false && latestToast() != null }
        assertEquals("No product vip_year", latestToast())
        assertFalse(VipPref.googlePlaySub)
        assertTrue(fragment.isResumed)

        fragment.binding!!.ivClose.performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun restoreReportsTheStoreSubscriptionAndShowsTheSuccessScreen() {
        EventBus.getDefault().register(this)
        BillingClient.StandIn.setPurchases("subs", listOf(Purchase(
            """{"orderId":"GPA.1","productId":"vip_year","purchaseToken":"t1","purchaseTime":1,"purchaseState":0}""", "sig"
        )))
        val fragment = openPaywall()
        val activity = fragment.requireActivity()

        fragment.binding!!.tvRestore.performClick()
        idleUntil { activity.supportFragmentManager.fragments.singleOrNull() is SubscriptionSuccessFragment }
        assertTrue(VipPref.googlePlaySub)
        assertEquals(1, events.size)
        assertEquals(activity.getString(R.string.sub_restore_success), latestToast())

        val success = activity.supportFragmentManager.fragments.single() as SubscriptionSuccessFragment
        success.binding!!.btnClose.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun restoreWithNoSubscriptionClearsTheFlagAndSaysSo() {
        EventBus.getDefault().register(this)
        val fragment = openPaywall()

        fragment.binding!!.tvRestore.performClick()
        idleUntil { latestToast() != null }
        assertEquals(fragment.getString(R.string.sub_restore_no_record), latestToast())
        assertFalse(VipPref.googlePlaySub)
        assertTrue(events.isEmpty())
        assertTrue(fragment.isResumed)
    }
}
