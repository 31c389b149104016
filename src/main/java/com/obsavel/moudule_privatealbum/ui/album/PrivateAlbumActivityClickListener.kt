/*
 * Handles the bottom and toolbar buttons of the private album screen, with the action number given
 * at construction choosing which button this instance serves. Actions 0 to 4 add items through the
 * picker, share, unhide, delete, or make a video from the files the activity reports as selected.
 * Any other action enters selection mode or, once in it, asks for select-all. The process-wide
 * AlbumSelectMode.isSelectMode flag is the state shared with the rest of the module, and
 * activity.type chooses between photo and video events and button rules.
 */
package com.obsavel.moudule_privatealbum.ui.album

import android.os.Build
import android.view.View
import com.lornelio.ads.NativeAd
import com.obsavel.framework.common.eventbusbean.AlbumNotifyPictureEvent
import com.obsavel.framework.common.eventbusbean.AlbumNotifyPictureSelectAllEvent
import com.obsavel.framework.common.eventbusbean.AlbumNotifyVideoEvent
import com.obsavel.framework.common.eventbusbean.AlbumNotifyVideoSelectAllEvent
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.AppUtil
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumMakeVideoNativeAd
import com.obsavel.moudule_privatealbum.AlbumSelectMode
import com.obsavel.moudule_privatealbum.utils.AlbumBottomFunctionUtils
import org.greenrobot.eventbus.EventBus

/**
 * 私密相册页面 / PRIVATE ALBUM PAGE（点击事件）
 */
class PrivateAlbumActivityClickListener(private val activity: PrivateAlbumActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // 添加事件 / Add event
                if (ClickCheckUtils.isInvalidClick()) return
                StatisticsAgent.onFbEvent("私密相册点击添加")
                if (activity.type == 1) {
                    StatisticsAgent.onFbEvent("私密相册_照片_添加")
                } else {
                    StatisticsAgent.onFbEvent("私密相册_视频_添加")
                }
                // PickerResultCallback receives the picker's result and carries the activity back
                // into it.
                activity.routeTo("/album/picker", PickerResultCallback(activity))
            }
            // Sharing has no invalid-click guard, and a null selection skips the task; otherwise
            // PrivateAlbumShareTask runs through launchOnIO.
            1 -> {
                // 分享事件 / SHARE EVENT
                StatisticsAgent.onFbEvent("私密相册分享总和")
                StatisticsAgent.onFbEvent("私密相册主界面点击分享")

                // 获取选中文件 / GET SELECTED FILES
                val paths = activity.getSelectFiles()
                paths?.let { activity.launchOnIO(PrivateAlbumShareTask(activity, it)) }
            }
            2 -> {
                // 取消隐藏 / UNDO HIDDEN
                if (ClickCheckUtils.isInvalidClick()) return
                StatisticsAgent.onFbEvent("私密相册取消隐藏总和")
                StatisticsAgent.onFbEvent("私密相册主界面点击取消隐藏")
                if (activity.type == 1) {
                    StatisticsAgent.onFbEvent("私密相册_照片_勾选_取消隐藏")
                } else {
                    StatisticsAgent.onFbEvent("私密相册_视频_勾选_取消隐藏")
                }

                // 获取Data / GET DATA
                val paths = activity.getSelectFiles()

                // Data判断 / DATA JUDGMENT
                paths ?: return
                StatisticsAgent.onFbEvent("取消隐藏成功弹框提示")
                AlbumBottomFunctionUtils.unhideFiles(activity, activity.type, paths, UnhideResultCallback(activity))
            }
            3 -> {
                // 删除 / DELETE
                if (ClickCheckUtils.isInvalidClick()) return
                StatisticsAgent.onFbEvent("私密相册删除总和")
                StatisticsAgent.onFbEvent("私密相册主界面点击删除")
                if (activity.type == 1) {
                    StatisticsAgent.onFbEvent("私密相册_照片_勾选_删除")
                } else {
                    StatisticsAgent.onFbEvent("私密相册_视频_勾选_删除")
                }
                // Unlike unhide, delete passes the selection through even when getSelectFiles
                // returns null, so deleteFiles has to handle that case.
                AlbumBottomFunctionUtils.deleteFiles(activity, activity.type, activity.getSelectFiles())
            }
            4 -> {
                StatisticsAgent.onFbEvent("私密相册做视频总和")
                StatisticsAgent.onFbEvent("私密相册主界面点击做视频")
                // The native ad comes from the shared ad singleton and is handed to makeVideo
                // together with the activity.
                val mAdPrivateAlbumMakeVideoNativeAd: NativeAd =
                    AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance().getAdCompressResultNative()
                AlbumBottomFunctionUtils.makeVideo(mAdPrivateAlbumMakeVideoNativeAd, activity)
            }
            else -> {
                // 全选或进入选择模式 / SELECT ALL OR ENTER SELECT MODE
                if (AlbumSelectMode.isSelectMode) {
                    if (activity.type == 1) {
                        EventBus.getDefault().post(AlbumNotifyPictureSelectAllEvent())
                        StatisticsAgent.onFbEvent("私密相册_照片_全选")
                    } else {
                        EventBus.getDefault().post(AlbumNotifyVideoSelectAllEvent())
                        StatisticsAgent.onFbEvent("私密相册_视频_全选")
                    }
                } else {
                    // The flag is set before the layout and menu change, so invalidateMenu and the
                    // posted events already see selection mode.
                    AlbumSelectMode.isSelectMode = true
                    activity.binding.normalModeLayout.visibility = View.GONE
                    activity.binding.bottomFunctionLayout.llBottomFunction.visibility = View.VISIBLE
                    StatisticsAgent.onFbEvent("私密相册主界面点击选择")

                    // The make-video button shows only when the ad instance exists and has loaded
                    // and checkPrivateAlbumMakeVideoAppInstall returns false.
                    activity.binding.bottomFunctionLayout.btnMakeVideo.visibility =
                        if (AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance() != null && AdEnjoyadsPrivateAlbumMakeVideoNativeAd.getInstance().isLoaded
                            && !AppUtil.checkPrivateAlbumMakeVideoAppInstall(activity)
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // INVALIDATE MENU
                    activity.invalidateMenu()

                    // 底部按钮 / BOTTOM BUTTONS
                    if (activity.type == 1) {
                        // The picture event tells picture subscribers that selection mode started.
                        // Compress is offered for photos only below Android 12 (API 31,
                        // VERSION_CODES.S).
                        EventBus.getDefault().post(AlbumNotifyPictureEvent())
                        StatisticsAgent.onFbEvent("私密相册_照片_选择")
                        activity.binding.bottomFunctionLayout.btnCompress.visibility =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) View.VISIBLE else View.GONE
                    } else {
                        EventBus.getDefault().post(AlbumNotifyVideoEvent())
                        StatisticsAgent.onFbEvent("私密相册_视频_选择")
                        // For videos, whether compress is shown is left to
                        // AlbumBottomFunctionUtils.isCompressVideoOffered.
                        activity.binding.bottomFunctionLayout.btnCompress.visibility =
                            if (AlbumBottomFunctionUtils.isCompressVideoOffered(activity)) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            }
        }
    }
}
