/*
 * Dispatches taps on the video preview screen by the action id given at construction: 0 shares, 1
 * unhides, 2 deletes, 3 forwards to onPreviewClick, and every other id starts video making. Unhide
 * and delete pass the activity's current media list to AlbumBottomFunctionUtils with a literal
 * media type of 0 and a callback bound to the activity, which handles the result.
 */
package com.obsavel.moudule_privatealbum.ui.preview

import android.view.View
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumMakeVideoNativeAd
import com.obsavel.moudule_privatealbum.utils.AlbumBottomFunctionUtils

/**
 * 视频预览页 view 点击
 */
class VideoClickListener(
    private val activity: VideoPreviewActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.let { act ->
            when (actionId) {
                0 -> {
                    StatisticsAgent.onFbEvent("私密相册视频全屏预览点击分享")
                    act.launchOnIO(VideoShareAction(act, act.getCurrentMediaList()))
                }
                1 -> {
                    // This is debounced like delete but wraps the body instead of returning early,
                    // so a rejected tap logs nothing and does nothing.
                    if (!ClickCheckUtils.isInvalidClick()) {
                        StatisticsAgent.onFbEvent("私密相册取消隐藏总和")
                        StatisticsAgent.onFbEvent("私密相册视频全屏预览点击取消隐藏")
                        AlbumBottomFunctionUtils.unhideMedia(
                            act,
                            0,
                            act.getCurrentMediaList(),
                            VideoUnhideCallback(act)
                        )
                    }
                }
                2 -> {
                    if (ClickCheckUtils.isInvalidClick()) {
                        return
                    }
                    StatisticsAgent.onFbEvent("私密相册删除总和")
                    StatisticsAgent.onFbEvent("私密相册视频全屏预览点击删除")
                    AlbumBottomFunctionUtils.deleteMedia(
                        act,
                        0,
                        act.getCurrentMediaList(),
                        VideoDeleteCallback(act)
                    )
                }
                3 -> {
                    // There is no debounce or analytics here, and the tap is handled the same way
                    // as a release touch in VideoTouchListener.
                    act.onPreviewClick()
                }
                else -> {
                    // Any id other than 0 to 3 lands here, so an unexpected id starts video making
                    // rather than being ignored.
                    StatisticsAgent.onFbEvent("私密相册做视频总和")
                    StatisticsAgent.onFbEvent("私密相册视频全屏预览点击做视频")
                    AlbumBottomFunctionUtils.makeVideo(
                        AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance().getAdCompressResultNative(),
                        act
                    )
                }
            }
        }
    }

}
