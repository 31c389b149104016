package com.obsavel.inshow.settings

import com.obsavel.inshow.settings.data.entity.VipSubItemBean
import com.obsavel.inshow.settings.data.source.DefaultSettingsRepository
import com.obsavel.inshow.settings.data.source.remote.SettingsRemoteDataSource
import com.obsavel.inshow.settings.ui.purchases.PurchasesViewModel
import com.sysalor.googlepay.data.CycleUnit
import com.sysalor.googlepay.data.Offer
import com.sysalor.googlepay.data.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SubscriptionTestApp::class)
class PurchasesViewModelTest {

    private fun plan(id: String, unit: CycleUnit, trial: Boolean) = VipSubItemBean(
        select = false,
        product = Product(id, "subs", "", "$1", 1_000_000, "USD", unit, 1, "",
            if (trial) Offer(Offer.OFFER_TYPE_FREE_TRIAL, "", 0, "USD", CycleUnit.DAY, 3, "") else null)
    )

    @Test
    fun trialSwitchTurnsToTheTrialPlanOfTheSelectedPeriodOnlyWhenTrialsAreShown() {
        val vm = PurchasesViewModel(DefaultSettingsRepository(SettingsRemoteDataSource))
        vm.productList = listOf(
            plan("week", CycleUnit.WEEK, false), plan("week_trial", CycleUnit.WEEK, true),
            plan("year", CycleUnit.YEAR, false), plan("year_trial", CycleUnit.YEAR, true),
        )
        vm.hasFreeTrial.value = true
        vm.selectProduct(vm.productList[2].product)
        assertFalse(vm.isFreeTrialMode.value!!)

        val target = vm.switchTargetItem()!!
        assertEquals("year_trial", target.product.id)
        vm.selectProduct(target.product)
        vm.updateSubItems()
        assertTrue(vm.trialSwitchOn.value!! && vm.switchChecked.value!! && vm.isFreeTrialMode.value!!)
        assertEquals(listOf(false, false, false, true), vm.productList.map { it.select })

        vm.hasFreeTrial.value = false
        vm.selectProduct(target.product)
        assertFalse(vm.isFreeTrialMode.value!!)
    }
}
