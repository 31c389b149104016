/*
 * Handles one click on a gallery-cleaning screen, with the action fixed by the mode given at
 * construction: 0 deletes the selection or strips GPS data, 1 clears the selection, and any other
 * value selects every image. Selection state lives in the activity's picInfoBean, where
 * selectedList holds the chosen items and selectedSize their summed size, mirrored by each item's
 * isSelect flag. Each branch that changes the selection then refreshes the adapter and calls
 * updateSelectedView and invalidateOptionsMenu so counts and menu redraw. Deletion and GPS removal
 * are handed to action objects started with launchOnIO.
 */
package com.obsavel.module_galleryclean.ui

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.module_galleryclean.ui.GalleryBurryCleanActivity.Companion.ImageType

/**
 * The mode is fixed for the listener's life, so each button needs its own instance.
 */
class BurryCleanClickListener(val activity: GalleryBurryCleanActivity,val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(mode){
            0 ->{
                when(activity.imageType){
                    // 移除GPS信息
                    ImageType.TYPE_PHOTO_GPS-> {
                        // GPS removal starts at once with no confirmation dialog; runCatching
                        // discards any exception thrown while launching.
                        runCatching { activity.launchOnIO(RemoveGpsMsgAction(activity)) }
                    }
                    else->{
                        //删除确认弹框
                        MaterialDialog(activity, ModalDialog).show {
                            title(R.string.delete_selected)
                            // The count is read when the dialog is built, so with 3 items selected
                            // the message shows 3.
                            message(text = activity.getString(R.string.items_removed_from_device, activity.picInfoBean.selectedList.size))
                            // Deletion starts only from the positive button; the negative button
                            // just dismisses.
                            positiveButton(R.string.delete) {
                                //删除
                                runCatching { activity.launchOnIO(DeleteImageAction(activity)) }
                            }
                            negativeButton(R.string.cancel) {
                            }
                            // The analytics event is logged when the dialog is built, and only for
                            // TYPE_PHOTO and TYPE_PHOTO_SS; other types log nothing.
                            when(activity.imageType){
                                ImageType.TYPE_PHOTO-> StatisticsAgent.onFbEvent("\u56fe\u7247\u6e05\u7406\u6240\u6709\u7167\u7247\u5220\u9664_\u5f39\u6846")
                                ImageType.TYPE_PHOTO_SS-> StatisticsAgent.onFbEvent("\u56fe\u7247\u6e05\u7406\u622a\u56fe\u7167\u7247\u5220\u9664_\u5f39\u6846")
                                else-> {}
                            }
                            onShow { }

                            // The accent colour is applied only if the dialog has a positive
                            // button.
                            if (this.hasActionButton(WhichButton.POSITIVE)) {
                                this.getActionButton(WhichButton.POSITIVE).updateTextColor(activity.getColorInt(R.color.colorAccent))
                            }
                        }
                    }
                }
            }

            1 ->{
                //全不选框
                if (activity.picInfoBean.selectedList.size > 0) {
                    // Each selected item is looked up in the adapter, its flag cleared and only
                    // its row redrawn; the list is cleared after the loop because the loop
                    // iterates it.
                    activity.picInfoBean.selectedList.forEach {
                        val index = activity.adapter.getItemPosition(it)
                        (activity.adapter.data[index] as ImageDetailInfo).isSelect = false
                        activity.adapter.notifyItemChanged(index)
                    }
                }
                // Clearing and zeroing run even when nothing was selected, so the total always
                // ends at 0.
                activity.picInfoBean.selectedList.clear()
                activity.picInfoBean.selectedSize = 0L

                activity.updateSelectedView()
                activity.invalidateOptionsMenu()
            }

            else->{
                // With no images the click does nothing and the current selection stays.
                if (activity.imageList.isNullOrEmpty()) return
                //全选框
                activity.picInfoBean.selectedList.clear()
                // The selection is reset first so a second select-all neither duplicates entries
                // nor double-counts sizes.
                activity.picInfoBean.selectedSize = 0L
                activity.imageList?.forEach { imageInfo ->
                    imageInfo?.let {
                        it.isSelect = true
                        activity.picInfoBean.selectedList.add(it)
                        activity.picInfoBean.selectedSize += it.size
                    }
                }
                // A full redraw is used because every row may have changed.
                activity.adapter.notifyDataSetChanged()
                activity.updateSelectedView()
                activity.invalidateOptionsMenu()
            }
        }
    }
}
