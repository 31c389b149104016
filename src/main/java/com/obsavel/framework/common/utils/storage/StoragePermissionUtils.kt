/*
 * Shows modal storage-permission dialogs and reports the user's choice through a
 * PermissionListener. checkStoragePermission first asks AppPermissionUtil whether media permission
 * is already held and calls allow() at once if so. Otherwise it shows an explanation dialog whose
 * allow button posts a page-specific bean on the default EventBus carrying the listener, so a
 * subscriber elsewhere continues the request. The other two methods show follow-up dialogs that
 * pass the button choice straight to allow() or refuse(). Each dialog shown here is
 * non-cancelable, so it closes only through one of its two buttons.
 */
package com.obsavel.framework.common.utils.storage

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.obsavel.framework.common.R
import com.obsavel.framework.common.utils.AppPermissionUtil
import org.greenrobot.eventbus.EventBus

object StoragePermissionUtils {

    /**
     * fromType selects which event class is posted and needAudioPermission is forwarded to the
     * permission check. For example, fromType 6 posts StoragePermissionBeanForSmartClean. A value
     * outside 0 to 10 matches no branch: the dialog closes and this code calls neither allow() nor
     * refuse().
     */
    @JvmStatic
    fun checkStoragePermission(
        mContext: Activity,
        permissionListener: PermissionListener,
        fromType: Int,
        needAudioPermission: Boolean,
    ) {
        // When permission is already held, allow() runs synchronously and no dialog is created.
        if (AppPermissionUtil.checkMediaPermission(needAudioPermission)) {
            permissionListener.allow()
        } else {
            // 显示申请Storage权限对话框
            val mDialog = MaterialDialog(mContext, ModalDialog)
            //标题
            mDialog.title(R.string.storage_permission_title)
            //内容
            val message = mContext.resources
                .getString(R.string.storage_permission_content_clean)
            // The resource string is a format pattern and the app name fills its placeholder; the
            // null first argument means no resource id, so the formatted text is used as is.
            mDialog.message(
                null,
                String.format(message, mContext.resources.getString(R.string.my_app_name))
            )

            //允许的点击
            mDialog.positiveButton(
                R.string.allow,
                null,
                {
                    // The listener is not called in this branch; it travels inside the posted
                    // bean, so only a subscriber to that bean type can report the outcome.
                    mDialog.dismiss()
                    // 按来源页面发送对应的权限申请事件
                    when (fromType) {
                        // Every branch differs only in the bean class, and there is no else, so a
                        // new fromType needs its own branch here.
                        0 -> {
                            val storagePermissionBean = StoragePermissionBeanForHome()
                            storagePermissionBean.permissionListener = permissionListener
                            // EventBus delivers the bean to subscribers registered for this exact
                            // class; with none registered, the listener is never reached.
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        6 -> {
                            val storagePermissionBean = StoragePermissionBeanForSmartClean()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        1 -> {
                            val storagePermissionBean = StoragePermissionBeanForRubbishClean()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        4 -> {
                            val storagePermissionBean = StoragePermissionBeanForCacheClean()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        7 -> {
                            val storagePermissionBean = StoragePermissionBeanForPhotoCompress()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        8 -> {
                            val storagePermissionBean = StoragePermissionBeanForVideoClean()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        2 -> {
                            val storagePermissionBean = StoragePermissionBeanForGalleryClean()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        5 -> {
                            val storagePermissionBean = StoragePermissionBeanForLargeFileClean()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        3 -> {
                            val storagePermissionBean = StoragePermissionBeanForPrivateAlbum()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        9 -> {
                            val storagePermissionBean = StoragePermissionBeanForPermissionManager()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                        10 -> {
                            val storagePermissionBean = StoragePermissionBeanForMediaOverView()
                            storagePermissionBean.permissionListener = permissionListener
                            EventBus.getDefault().post(storagePermissionBean)
                        }
                    }
                }
            )
            //设置拒绝的点击
            mDialog.negativeButton(
                R.string.refuse,
                null,
                {
                    // Refusal skips EventBus and reports straight to the caller.
                    mDialog.dismiss()
                    permissionListener.refuse()
                }
            )
            // Back presses and outside touches are ignored, which keeps the listener from being
            // left without an answer by a silent dismissal.
            mDialog.cancelable(false)
            mDialog.show()
            // Only the positive button is tinted with colorAccent; the negative button keeps the
            // dialog's default color.
            mDialog.getActionButton(WhichButton.POSITIVE)
                .updateTextColor(mContext.resources.getColor(R.color.colorAccent))
        }
    }

    /**
     * Shown after a denial. The positive button calls allow() and the negative button calls
     * refuse(). No event is posted, so what allow() leads to is decided entirely by the listener.
     */
    @JvmStatic
    fun checkStoragePermissionDialog(
        mContext: Activity,
        permissionListener: PermissionListener,
        isStorage: Boolean,
    ) {
        val mDialog = MaterialDialog(mContext, ModalDialog)
        //标题
        mDialog.title(R.string.storage_permission_denied_title)
        //内容
        val message = mContext.resources
            .getString(R.string.refuse_allow_storage_permission_clean)
        mDialog.message(
            null,
            String.format(message, mContext.resources.getString(R.string.my_app_name))
        )

        //允许的点击
        mDialog.positiveButton(
            R.string.storage_permission_denied_allow,
            null,
            {
                // The dialog is dismissed before the callback, so a listener that opens another
                // dialog does not stack it on this one.
                mDialog.dismiss()
                permissionListener.allow()
            }
        )
        //设置拒绝的点击
        mDialog.negativeButton(
            R.string.refuse,
            null,
            {
                mDialog.dismiss()
                // Same order as the positive button: close first, then report.
                permissionListener.refuse()
            }
        )
        mDialog.cancelable(false)
        mDialog.show()
        mDialog.getActionButton(WhichButton.POSITIVE)
            .updateTextColor(mContext.resources.getColor(R.color.colorAccent))
    }

    /**
     * 权限被永久拒绝后，提示去设置界面授权存储权限
     */
    @JvmStatic
    fun checkStoragePermissionSettingDialog(
        mContext: Activity,
        permissionListener: PermissionListener,
    ) {
        // Same dialog layout as the other two methods, with a different message and a positive
        // button labelled for settings.
        val mDialog = MaterialDialog(mContext, ModalDialog)
        //标题
        mDialog.title(R.string.storage_permission_denied_title)
        //内容
        val message = mContext.resources
            .getString(R.string.storage_permission_denied_content_clean)
        mDialog.message(
            null,
            String.format(message, mContext.resources.getString(R.string.my_app_name))
        )

        //允许的点击
        mDialog.positiveButton(
            R.string.setting,
            null,
            {
                mDialog.dismiss()
                // No intent is started here; opening the system settings is left to the listener's
                // allow().
                permissionListener.allow()
            }
        )
        //设置拒绝的点击
        mDialog.negativeButton(
            R.string.refuse,
            null,
            { mDialog.dismiss(); permissionListener.refuse() }
        )
        mDialog.cancelable(false)
        mDialog.show()
        // Tinting happens after show(), matching the other two dialogs.
        mDialog.getActionButton(WhichButton.POSITIVE)
            .updateTextColor(mContext.resources.getColor(R.color.colorAccent))
    }
}
