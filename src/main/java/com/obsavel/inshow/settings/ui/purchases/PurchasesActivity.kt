/*
 * Holds the activity-scoped PurchasesViewModel, records where the paywall was opened from, and
 * shows PurchasesFragment on first creation. When purchaseSuccess turns true while the paywall is
 * showing, it replaces the paywall with SubscriptionSuccessFragment.
 */
package com.obsavel.inshow.settings.ui.purchases

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * The paywall screen: hosts PurchasesFragment, and SubscriptionSuccessFragment once a purchase or
 * a restore has made the user VIP. Extras: vipFromType (where it was opened from), type,
 * materialid.
 */
@AndroidEntryPoint
@Route(path = "/settings/purchases")
class PurchasesActivity : Hilt_PurchasesActivity() {

    private val viewModel: PurchasesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or negative vipFromType becomes null; for example, an absent extra gives -1
        // and therefore null.
        viewModel.chainAction = intent.getIntExtra("vipFromType", -1).takeIf { it >= 0 }
        // On re-creation the fragment manager restores the fragment already shown, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PurchasesFragment())
                .commit()
        }
        viewModel.purchaseSuccess.observe(this) { success ->
            if (success && supportFragmentManager.findFragmentById(android.R.id.content) is PurchasesFragment) {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, SubscriptionSuccessFragment())
                    .commit()
            }
        }
    }
}
