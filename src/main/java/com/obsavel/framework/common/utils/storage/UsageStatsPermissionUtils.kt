/*
 * Checks and requests the usage-stats app-op for this app's own uid and package. Both check
 * methods read the AppOpsManager mode directly. Each request method checks first, reports allow at
 * once when nothing is needed, and otherwise shows a dialog whose Continue button opens the system
 * usage-access settings screen. Only the launcher-based variant reports the later outcome to the
 * listener. The other two start the settings screen with REQUEST_USAGE_ACCESS, so the hosting
 * Activity must recognise that code in its result handling and check again itself.
 */
package com.obsavel.framework.common.utils.storage

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.obsavel.framework.common.R
import com.obsavel.framework.common.resultapi.UsageStatePermissionLauncher
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.widget.dialog.LoadingDialogBehavior
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.libgeneral.log.EnToolLog
import kotlin.jvm.internal.Ref

/**
 * Android 系统访问使用情况权限工具类
 * 用于获取和检查应用使用情况访问权限。
 */
object UsageStatsPermissionUtils {
    /**
     * Request code passed to startActivityForResult. The calling Activity has to match it to know
     * the user came back from the usage-access settings screen.
     */
    const val REQUEST_USAGE_ACCESS = 14

    /**
     * 请求使用情况访问权限（结果API方式）
     * @param mContext Activity上下文
     * @param usageStatePermissionLauncher 权限结果启动器
     * @param permissionListener 权限回调监听
     */
    fun getAppUsageStatsPermissionUseResultApi(
        mContext: FragmentActivity,
        usageStatePermissionLauncher: UsageStatePermissionLauncher,
        permissionListener: PermissionListener
    ) {
        // Shared by the cancel and Continue lambdas through a Ref box. Continue sets it before
        // dismissing, so a later cancel does not also report refuse.
        val gettingPermission = Ref.BooleanRef()

        //检查使用访问情况权限是否已经具备
        if (checkAppUsageStatsPermission()) {
            StatisticsAgent.onFbEvent("检测到使用访问情况权限有")
            permissionListener.allow()
        } else {
            StatisticsAgent.onFbEvent("检测到使用访问情况权限无")
            StatisticsAgent.onFbEvent("使用访问情况权限弹框")
            // Inflated with no parent, so the layout must contain btnContinue, tvUsageTip and
            // tvUsageContent; the calls below use each one without a null check.
            val customView = View.inflate(mContext, R.layout.common_app_usage_dialog, null)
            val dialog = com.afollestad.materialdialogs.MaterialDialog(
                mContext,
                LoadingDialogBehavior
            )
            dialog.customView(
                noVerticalPadding = true, scrollable = false, view = customView
            )
            dialog.cornerRadius(16.0f)
            // Cancelable, so back or an outside tap cancels the dialog and reaches onCancel, which
            // is the only refuse path before Continue is tapped.
            dialog.cancelable(true)
            //弹窗被取消且未点击继续时视为拒绝
            dialog.onCancel {
                if (!gettingPermission.element) {
                    StatisticsAgent.onFbEvent("点击任意位置使用访问情况权限弹窗消失")
                    permissionListener.refuse()
                }
            }
            //继续按钮
            customView.findViewById<View>(R.id.btnContinue).setOnClickListener {
                gettingPermission.element = true
                //跳转到系统使用情况访问页面
                StatisticsAgent.onFbEvent("使用访问情况权限弹框继续")
                // The dialog is dismissed before the launcher starts, and the flag set above keeps
                // this from counting as a refusal.
                dialog.dismiss()
                try {
                    // Here allow reaches the listener only when the launcher invokes this
                    // callback; this method itself never decides whether access was granted.
                    usageStatePermissionLauncher.launch("") {
                        permissionListener.allow()
                    }

                } catch (throwable: Throwable) {
                    // If launching throws, refuse is reported, so the caller still receives an
                    // answer.
                    permissionListener.refuse()
                }
            }
            //设置显示的文本内容
            val tvUsageTip = customView.findViewById<TextView>(R.id.tvUsageTip)
            // The tip resource is formatted with the app name in its placeholder, then parsed as
            // HTML so markup in the string is rendered.
            tvUsageTip.text = Html.fromHtml(
                String.format(
                    mContext.getString(R.string.usage_data_access_tip),
                    mContext.getString(R.string.my_app_name)
                )
            )
            val tvUsageContent = customView.findViewById<TextView>(R.id.tvUsageContent)
            // The content line uses the same app-name substitution but is shown as plain text,
            // with no HTML parsing.
            tvUsageContent.text = String.format(
                mContext.getString(R.string.scroll_app_enable),
                mContext.getString(
                    R.string.my_app_name
                )
            )
            dialog.show()
        }
    }

    /**
     * 检查应用使用情况访问权限是否已授予
     * @return true-已获得使用情况权限，false-未获得
     */
    fun checkAppUsageStatsPermission(): Boolean {
        // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts as granted,
        // so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false.
        val appOpsManager = BaseApplication.getInstance()
            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), BaseApplication.getInstance().packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 检查使用情况访问权限（用于获取卸载应用大小场景，Android 8.0特殊处理）
     * @return true-已获得权限或无需权限，false-未获得
     */
    fun checkAppUsageStatsPermissionForGetUninstallAppSize(): Boolean {
        val appOpsManager = BaseApplication.getInstance()
            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), BaseApplication.getInstance().packageName
        )
        // Below Android O the mode is ignored. For example, SDK 25 with MODE_IGNORED returns true,
        // while SDK 26 with MODE_IGNORED returns false.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || mode == AppOpsManager.MODE_ALLOWED) {
            true
        } else false
    }

    /**
     * 请求使用情况访问权限（获取应用使用情况权限）
     * @param mContext Activity上下文
     * @param permissionListener 权限回调监听
     */
    fun getAppUsageStatsPermission(
        mContext: FragmentActivity,
        permissionListener: PermissionListener
    ) {
        // Same guard as in the launcher variant: it stops onCancel from reporting refuse once the
        // user has chosen Continue.
        val gettingPermission = Ref.BooleanRef()

        //检查使用访问情况权限是否已经具备
        if (checkAppUsageStatsPermission()) {
            StatisticsAgent.onFbEvent("检测到使用访问情况权限有")
            permissionListener.allow()
        } else {
            StatisticsAgent.onFbEvent("检测到使用访问情况权限无")
            StatisticsAgent.onFbEvent("使用访问情况权限弹框")
            val customView = View.inflate(mContext, R.layout.common_app_usage_dialog, null)
            val dialog = com.afollestad.materialdialogs.MaterialDialog(
                mContext,
                LoadingDialogBehavior
            )
            dialog.customView(
                noVerticalPadding = true, scrollable = false, view = customView
            )
            dialog.cornerRadius(16.0f)
            dialog.cancelable(true)
            //弹窗被取消且未点击继续时视为拒绝
            dialog.onCancel {
                if (!gettingPermission.element) {
                    // Refuse is reported only for a cancel before Continue. Unlike the launcher
                    // variant, no statistics event is sent here.
                    permissionListener.refuse()
                }
            }
            //继续按钮
            customView.findViewById<View>(R.id.btnContinue).setOnClickListener {
                gettingPermission.element = true
                //跳转到系统使用情况访问页面
                StatisticsAgent.onFbEvent("使用访问情况权限弹框继续")
                dialog.dismiss()
                try {
                    // The listener is not called on this path. The grant is seen only if the
                    // Activity handles REQUEST_USAGE_ACCESS and calls checkAppUsageStatsPermission
                    // again.
                    mContext.startActivityForResult(
                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                        REQUEST_USAGE_ACCESS
                    )
                } catch (throwable: Throwable) {
                    // A failure to open the settings screen is only logged, so the listener
                    // receives neither allow nor refuse.
                    EnToolLog.e(throwable.message)
                }
            }
            //设置显示的文本内容
            val tvUsageTip = customView.findViewById<TextView>(R.id.tvUsageTip)
            tvUsageTip.text = Html.fromHtml(
                String.format(
                    mContext.getString(R.string.usage_data_access_tip),
                    mContext.getString(R.string.my_app_name)
                )
            )
            val tvUsageContent = customView.findViewById<TextView>(R.id.tvUsageContent)
            tvUsageContent.text = String.format(
                mContext.getString(R.string.scroll_app_enable),
                mContext.getString(
                    R.string.my_app_name
                )
            )
            dialog.show()
        }
    }

    /**
     * 获取卸载应用大小用的权限请求（Android 8.0特殊处理）
     * @param mContext Activity上下文
     * @param permissionListener 权限回调监听
     */
    fun getAppUsageStatsPermissionForGetUninstallAppSize(
        mContext: Activity,
        permissionListener: PermissionListener
    ) {
        //检查使用访问情况权限是否已经具备
        //只有Android8.0以上才弹出引导页面
        val appOpsManager = BaseApplication.getInstance()
            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), BaseApplication.getInstance().packageName
        )
        // This repeats the rule of checkAppUsageStatsPermissionForGetUninstallAppSize in negated
        // form. The guide appears only on Android O or later when the mode is not allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mode != AppOpsManager.MODE_ALLOWED) {
            val customView = View.inflate(mContext, R.layout.common_app_usage_dialog, null)
            val dialog = MaterialDialog(mContext, LoadingDialogBehavior)
            dialog.customView(
                noVerticalPadding = true, scrollable = false, view = customView
            )
            dialog.cornerRadius(16.0f)
            // Not cancelable, so Continue is the only way to close the dialog, and this variant
            // never calls refuse.
            dialog.cancelable(false)
            //继续按钮：跳转到系统使用情况访问页面
            customView.findViewById<View>(R.id.btnContinue).setOnClickListener {
                dialog.dismiss()
                // The outcome comes back only through the Activity's result handling for
                // REQUEST_USAGE_ACCESS; the listener is not told of it.
                mContext.startActivityForResult(
                    Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                    REQUEST_USAGE_ACCESS
                )
            }
            //设置显示的文本内容
            val tvUsageTip = customView.findViewById<TextView>(R.id.tvUsageTip)
            tvUsageTip.text = Html.fromHtml(
                String.format(
                    mContext.getString(R.string.usage_data_access_tip),
                    mContext.getString(R.string.my_app_name)
                )
            )
            val tvUsageContent = customView.findViewById<TextView>(R.id.tvUsageContent)
            tvUsageContent.text = String.format(
                mContext.getString(R.string.scroll_app_enable),
                mContext.getString(
                    R.string.my_app_name
                )
            )
            dialog.show()
        } else {
            // Allow is reported immediately, either below Android O or when access is already
            // granted.
            permissionListener.allow()
        }
    }

}
