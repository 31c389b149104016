/*
 * Dispatches taps on the image preview screen by the action id fixed at construction: 0 shares, 1
 * unhides, 2 and 3 delete, 4 starts video making, and any other id closes the preview. Share,
 * unhide and delete read the current selection through getCurrentMediaList at tap time. Unhide and
 * delete hand that selection to AlbumBottomFunctionUtils, along with the activity's mediaType and
 * a callback bound to the same activity, and the callback handles the outcome.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.view.View
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumMakeVideoNativeAd
import com.obsavel.moudule_privatealbum.utils.AlbumBottomFunctionUtils

/**
 * 照片预览页 view 点击
 */
class ImagePreviewClickListener(
    private val activity: ImagePreviewActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                StatisticsAgent.onFbEvent("私密相册照片全屏预览点击分享")
                activity.launchOnIO(ImagePreviewShareAction(activity, activity.getCurrentMediaList()))
            }
            1 -> {
                //需过滤连点
                if (ClickCheckUtils.isInvalidClick()) {
                    return
                }
                StatisticsAgent.onFbEvent("私密相册取消隐藏总和")
                StatisticsAgent.onFbEvent("私密相册照片全屏预览点击取消隐藏")

                AlbumBottomFunctionUtils.unhideMedia(
                    activity,
                    activity.mediaType,
                    activity.getCurrentMediaList(),
                    ImagePreviewUnhideCallback(activity)
                )
            }
            2 -> {
                if (ClickCheckUtils.isInvalidClick()) {
                    return
                }
                StatisticsAgent.onFbEvent("私密相册删除总和")
                StatisticsAgent.onFbEvent("私密相册照片全屏预览点击删除")
                AlbumBottomFunctionUtils.deleteMedia(
                    activity,
                    activity.mediaType,
                    activity.getCurrentMediaList(),
                    ImagePreviewDeleteCallback(activity)
                )
            }
            3 -> {
                if (ClickCheckUtils.isInvalidClick()) {
                    return
                }
                // This is the same delete call as id 2, but it uses ImagePreviewInitViewCallback
                // and logs no analytics events.
                AlbumBottomFunctionUtils.deleteMedia(
                    activity,
                    activity.mediaType,
                    activity.getCurrentMediaList(),
                    ImagePreviewInitViewCallback(activity)
                )
            }

            4 -> {
                // Ids 0 and 4 have no debounce check, so every tap goes through.
                StatisticsAgent.onFbEvent("私密相册做视频总和")
                StatisticsAgent.onFbEvent("私密相册照片全屏预览点击做视频")
                AlbumBottomFunctionUtils.makeVideo(
                    AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance().getAdCompressResultNative(),
                    activity
                )
            }
            else -> {
                // Any id outside 0 to 4 lands here, so an unexpected id closes the preview.
                activity.closePreview()
            }
        }
    }

}
