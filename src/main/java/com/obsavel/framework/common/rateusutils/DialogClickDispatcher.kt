/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The integer kind
 * picks a case, and the untyped payloads first and second are cast to the types that case needs.
 * Some cases forward straight to a static handler on a dialog or utility. Others do the work
 * inline: toggling scheduled cleanup, closing the app from an exit sheet, showing a location
 * toast, or starting media compression. A payload of the wrong type for its kind only fails at
 * click time, as a ClassCastException.
 */
package com.obsavel.framework.common.rateusutils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.clean.master.duplicatephoto.security.boost.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.common.mmkv.RegularCleanupPref
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.framework.common.utils.ExitActivityUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.storage.StoragePermissionUtils
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.framework.common.widget.dialog.NoAdDialog
import com.obsavel.framework.common.widget.dialog.UseDataFolderDialog
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.inshow.home.databinding.HomeActivityMemoryRegularCleanupBinding
import com.obsavel.inshow.home.databinding.HomeFragmentBinding
import com.obsavel.inshow.home.ui.home.HomeFragment
import com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupActivity
import com.obsavel.inshow.home.ui.memory.regular.MemoryRegularCleanupInitListener
import com.obsavel.inshow.ui.MainActivity
import com.obsavel.lib_ad.proprivilege.AdEnjoyadsPrivateAlbumCompressVideoNativeAd
import com.obsavel.lib_roboto.RobotoRegularTextView
import com.obsavel.module_galleryclean.adapter.BurryPicAdapter
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityBinding
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityImagePreviewBinding
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityVideoPreviewBinding
import com.obsavel.moudule_privatealbum.ui.album.PrivateAlbumActivity
import com.obsavel.moudule_privatealbum.ui.album.PrivateAlbumVideoFragment
import com.obsavel.moudule_privatealbum.ui.preview.ImagePreviewActivity
import com.obsavel.moudule_privatealbum.ui.preview.VideoPreviewActivity
import com.obsavel.moudule_privatealbum.utils.AlbumBottomFunctionUtils
import kotlin.jvm.internal.Ref

/**
 * The caller must pair kind with the payload types its case casts to. Any kind value other than 0
 * to 8 falls into the video preview case at the end.
 */
class DialogClickDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // NoAdDialog
            1 -> NoAdDialog.onContinueClick(
                first as Ref.BooleanRef,
                second as MaterialDialog,
                view
            )

            // DialogSettingUtils
            0 -> {
                // Kind 0 hands the handler a Ref.ObjectRef holding a nullable String, together
                // with the host Activity and the clicked view.
                DialogSettingUtils.onPositiveButtonClick(
                    first as Ref.ObjectRef<String?>,
                    second as Activity,
                    view
                )
            }

            // UseDataFolderDialog
            2 -> UseDataFolderDialog.handleContinueClick(
                first as () -> Unit,
                second as MaterialDialog,
                view
            )

            // HomeFragment
            3 -> {
                val binding = first as HomeFragmentBinding
                val fragment = second as HomeFragment
                // When ClickCheckUtils reports the click as invalid, nothing happens. Otherwise
                // the notification icon is swapped before jumpToSetting opens settings with the
                // notification key.
                if (!ClickCheckUtils.isInvalidClick()) {
                    binding.layoutTitle.ivNotification.setImageResource(R.drawable.ic_home_sensitive)
                    fragment.jumpToSetting("key_from_notification_setting")
                }
            }

            // MemoryRegularCleanupActivity
            4 -> {
                val activity = first as MemoryRegularCleanupActivity
                val binding = second as HomeActivityMemoryRegularCleanupBinding
                // Non-super-VIP users turning the switch on while VipPref.scheduledCleanupSwitch
                // is set are sent to the VIP prompt instead. A null switch value counts as off
                // here because of the != true test.
                if (VipPref.scheduledCleanupSwitch && !VipPlayTools.isSuperVip()
                    && activity.viewModel.regularCleanupSwitch.value != true
                ) {
                    StatisticsAgent.onFbEvent("\u667a\u80fd\u6e05\u7406_\u975eVIP_\u6253\u5f00\u5b9a\u65f6\u6e05\u7406")
                    StatisticsAgent.onFbEvent("\u667a\u80fd\u6e05\u7406_\u6253\u5f00\u5b9a\u65f6\u6e05\u7406\u5408\u8ba1")
                    // Posting Unit to showVipEvent is the only signal sent; the switch value
                    // itself is not changed in this branch.
                    activity.viewModel.showVipEvent.value = Unit
                } else {
                    // Reached when the VIP gate does not apply: the pref flag is off, the user is
                    // super VIP, or the switch is already on.
                    val isSwitchOn = activity.viewModel.regularCleanupSwitch.value!!
                    if (!isSwitchOn) {
                        StatisticsAgent.onFbEvent("\u667a\u80fd\u6e05\u7406_VIP_\u6253\u5f00\u5b9a\u65f6\u6e05\u7406")
                        StatisticsAgent.onFbEvent("\u667a\u80fd\u6e05\u7406_\u6253\u5f00\u5b9a\u65f6\u6e05\u7406\u5408\u8ba1")
                        // Turning on goes through the storage permission check first. The listener
                        // receives the old value false along with the binding, so the actual
                        // switch-on is left to it.
                        StoragePermissionUtils.checkStoragePermission(
                            activity,
                            MemoryRegularCleanupInitListener(activity, isSwitchOn, binding),
                            6,
                            true
                        )
                    } else {
                        // Turning off: isSwitchOn is true here, so this stores false. The
                        // persisted flag is then cleared and the WorkManager jobs tagged
                        // tag_regular_cleanup are cancelled.
                        activity.viewModel.regularCleanupSwitch.value = !isSwitchOn
                        RegularCleanupPref.switchRegularCleanup = false
                        // Cancel the scheduled cleanup work
                        WorkManager.getInstance(BaseApplication.getInstance()).cancelAllWorkByTag("tag_regular_cleanup")
                        // The time and cycle setting rows stay disabled while cleanup is off, and
                        // updateCleanupViews refreshes the rest of the screen.
                        binding.timeSettingItem.isEnabled = false
                        binding.cycleSettingItem.isEnabled = false
                        activity.updateCleanupViews()
                        // The pref was set to false just above, so this always assigns 8.
                        activity.viewModel.cleanupInfoVisibility.value =
                            if (RegularCleanupPref.switchRegularCleanup) 0 else 8
                    }
                }
            }

            // MainActivity
            5 -> {
                // Exit confirmation: the sheet is dismissed before the activity finishes, so the
                // dialog is not left attached to a finishing window.
                // ExitActivityUtils.removeHomeActivity runs in between.
                val bottomSheetDialog = first as BottomSheetDialog
                val activity = second as MainActivity
                StatisticsAgent.onFbEvent("\u9000\u51fa\u5f39\u6846_\u70b9\u51fb\u9000\u51fa")
                bottomSheetDialog.dismiss()
                ExitActivityUtils.removeHomeActivity()
                activity.finish()
            }
            // BurryPicAdapter
            6 -> {
                val adapter = first as BurryPicAdapter
                val imageDetailInfo = second as ImageDetailInfo
                // Uses the 1000L variant of the click check; when it reports an invalid click, no
                // toast is built.
                if (!ClickCheckUtils.isInvalidClick(1000L)) {
                    // The layout is inflated with a null parent because it becomes the toast's own
                    // view, not a child of any container.
                    val toastView = LayoutInflater.from(adapter.context).inflate(R.layout.gallery_gps_toast, null)
                    val lngView = toastView.findViewById<RobotoRegularTextView>(R.id.tv_toast_lng)
                    // Each line is the localized label from resources followed by the raw
                    // coordinate text appended from ImageDetailInfo: for example, the lng label
                    // and then the lng value.
                    lngView.text = lngView.context.getString(R.string.lng)
                    lngView.append(imageDetailInfo.lng)
                    val latView = toastView.findViewById<RobotoRegularTextView>(R.id.tv_toast_lat)
                    latView.text = latView.context.getString(R.string.lat)
                    latView.append(imageDetailInfo.lat)
                    val toast = Toast(adapter.context)
                    toast.duration = Toast.LENGTH_SHORT
                    // The toast shows the custom view for the short duration, centred with zero x
                    // and y offsets.
                    toast.view = toastView
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }

            // PrivateAlbumActivity
            7 -> {
                val binding = first as AlbumActivityBinding
                val activity = second as PrivateAlbumActivity
                // Compression needs the binding's lifecycle owner; if the binding has none, the
                // click does nothing.
                val lifecycleOwner = binding.lifecycleOwner
                if (lifecycleOwner != null) {
                    val list = activity.getSelectFiles()
                    // A null result from getSelectFiles also means nothing is logged or
                    // compressed.
                    if (list != null) {
                        // The current fragment type picks both the pair of analytics events and
                        // the video flag passed to startCompress. A PrivateAlbumVideoFragment
                        // means video; any other fragment means pictures.
                        if (activity.getCurrentFragment() !is PrivateAlbumVideoFragment) {
                            StatisticsAgent.onFbEvent("\u79c1\u5bc6\u76f8\u518c\u56fe\u7247\u538b\u7f29\u603b\u548c")
                            StatisticsAgent.onFbEvent("\u79c1\u5bc6\u76f8\u518c\u4e3b\u754c\u9762\u70b9\u51fb\u56fe\u7247\u538b\u7f29")
                        } else {
                            StatisticsAgent.onFbEvent("\u79c1\u5bc6\u76f8\u518c\u89c6\u9891\u538b\u7f29\u603b\u548c")
                            StatisticsAgent.onFbEvent("\u79c1\u5bc6\u76f8\u518c\u4e3b\u754c\u9762\u70b9\u51fb\u89c6\u9891\u538b\u7f29")
                        }
                        // The compress-result native ad from the shared
                        // AdEnjoyadsPrivateAlbumCompressVideoNativeAd instance is passed together
                        // with the activity, lifecycle owner and selection.
                        AlbumBottomFunctionUtils.startCompress(
                            AdEnjoyadsPrivateAlbumCompressVideoNativeAd.getInstance().adCompressResultNative,
                            activity,
                            activity.getCurrentFragment() is PrivateAlbumVideoFragment,
                            lifecycleOwner,
                            list
                        )
                    }
                }
            }

            // ImagePreviewActivity
            8 -> {
                val binding = first as AlbumActivityImagePreviewBinding
                val activity = second as ImagePreviewActivity
                val lifecycleOwner = binding.lifecycleOwner
                if (lifecycleOwner != null) {
                    // Single-image preview: the list comes from getCurrentMediaList and the video
                    // flag is fixed to false, unlike case 7, where it follows the fragment.
                    val list = activity.getCurrentMediaList()
                    StatisticsAgent.onFbEvent("\u79c1\u5bc6\u76f8\u518c\u56fe\u7247\u538b\u7f29\u603b\u548c")
                    StatisticsAgent.onFbEvent("\u79c1\u5bc6\u76f8\u518c\u7167\u7247\u5168\u5c4f\u9884\u89c8\u70b9\u51fb\u56fe\u7247\u538b\u7f29")
                    AlbumBottomFunctionUtils.startCompress(
                        AdEnjoyadsPrivateAlbumCompressVideoNativeAd.getInstance().adCompressResultNative,
                        activity,
                        false,
                        lifecycleOwner,
                        list
                    )
                }
            }

            // VideoPreviewActivity
            else -> {
                // Fallback case for every remaining kind. It mirrors case 8 with the video flag
                // fixed to true, and it fails on the casts unless given a video preview binding
                // and activity.
                val binding = first as AlbumActivityVideoPreviewBinding
                val activity = second as VideoPreviewActivity
                val lifecycleOwner = binding.lifecycleOwner
                if (lifecycleOwner != null) {
                    val list = activity.getCurrentMediaList()
                    StatisticsAgent.onFbEvent("\u79c1\u5bc6\u76f8\u518c\u89c6\u9891\u538b\u7f29\u603b\u548c")
                    StatisticsAgent.onFbEvent("\u79c1\u5bc6\u76f8\u518c\u89c6\u9891\u5168\u5c4f\u9884\u89c8\u70b9\u51fb\u89c6\u9891\u538b\u7f29")
                    AlbumBottomFunctionUtils.startCompress(
                        AdEnjoyadsPrivateAlbumCompressVideoNativeAd.getInstance().adCompressResultNative,
                        activity,
                        true,
                        lifecycleOwner,
                        list
                    )
                }
            }
        }
    }

}
