/*
 * Tests the subscription screens against the billing library, whose subs purchase list each test
 * sets through BillingClient.StandIn. It covers the paywall reached from NoAdActivity, that
 * paywall's restore path, the trial paywall reached by route, and PurchasesViewModel's trial
 * switch on hand-built plans. Tests that register this class on the default EventBus collect each
 * PurchaseSuccessEvent into a list. forgetEarlierTests runs before each test, and afterwards the
 * purchase list, VipPref.googlePlaySub and the bus registration are reset.
 */
package com.obsavel.inshow.settings

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.inshow.settings.data.entity.VipSubItemBean
import com.obsavel.inshow.settings.data.source.DefaultSettingsRepository
import com.obsavel.inshow.settings.data.source.remote.SettingsRemoteDataSource
import com.obsavel.inshow.settings.ui.event.PurchaseSuccessEvent
import com.obsavel.inshow.settings.ui.purchases.*
import com.obsavel.inshow.settings.ui.trial.PurchasesTrialActivity
import com.obsavel.inshow.ui.noad.NoAdActivity
import com.sysalor.googlepay.data.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchasesTest {

    /**
     * Holds every event delivered while this instance is registered; the restore tests check its
     * size.
     */
    private val events = mutableListOf<PurchaseSuccessEvent>()

    /**
     * With the default thread mode, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onPurchaseSuccess(event: PurchaseSuccessEvent) {
        events += event
    }

    @Before
    fun fresh() = forgetEarlierTests()

    @After
    fun clearStore() {
        BillingClient.StandIn.setPurchases("subs", emptyList())
        VipPref.googlePlaySub = false
        // Unregisters only if this test registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /** Opens the paywall from the start's no-ads page ("no ads" row), as the app does. */
    private fun openPaywall(): PurchasesFragment {
        // The paywall activity is built from the intent that the no-ads row started. The helper
        // then waits until the adapter holds the three plans, so callers always see a loaded list.
        val noAd = Robolectric.setupActivity(NoAdActivity::class.java)
        noAd.findViewById<View>(R.id.rlNoad).performClick()
        val fragment = Robolectric.buildActivity(PurchasesActivity::class.java, shadowOf(noAd).nextStartedActivity)
            .setup().get().supportFragmentManager.fragments.single() as PurchasesFragment
        idleUntil { fragment.purchaseAdapter?.data?.size == 3 }
        return fragment
    }

    /**
     * Text of the most recent toast, or null when none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun paywallListsThePlansAndSubscribingLeavesAnUnpaidUserUnpaid() {
        val fragment = openPaywall()
        val vm = fragment.viewModel
        // Plans are listed as week, month, year, and the year plan is preselected.
        assertEquals(listOf("vip_week", "vip_month", "vip_year"), fragment.purchaseAdapter!!.data.map { it.product.id })
        assertEquals("vip_year", vm.selectedProduct.value!!.id)
        assertEquals(12, vm.chainAction)
        assertFalse(vm.switchAvailable.value!!) // no config server, no trial offer

        // Continue tries to buy the selected plan. The billing library has no such product, so the
        // attempt ends in a toast, and the user stays unpaid and on the paywall.
        fragment.binding!!.btnContinue.performClick()
        idleUntil { toast() != null }
        assertEquals("No product vip_year", toast())
        assertFalse(VipPref.googlePlaySub)
        assertTrue(fragment.isResumed)

        // Close finishes the host activity.
        fragment.binding!!.ivClose.performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun restoreReportsTheStoreSubscriptionAndShowsTheSuccessScreen() {
        EventBus.getDefault().register(this)
        // A stored vip_year purchase is what restore finds.
        BillingClient.StandIn.setPurchases("subs", listOf(purchase("vip_year")))
        val activity = openPaywall().apply { binding!!.tvRestore.performClick() }.requireActivity()
        // The restore replaces the paywall with SubscriptionSuccessFragment, sets the flag, posts
        // one PurchaseSuccessEvent and shows the sub_restore_success toast.
        idleUntil { activity.supportFragmentManager.fragments.single() is SubscriptionSuccessFragment }
        assertTrue(VipPref.googlePlaySub)
        assertEquals(1, events.size)
        assertEquals(activity.getString(R.string.sub_restore_success), toast())

        (activity.supportFragmentManager.fragments.single() as SubscriptionSuccessFragment).binding!!.btnClose.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun restoreWithNoSubscriptionClearsTheFlagAndSaysSo() {
        EventBus.getDefault().register(this)
        // No purchase is stored here, so restore finds nothing.
        val fragment = openPaywall()
        fragment.binding!!.tvRestore.performClick()
        idleUntil { toast() != null }
        assertEquals(fragment.getString(R.string.sub_restore_no_record), toast())
        assertFalse(VipPref.googlePlaySub)
        // No event is posted, and the paywall stays open.
        assertTrue(events.isEmpty() && fragment.isResumed)
    }

    @Test
    fun trialPaywallRestoresNothingAndItsContinueBuysNothingForAnUnpaidUser() {
        // The flag starts true so the test can see the failed restore turn it off.
        VipPref.googlePlaySub = true
        val host = Robolectric.setupActivity(Activity::class.java)
        ARouter.getInstance().build("/settings/purchases_trial").navigation(host)
        val activity = Robolectric.buildActivity(PurchasesTrialActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // The trial paywall lists five rows.
        assertEquals(5, activity.binding.recyclerView.adapter!!.itemCount)

        // On this screen, restore is a menu item. With no purchase stored, it shows restore_failed
        // and clears the flag.
        shadowOf(activity).clickMenuItem(R.id.action_restore)
        idleUntil { toast() != null }
        assertEquals(activity.getString(R.string.restore_failed), toast())
        assertFalse(VipPref.googlePlaySub)

        // Continue here tries vip_week and fails the same way, leaving the activity open.
        activity.binding.ivContinue.performClick()
        idleUntil { toast() == "No product vip_week" }
        assertFalse(VipPref.googlePlaySub || activity.isFinishing)
    }

    @Test
    fun trialSwitchTurnsToTheTrialPlanOfTheSelectedPeriodOnlyWhenTrialsAreShown() {
        // Builds an unselected plan with the given id and cycle unit. Trial plans carry a
        // free-trial Offer, and the others carry a null offer.
        fun plan(id: String, unit: CycleUnit, trial: Boolean) = VipSubItemBean(false, product = Product(
            id, "subs", "", "$1", 1, "USD", unit, 1, "",
            Offer(Offer.OFFER_TYPE_FREE_TRIAL, "", 0, "USD", CycleUnit.DAY, 3, "").takeIf { trial }
        ))
        // The view model is built directly with the default repository and no screen, so only its
        // LiveData values and product list are checked.
        val vm = PurchasesViewModel(DefaultSettingsRepository(SettingsRemoteDataSource))
        vm.productList = listOf(plan("w", CycleUnit.WEEK, false), plan("w_trial", CycleUnit.WEEK, true),
            plan("y", CycleUnit.YEAR, false), plan("y_trial", CycleUnit.YEAR, true))
        vm.hasFreeTrial.value = true
        // Selecting the plain year plan leaves trial mode off.
        vm.selectProduct(vm.productList[2].product)
        assertFalse(vm.isFreeTrialMode.value!!)

        // switchTargetItem returns the trial plan for the selected period: y_trial for y.
        val target = vm.switchTargetItem()!!
        assertEquals("y_trial", target.product.id)
        vm.selectProduct(target.product)
        // After updateSubItems, only the fourth entry, y_trial, is marked as selected.
        vm.updateSubItems()
        assertTrue(vm.trialSwitchOn.value!! && vm.switchChecked.value!! && vm.isFreeTrialMode.value!!)
        assertEquals(listOf(false, false, false, true), vm.productList.map { it.select })

        // With trials hidden, even selecting the trial plan keeps trial mode off.
        vm.hasFreeTrial.value = false
        vm.selectProduct(target.product)
        assertFalse(vm.isFreeTrialMode.value!!)
    }
}
