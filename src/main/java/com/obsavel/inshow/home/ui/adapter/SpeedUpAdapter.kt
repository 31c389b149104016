/*
 * Binds each CleanAppInfo to a speed-up row with icon, label, last-used text and a check image,
 * and styles the row by where it sits in the list. A tap flips the bound item's isSelect flag,
 * rebinds that row so convert redraws the check image, then notifies the optional listener.
 * appList follows the last list given to setList.
 */
package com.obsavel.inshow.home.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.ext.getString
import com.obsavel.framework.common.glide.GlideApp
import com.obsavel.inshow.home.data.entity.CleanAppInfo

class SpeedUpAdapter :
    BaseQuickAdapter<CleanAppInfo, BaseDataBindingHolder<*>>(R.layout.home_item_speed_up) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    var appList = mutableListOf<CleanAppInfo>()

    interface ItemSelectListener {
        fun onItemSelected(position: Int)
    }

    var listener: ItemSelectListener? = null


    override fun convert(holder: BaseDataBindingHolder<*>, item: CleanAppInfo) {
        holder.run {
            // Existing params are reused; without LinearLayout params a new set is built with full
            // width and dp_60 height.
            var params = itemView.layoutParams as? LinearLayout.LayoutParams
            if (params == null) {
                params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.resources.getDimension(com.obsavel.lib_ad.R.dimen.dp_60).toInt())
            }
            // Only layout position 0 gets the dp_10 top margin and every other row gets dp_0, so a
            // recycled first-row view loses its gap when reused lower down.
            params.topMargin = context.resources.getDimension(if (layoutPosition == 0) com.obsavel.lib_ad.R.dimen.dp_10 else com.obsavel.lib_ad.R.dimen.dp_0).toInt()
            itemView.layoutParams = params
            GlideApp.with(context).load(item.appIcon).into(getView<ImageView>(R.id.ivApp))
            setText(R.id.tvApp, item.appLabel)
            // The label comes from a string resource and is followed by the item's preformatted
            // last-used time.
            setText(R.id.rbtLastUseTime,
                "${getString(com.obsavel.lib_ad.R.string.last_used)}: ${item.appLastUpdateTimeString}")
            // Toggle the row's selection and report the clicked position
            itemView.setOnClickListener {
                item.isSelect = !item.isSelect
                // Rebinding re-runs convert, so both the check image and the position-based
                // background are reapplied.
                notifyItemChanged(adapterPosition)
                listener?.onItemSelected(adapterPosition)
            }
            if (item.isSelect) {
                getView<ImageView>(R.id.cbApp).setImageResource(com.obsavel.lib_ad.R.drawable.ic_app_select)
            } else {
                getView<ImageView>(R.id.cbApp).setImageResource(com.obsavel.lib_ad.R.drawable.ic_app_unselect)
            }
            // First and last rows get their own backgrounds
            getView<LinearLayout>(R.id.llItem).setBackgroundResource(
                when (adapterPosition) {
                    // Branches are checked in order. With 3 items, position 0 gets the top
                    // background, position 2 the bottom one and position 1 white. With a single
                    // item, position 0 is also itemCount - 1 but still gets the top background.
                    0 -> com.obsavel.lib_ad.R.drawable.common_bg_speed_up_list_item_top
                    itemCount - 1 -> com.obsavel.lib_ad.R.drawable.common_bg_speed_up_list_item_bottom
                    else -> com.obsavel.lib_ad.R.color.white
                }
            )
        }
    }

    override fun setList(list: Collection<CleanAppInfo>?) {
        super.setList(list)
        // appList is set to the same list object that was passed in, because the cast does not
        // copy it.
        appList = list as MutableList<CleanAppInfo>
    }

    override fun setNewInstance(list: MutableList<CleanAppInfo>?) {
        super.setNewInstance(list)
    }
}
