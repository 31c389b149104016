/*
 * Selects the tapped plan in two places: the adapter's row state, which also scrolls the row into
 * view, and the view model's selected product.
 */
package com.obsavel.inshow.settings.ui.purchases

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obsavel.inshow.settings.data.entity.VipSubItemBean

/**
 * A tap on a plan row selects that plan.
 */
class ProductItemClickListener(val fragment: PurchasesFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as VipSubItemBean
        // Skipped when the binding, the list or the adapter is null, but the view model below is
        // still updated.
        fragment.binding?.rvProducts?.let { fragment.purchaseAdapter?.selectPosition(it, position) }
        fragment.viewModel.selectProduct(item.product)
    }
}
