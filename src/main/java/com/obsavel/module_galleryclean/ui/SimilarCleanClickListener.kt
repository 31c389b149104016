/*
 * Handles clicks on the similar-photos cleaning screen, with the action fixed by the mode given at
 * construction: 0 confirms deleting the selection, 1 clears it, and other values select all but
 * one image of each similar group. The selection is the activity's picInfoBean list plus its
 * summed selectedSize, mirrored by each item's isSelect flag. Branches that change it redraw the
 * adapter and call updateSelectedView and invalidateOptionsMenu; deletion runs in
 * SimilarPreviewDeleteCoroutine.
 */
package com.obsavel.module_galleryclean.ui

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.ext.launchOnIO

class SimilarCleanClickListener(val activity: GallerySimilarCleanActivity,val mode: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when(mode){
            0 ->{ //删除确认框
                MaterialDialog(activity, ModalDialog).show {
                    title(R.string.delete_selected)
                    // The count is taken when the dialog is built.
                    message(text = activity.getString(R.string.items_removed_from_device, activity.picInfoBean.selectedList.size))

                    positiveButton(R.string.delete) {
                        // Deletion is launched only when the positive button is pressed.
                        activity.launchOnIO(SimilarPreviewDeleteCoroutine(activity))
                    }
                    negativeButton(R.string.cancel) {
                    }
                    onShow { }

                    if (this.hasActionButton(WhichButton.POSITIVE)) {
                        this.getActionButton(WhichButton.POSITIVE).updateTextColor(activity.getColorInt(R.color.colorAccent))
                    }
                }

            }

            1 -> { //全不选
                // If any step inside throws, the remaining steps are skipped silently, but the
                // analytics event below is still logged.
                runCatching {
                    if (activity.picInfoBean.selectedList.size > 0) {
                        activity.picInfoBean.selectedList.forEach {
                            it.isSelect = false
                        }
                    }
                    activity.adapter.notifyDataSetChanged()

                    // The list is cleared only after its items' flags are reset, since that loop
                    // iterates it.
                    activity.picInfoBean.selectedList.clear()
                    activity.picInfoBean.selectedSize = 0L
                    activity.updateSelectedView()
                    activity.invalidateOptionsMenu()
                }
                // Logged on every clear-all click, even when nothing was selected.
                StatisticsAgent.onFbEvent(
                    "\u70b9\u51fb\u76f8\u518c\u6e05\u7406_\u7167\u7247\u4f18\u5316\u754c\u9762_\u76f8\u4f3c\u7167\u7247_\u53d6\u6d88",
                    Bundle()
                )
            }

            else->{ // 全选
                runCatching {
                    // Flags of the previous selection are cleared first so items not picked again
                    // do not stay marked.
                    activity.picInfoBean.selectedList.forEach { it.isSelect = false }
                    activity.picInfoBean.selectedList.clear()
                    activity.picInfoBean.selectedSize = 0L
                    // Index 0 of each group is kept and indexes 1 to size-1 are selected; a group
                    // with sizes 10, 20 and 30 adds the last two and 50 to selectedSize, while a
                    // one-image group adds nothing.
                    activity.similarGroupMap.values.forEach {list->
                        for (i in 1 until list.size){
                            list[i].isSelect = true
                            activity.picInfoBean.selectedList.add(list[i])
                            activity.picInfoBean.selectedSize += list[i].size
                        }
                    }
                }
                // These calls sit outside runCatching, so the views refresh even if selection
                // stopped partway.
                activity.adapter.notifyDataSetChanged()
                activity.updateSelectedView()
                activity.invalidateOptionsMenu()
            }
        }
    }
}
