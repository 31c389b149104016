/*
 * Shows a fixed list of five string resource ids, one benefit card each, where each item is the
 * resource id set on tvBenefit.
 */
package com.obsavel.inshow.settings.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R

/**
 * The trial paywall's carousel: one card per VIP benefit.
 */
class PurchasesTrialAdapter : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.settings_item_trial_benefit,
    mutableListOf(
        R.string.sub_benefit_storage,
        R.string.cm2040_ai_duplicate_photo_cleaner,
        R.string.sub_benefit_compression,
        R.string.sub_benefit_recovery,
        R.string.sub_benefit_album,
    )
) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        // Passing an Int uses the setText overload that resolves it as a string resource id.
        holder.setText(R.id.tvBenefit, item)
    }
}
