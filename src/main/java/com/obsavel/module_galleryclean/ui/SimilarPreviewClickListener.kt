/*
 * Handles the two buttons of the similar preview screen: mode 0 confirms and deletes the previewed
 * file, and any other mode toggles video playback. The dialog opens only when
 * ClickCheckUtils.isInvalidClick() returns false, and confirming launches
 * SimilarSingleDeleteCoroutine. The play button's selected state stands for playing: a click flips
 * it, then pauses or starts avPlayer to match.
 */
package com.obsavel.module_galleryclean.ui

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.core.ext.launchOnIO

class SimilarPreviewClickListener(val activity: GallerySimilarPreviewActivity,val mode: Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode){

            0 ->{ //删除的点击框
                if (!ClickCheckUtils.isInvalidClick()) {
                    // The positive button of the dialog returned by show is recoloured with the
                    // accent colour.
                    MaterialDialog(activity, ModalDialog).show {
                        onShow { }
                        title(R.string.delete_select_file)
                        message(R.string.delete_can_not_revert)
                        positiveButton(R.string.sure){
                            runCatching { activity.launchOnIO( SimilarSingleDeleteCoroutine(activity)) }
                        }
                        negativeButton(R.string.cancel){
                        }
                    }.getActionButton(WhichButton.POSITIVE).updateTextColor(getColorInt(R.color.colorAccent))

                }
            }
            else->{ //播放的点击框
                // The flag is flipped first: selected becomes unselected and pauses, unselected
                // becomes selected and starts; with a null avPlayer only the icon changes.
                activity.binding.ivPlay.isSelected = !activity.binding.ivPlay.isSelected
                if (!activity.binding.ivPlay.isSelected) {
                    //暂停播放
                    activity.avPlayer?.pause()
                    return
                }
                //开始播放
                activity.avPlayer?.start()
            }
        }


    }
}
