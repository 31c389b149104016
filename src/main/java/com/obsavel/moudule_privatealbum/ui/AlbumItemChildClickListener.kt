/*
 * Handles taps inside the picker's grouped list, where date header nodes own photo or video items.
 * Tapping an item's checkbox toggles that item, tapping the item body opens a preview, and tapping
 * a header selects or clears all of its children. After each selection change, the handler calls
 * picker.refreshSelectState and notifies the adapter so that icons and counts are redrawn.
 */
package com.obsavel.moudule_privatealbum.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.ext.filePreview
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.moudule_privatealbum.bean.AlbumHeaderNode

/**
 * Each toggle keeps three things in step: the item's isSelect, picker.selectedList, and the header
 * node's selectCount and isChecked.
 */
class AlbumItemChildClickListener(val picker: AlbumPickerActivity) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            //单个条目的选择
            R.id.cbAlbumItem -> {
                // The checkbox icon is swapped directly on the tapped view, without waiting for
                // the adapter to rebind the item.
                val delCbAlbumItem = view as ImageView
                val item = adapter.data[position] as PrivateAlbumInfo
                // findParentNode maps the item's flat position in adapter.data to the position of
                // its header, and that header's count is changed.
                val parentNode = adapter.data[picker.adapter.findParentNode(position)] as AlbumHeaderNode
                if (item.isSelect) { // 取消勾选
                    delCbAlbumItem.setImageResource(R.drawable.ic_photo_unselect)
                    picker.selectedList.remove(item)
                    // Unchecking any one child clears the header's checked state, even if other
                    // children in the group stay selected.
                    parentNode.isChecked = false
                    // For example, a header with 3 of 5 children selected drops to 2.
                    parentNode.selectCount = parentNode.selectCount - 1
                    item.isSelect = false
                } else { //勾选
                    // A mediaType of 1 logs the photo event, and any other value logs the video
                    // event.
                    if (picker.mediaType == 1)
                        StatisticsAgent.onFbEvent("私密相册_照片_单独勾选")
                    else
                        StatisticsAgent.onFbEvent("私密相册_视频_单独勾选")
                    delCbAlbumItem.setImageResource(R.drawable.ic_photo_select)
                    picker.selectedList.add(item)
                    parentNode.selectCount = parentNode.selectCount + 1
                    item.isSelect = true
                }
                picker.refreshSelectState()
                // Only the header row is rebound, to refresh its count and checkbox, because the
                // item's own icon was already set above.
                adapter.notifyItemChanged(picker.adapter.findParentNode(position))
            }
            //条目点击，跳转到预览
            R.id.rlAlbumItem -> {
                // getOrNull with a nullable cast means that an out-of-range position or a null
                // path opens no preview.
                val item = adapter.data.getOrNull(position) as PrivateAlbumInfo?
                item?.path?.let { picker.filePreview(it) }
            }
            //日期横向条目的选择
            R.id.llAlbumHeader -> {
                val delCbAlbumHeader =
                    (view as LinearLayout).findViewById<ImageView>(R.id.cbAlbumHeader)
                val childNode =  adapter.data[position] as AlbumHeaderNode
                //当前的头部是选中状态
                val childList = childNode.childNode
                if (childNode.isChecked) { // 取消勾选
                    delCbAlbumHeader.setImageResource(R.drawable.ic_photo_unselect)
                    childNode.isChecked = false
                    // Only children whose state actually changes adjust selectCount and
                    // selectedList. That keeps the count equal to the number of selected children
                    // and keeps this path from adding duplicates to the list.
                    childList!!.forEach {
                        val childItem = it as PrivateAlbumInfo
                        if (childItem.isSelect) {
                            childItem.isSelect = false
                            childNode.selectCount = childNode.selectCount - 1
                            picker.selectedList.remove(it)
                        }
                    }
                } else { //勾选
                    if (picker.mediaType == 1)
                        StatisticsAgent.onFbEvent("私密相册_照片_按日期全选")
                    else
                        StatisticsAgent.onFbEvent("私密相册_视频_按日期全选")

                    delCbAlbumHeader.setImageResource(R.drawable.ic_photo_select)
                    childNode.isChecked = true
                    // For example, with 5 children of which 2 are already selected, 3 children are
                    // flipped and added to selectedList, and selectCount goes from 2 to 5.
                    childList!!.forEach {
                        val childItem = it as PrivateAlbumInfo
                        if (!childItem.isSelect) {
                            childItem.isSelect = true
                            childNode.selectCount = childNode.selectCount + 1
                            picker.selectedList.add(it)
                       }
                    }
                }
                picker.refreshSelectState()
                // The whole list is redrawn because any child icon in the group may have changed.
                adapter.notifyDataSetChanged()
            }

        }
    }
}
