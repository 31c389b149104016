package com.obsavel.inshow.settings

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.obsavel.libenjoypay.EnjoyPay
import com.obsavel.libenjoypay.billing.EnjoyBilling
import com.obsavel.libenjoypay.callback.IRestoreCallback
import com.obsavel.libenjoypay.data.EnjoyPayConfig
import com.obsavel.libenjoypay.data.EnjoyPayment
import com.sysalor.googlepay.GoogleBilling
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SubscriptionTestApp::class)
class PayLibraryTest {

    @After
    fun clearStore() = BillingClient.StandIn.setPurchases("subs", emptyList())

    private fun restore(activity: Activity): Boolean {
        var restored: Boolean? = null
        EnjoyPay.startRestore(activity, EnjoyPayment.BILLING, object : IRestoreCallback {
            override fun onRestoreSucceed() { restored = true }
            override fun onRestoreFailed(status: Int?, message: String?) { restored = false }
        })
        idleUntil { restored != null }
        return restored!!
    }

    private fun isVip(): Boolean {
        var vip: Boolean? = null
        Thread { vip = runBlocking { GoogleBilling.isVip() } }.start()
        idleUntil { vip != null }
        return vip!!
    }

    @Test
    fun restoreOnLaunchEndsUnpaidUnlessTheStoreHoldsAPurchase() {
        EnjoyPay.init(ApplicationProvider.getApplicationContext(), EnjoyPayConfig())
        EnjoyBilling.init(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(restore(activity))
        assertFalse(isVip())

        BillingClient.StandIn.setPurchases("subs", listOf(Purchase(
            """{"orderId":"GPA.2","productId":"vip_month","purchaseToken":"t2","purchaseTime":2,"purchaseState":0}""", "sig"
        )))
        assertTrue(restore(activity))
        assertTrue(isVip())
        // A pending purchase is no VIP.
        BillingClient.StandIn.setPurchases("subs", listOf(Purchase(
            """{"orderId":"GPA.3","productId":"vip_month","purchaseToken":"t3","purchaseState":4}""", "sig"
        )))
        assertEquals(false, isVip())
    }
}
