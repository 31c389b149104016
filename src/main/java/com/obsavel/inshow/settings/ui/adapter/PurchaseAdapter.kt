/*
 * Fills each plan row from a VipSubItemBean. The row's selected state comes from item.select, the
 * name from the product's cycle unit, and the trial badge from
 * PurchasesViewModel.hasFreeTrialOffer; the price text is shown as given. selectPosition rewrites
 * select on every item and redraws, so afterwards at most one row is selected.
 */
package com.obsavel.inshow.settings.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.inshow.settings.data.entity.VipSubItemBean
import com.obsavel.inshow.settings.ui.purchases.PurchasesViewModel
import com.sysalor.googlepay.data.CycleUnit

/**
 * The paywall's plan rows: period, price (when Play has given one), the free-trial mark and the
 * selected state.
 */
class PurchaseAdapter(layoutResId: Int, data: MutableList<VipSubItemBean>?) :
    BaseQuickAdapter<VipSubItemBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: VipSubItemBean) {
        holder.itemView.isSelected = item.select
        holder.setText(
            R.id.tvPlanName, when (item.product.cycleUnit) {
                CycleUnit.WEEK -> R.string.sub_plan_week
                CycleUnit.MONTH -> R.string.sub_plan_month
                CycleUnit.YEAR -> R.string.sub_plan_year
                CycleUnit.DAY -> R.string.sub_plan_day
            }
        )
        // A product that Play did not price carries an empty price from the fallback in
        // loadProducts, so the text is blank.
        holder.setText(R.id.tvPrice, item.product.price)
        holder.setGone(R.id.tvTrialBadge, !PurchasesViewModel.hasFreeTrialOffer(item))
    }

    /** Marks the row at [position] as the only selected one. */
    fun selectPosition(recyclerView: RecyclerView, position: Int) {
        // A position outside the list leaves every row unselected.
        data.forEachIndexed { index, item -> item.select = index == position }
        // Redraws everything, because the previously selected row could be any row.
        notifyDataSetChanged()
        recyclerView.scrollToPosition(position)
    }
}
