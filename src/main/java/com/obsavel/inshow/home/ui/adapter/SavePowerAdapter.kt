/*
 * Binds each CleanAppInfo to a row showing its icon, label and a check image, and lets a tap flip
 * that item's isSelect flag. The click changes the bound item, makes the adapter rebind that row
 * so convert redraws the check image, then tells the optional listener the position. appList
 * follows the last list given to setList.
 */
package com.obsavel.inshow.home.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.glide.GlideApp
import com.obsavel.inshow.home.data.entity.CleanAppInfo

class SavePowerAdapter :
    BaseQuickAdapter<CleanAppInfo, BaseDataBindingHolder<*>>(R.layout.home_item_save_power) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Points at the list passed to setList, so isSelect flags flipped by clicks can be read back
     * through it.
     */
    var appList = mutableListOf<CleanAppInfo>()

    interface ItemSelectListener {
        fun onItemSelected(position: Int)
    }

    var listener: ItemSelectListener? = null


    override fun convert(holder: BaseDataBindingHolder<*>, item: CleanAppInfo) {
        holder.run {
            val app = item
            GlideApp.with(context).load(app.appIcon).into(getView<ImageView>(R.id.ivApp))
            setText(R.id.tvApp, app.appLabel)
            // Toggle the row's selection and report the clicked position
            itemView.setOnClickListener {
                app.isSelect = !app.isSelect
                // Rebinding re-runs convert, which picks the selected or unselected image from the
                // new flag.
                notifyItemChanged(adapterPosition)
                listener?.onItemSelected(adapterPosition)
            }
            if (app.isSelect) {
                getView<ImageView>(R.id.cbApp).setImageResource(com.obsavel.lib_ad.R.drawable.ic_save_power_item_select)
            } else {
                getView<ImageView>(R.id.cbApp).setImageResource(com.obsavel.lib_ad.R.drawable.ic_save_power_item_unselect)
            }
        }
    }

    override fun setList(list: Collection<CleanAppInfo>?) {
        super.setList(list)
        appList = list as MutableList<CleanAppInfo>
    }

    override fun setNewInstance(list: MutableList<CleanAppInfo>?) {
        super.setNewInstance(list)
    }
}
