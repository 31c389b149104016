package com.obsavel.framework.common.widget.dialog.rateus

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obsavel.framework.common.R
import com.obsavel.framework.common.databinding.CommonItemRateUsFeedbackBinding
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.widget.recyclerview.OnUserActionListener
import com.obsavel.framework.common.widget.recyclerview.executeBinding

/**
 * Binds Int items to rows with a radio toggle, keeping which rows are on in a map keyed by adapter
 * position. That map is shared by the click handler, rebinding, getSelection and hasChecked. Each
 * click flips the row, reports through onUpdate whether any row is on, and when a row turns on,
 * logs a statistics event picked by flag and position.
 */
class FeedbackAdapter(private val flag: Int,
    private val onUpdate: (hasSelection: Boolean) -> Unit
) : BaseQuickAdapter<Int, BaseDataBindingHolder<CommonItemRateUsFeedbackBinding>>(R.layout.common_item_rate_us_feedback) {
    /**
     * Missing key means unchecked; turning a row off stores false rather than removing the key.
     */
    private val selection = mutableMapOf<Int, Boolean>()

    override fun convert(holder: BaseDataBindingHolder<CommonItemRateUsFeedbackBinding>, item: Int) {
        // Captured at bind time; the click listener below keeps using this value.
        val pos = holder.layoutPosition
        holder.executeBinding {
            feedback = item
            listener = object : OnUserActionListener<Int> {
                override fun onItemClick(item: Int) {
                    selection[pos] = !(selection[pos] ?: false)
                    feedbackRadio.isChecked = selection[pos] ?: false
                    onUpdate(hasChecked())
                    if (selection[pos] == true) {
                        addItemClickFbEvent(pos,flag)
                    }
                }
            }
            // Reapplies the stored state on every bind, since a recycled row still shows whatever
            // state it had before.
            feedbackRadio.isChecked = selection[pos] ?: false
        }
    }

    private fun addItemClickFbEvent(position: Int, flag:Int) {
        // Flag 0 and flag 1 each map positions 0 to 4 to their own event names; any other flag or
        // position logs nothing.
        val fbString = when (flag) {
            0 -> when (position) {
                0 -> "设置_评价弹窗反馈_不喜欢设计"
                1 -> "设置_评价弹窗反馈_太复杂"
                2 -> "设置_评价弹窗反馈_翻译太烂"
                3 -> "设置_评价弹窗反馈_没有想要的功能"
                4 -> "设置_评价弹窗反馈_广告太多"
                else -> null
            }
            1 -> when (position) {
                0 -> "好评弹窗反馈_不喜欢设计"
                1 -> "好评弹窗反馈_太复杂"
                2 -> "好评弹窗反馈_翻译太烂"
                3 -> "好评弹窗反馈_没有想要的功能"
                4 -> "好评弹窗反馈_广告太多"
                else -> null
            }
            else -> null
        }
        if (fbString != null) {
            StatisticsAgent.onFbEvent(fbString)
        }

    }


    fun getSelection(): List<Int> {
        // Keeps only true entries; mutableMapOf keeps insertion order, so turning on row 3 and
        // then row 1 returns [3, 1], not sorted positions.
        val items: Map<Int, Boolean> = selection.filterValues { it }
        val positions = mutableListOf<Int>()
        items.forEach { (k, _) ->
            positions.add(k)
        }
        return positions
    }

    /**
     * True when at least one row is on; an empty map gives false.
     */
    fun hasChecked() = selection.values.any { it }
}
