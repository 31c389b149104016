/*
 * Sends ijk player events and list child clicks to the activity it was built with, casting that
 * activity to the screen each callback belongs to. Player completion and prepared events go to
 * GalleryVideoCompressResultInitPlayer as a GalleryVideoCompressResultActivity. Child clicks treat
 * the activity as a GalleryBurryCleanActivity and toggle a photo's selection in its picInfoBean.
 * One instance therefore fits only the screen whose callbacks it is registered for; any other
 * activity throws ClassCastException at the cast.
 */
package com.obsavel.module_galleryclean.ui

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.module_galleryclean.ui.GalleryBurryCleanActivity.Companion.ImageType
import hl.productor.ijk.media.player.IMediaPlayer

internal class MediaAndItemClickListener(
    private val activity: BaseActivity<*, *>
) :
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, OnItemChildClickListener {
    override fun onCompletion(player: IMediaPlayer) =
        GalleryVideoCompressResultInitPlayer.onCompletion(activity as GalleryVideoCompressResultActivity, player)

    override fun onPrepared(player: IMediaPlayer) =
        GalleryVideoCompressResultInitPlayer.onPrepared(activity as GalleryVideoCompressResultActivity, player)

    /**
     * Only the selection-state icon reacts, and the item at position in adapter.data is taken to
     * be an ImageDetailInfo.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(activity as GalleryBurryCleanActivity) {
            if (view.id == R.id.img_file_detail_state) {
                val v = view as ImageView
                val data = adapter.data[position] as ImageDetailInfo
                if (data.isSelect) {//选中状态 取消
                    v.setImageResource(R.drawable.ic_photo_unselect)
                    // selectedList, selectedSize and data.isSelect change together, so the total
                    // stays the sum of the selected items' sizes.
                    picInfoBean.selectedList.remove(data)
                    // Example: with selectedSize 1000, deselecting a 300-byte item leaves 700, and
                    // selecting it again restores 1000.
                    picInfoBean.selectedSize = picInfoBean.selectedSize - data.size
                    data.isSelect = false
                } else {//未选中
                    v.setImageResource(R.drawable.ic_photo_select)
                    picInfoBean.selectedList.add(data)
                    picInfoBean.selectedSize = data.size + picInfoBean.selectedSize
                    data.isSelect = true
                }
                // The summary and the options menu are refreshed after the toggle so that they
                // read the new list and total.
                updateSelectedView()
                invalidateOptionsMenu()
                // Only the all-photos and screenshot types log a check event; every other type
                // logs nothing.
                when (imageType) {
                    ImageType.TYPE_PHOTO -> {
                        StatisticsAgent.onFbEvent("图片清理所有照片_勾选")
                    }
                    ImageType.TYPE_PHOTO_SS -> {
                        StatisticsAgent.onFbEvent("图片清理截图照片_勾选")
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
