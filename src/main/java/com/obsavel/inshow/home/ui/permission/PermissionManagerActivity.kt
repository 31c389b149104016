/*
 * Shows a two-tab screen of sensitive permissions, grouped by permission and by app, and holds it
 * for at least three seconds before a result interstitial check that starts the scan. The fields
 * marked @Autowired name the route extras they read. initView logs how the screen was opened and
 * builds the pager. initData and onNewIntent ask the view model to scan a given package, and
 * initObserver times the ad and scan. Fragments are refreshed when scan starts, when an
 * AppInstallBean arrives, and on the next resume after an install seen in the background. The back
 * key opens a StopDialog whose buttons change with isScanning.
 */
package com.obsavel.inshow.home.ui.permission

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.AutoSizeableTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obsavel.framework.common.eventbusbean.AppInstallBean
import com.obsavel.framework.common.eventbusbean.LocalPushCloseBean
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.DeviceUtil
import com.obsavel.framework.common.utils.ExitActivityUtils
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.widget.dialog.StopDialog
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.inshow.home.databinding.HomeActivityPermissionManagerBinding
import com.obsavel.lib_ad.R
import com.obsavel.lib_ad.cleanresultinterstitialad.CheckResultAdControl
import com.obsavel.lib_ad.homeinterstitialad.FunctionStopBackHomeAdControl
import com.obsavel.lib_ad.listener.AdInterstitialListener
import com.obsavel.lib_ad.splashad.AppOpenManager

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 权限管理
 */
@Route(path = "/home/permission_manager")
class PermissionManagerActivity : BaseActivity<HomeActivityPermissionManagerBinding, PermissionManagerViewModel>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    //最少展示时间
    private val minDisplayTimeMs = 3000L

    /**
     * Captured when the instance is constructed, before onCreate, so the three-second minimum in
     * initObserver counts from construction.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Returns the viewModels delegate, so the base class and this activity share one view model
     * scoped to this activity.
     */
    override val viewModel: PermissionManagerViewModel get() = viewModelDelegate

    private val viewModelDelegate by viewModels<PermissionManagerViewModel>()

    /**
     * When not blank, the package is scanned at start, and scan() moves to the by-app tab after a
     * 500 ms pause.
     */
    @JvmField
    @Autowired(name = "pkgName")
    var pkgName: String? = null

    @JvmField
    @Autowired(name = "key_is_from_remote_push")
    var isFromRemotePush: Boolean = false

    @JvmField
    @Autowired(name = "key_is_from_local_push_center")
    var isFromLocalPushCenter: Boolean = false

    @JvmField
    @Autowired(name = "key_local_push_content_id")
    var localPushContentId: String = ""

    /**
     * Cleared in initView right after LocalPushCloseBean is posted. onEvent(LocalPushCloseBean)
     * finishes this screen only while the flag is false.
     */
    @JvmField
    @Autowired(name = "key_is_from_local_push")
    var isFromLocalPush: Boolean = false

    @JvmField
    @Autowired(name = "key_local_push_deep_link")
    var localPushDeepLink: String = ""

    /**
     * Any non-empty value makes initView cancel the notification whose id is in the
     * "key_notify_id" extra and log the open. That id is 0 if the extra is absent.
     */
    @JvmField
    @Autowired(name = "key_is_from_notification")
    var isFromNotification: String? = null

    override fun layoutResId(): Int =
        com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_manager

    /**
     * Styles the toolbar as transparent with a white title and back icon, and lets a long title
     * shrink instead of scrolling.
     */
    override fun initToolbar(block: Toolbar.() -> Unit) {
        super.initToolbar {
            setBackgroundColor(Color.TRANSPARENT)
            setTitleTextColor(Color.WHITE)
            setTitleMarginStart(0)
            contentInsetStartWithNavigation = 0
            title = getString(R.string.manage_sensitive_permissions)
            setNavigationIcon(R.drawable.ic_back_white)

            // The title is taken to be the toolbar's first child. If that child is not a TextView,
            // the title keeps its default sizing.
            val child = getChildAt(0)
            if (child is TextView) { // Toolbar 第一个子View就是标题
                val textView = child as TextView
                // Auto-sizing is set up only on API 26 and above, in 1sp steps between 20sp and
                // 10sp. Turning off horizontal scrolling lets the text shrink rather than scroll
                // off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    textView.setHorizontallyScrolling(false)
                    textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    // On 8.1 and above the platform method is called. On 8.0 it goes through
                    // AutoSizeableTextView, and only when the view implements that interface.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        // Android 8.1+
                        textView.setAutoSizeTextTypeUniformWithConfiguration(
                            10,
                            20,
                            1,
                            TypedValue.COMPLEX_UNIT_SP
                        )
                    } else {
                        // Android 8.0
                        if (textView is AutoSizeableTextView) {
                            textView.setAutoSizeTextTypeUniformWithConfiguration(
                                10,
                                20,
                                1,
                                TypedValue.COMPLEX_UNIT_SP
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        StatisticsAgent.onFbEvent("点击敏感权限总和")
        StatisticsAgent.onFbEvent("敏感权限检索中")
        // Either push source sets the outside-entry flag on AppOpenManager and logs an external
        // entry.
        if (isFromLocalPush || isFromRemotePush) {
            AppOpenManager.setFromOutsideEnter(true)
            StatisticsAgent.onFbEvent("外部入口进入应用")
        }
        // Logs the open in total, by deep link and by content id, the last also per device
        // language. It then posts LocalPushCloseBean and clears the flag.
        if (isFromLocalPush) {
            StatisticsAgent.onFbEvent("本地通知打开总和")
            StatisticsAgent.onFbEvent("本地通知打开_$localPushDeepLink")
            StatisticsAgent.onFbEvent("本地通知打开_$localPushContentId")
            StatisticsAgent.onFbEvent("本地通知打开_${localPushContentId}_${DeviceUtil.getLanguageWithUnderline()}")
            EventBus.getDefault().post(LocalPushCloseBean())
            isFromLocalPush = false
        }
        if (!isFromNotification.isNullOrEmpty()) {
            val intExtra = intent.getIntExtra("key_notify_id", 0)
            NotificationManagerCompat.from(this).cancel(intExtra)
            StatisticsAgent.onFbEvent("通知栏文案推送敏感权限打开成功")
            StatisticsAgent.onFbEvent("通知栏文案推送敏感权限打开成功总和")
        }
        binding.run {
            // The app bar is looked up from the activity rather than the binding. It loses its
            // state list animator, which drops the elevation shadow, and its background, so it
            // matches the transparent toolbar.
            appBarLayout = findViewById(R.id.appbar_layout)
            appBarLayout?.stateListAnimator = null
            appBarLayout?.setBackgroundColor(Color.TRANSPARENT)

            // Page 0 is by permission and page 1 is by app. The tab titles passed to
            // TabLayoutMediator follow the same order, so the two must change together.
            // getItemCount limits positions to 0 and 1.
            viewPager.adapter = object : FragmentStateAdapter(this@PermissionManagerActivity) {
                override fun getItemCount() = 2
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            PrivacyByPermissionFragment()
                        }

                        1 -> {
                            PrivacyByAppFragment()
                        }

                        else -> {
                            throw IndexOutOfBoundsException()
                        }
                    }
                }
            }
            TabLayoutMediator(
                tabLayout,
                viewPager,
                TabTitleStrategy(
                    arrayOf(
                        getString(R.string.by_permission),
                        getString(R.string.by_app)
                    )
                )
            ).attach()
            // A limit of 2 keeps both pages created, so refreshFragments reaches both through
            // supportFragmentManager.
            viewPager.offscreenPageLimit = 2
        }
    }

    override fun initData() {
        super.initData()
        // Checked for null first. onNewIntent handles packages that arrive later.
        if (pkgName != null) {
            viewModel.scanPackagePermissions(pkgName!!)
        }
    }

    override fun initObserver() {
        super.initObserver()
        //协程用于保证最少展示时间
        launchOnIO {
            // For example, if 1200 ms passed since construction, it delays 1800 ms. If 3500 ms
            // passed, it does not wait. scan() is reached only from adClose, after the
            // interstitial check.
            val elapsedTime = System.currentTimeMillis() - startTime
            val remainingTime = minDisplayTimeMs - elapsedTime
            if (remainingTime > 0) {
                delay(remainingTime)
            }
            // 检查广告显示，关闭后开始扫描
            CheckResultAdControl.isAdmobShow(
                this@PermissionManagerActivity,
                object : AdInterstitialListener {
                    override fun adClose(isBackHome: Boolean) {
                        // scan() is a suspend function, so it needs a coroutine. It switches to
                        // the main context itself for fragment and pager work.
                        this@PermissionManagerActivity.launchOnIO {
                            scan()
                        }
                    }

                    override fun adShowing() {}
                },
                "key_from_permission"
            )
        }
    }

    /**
     * Holds the last back-press dialog so onDestroy can dismiss it if it is still showing.
     */
    private var dialog: Dialog? = null

    private var appBarLayout: AppBarLayout? = null

    override fun viewModelId() = 20


    /**
     * Written by scan() on an IO coroutine and read on the main thread by onBackPressed. It is
     * only ever set to true.
     */
    @Volatile
    private var isScanning = false

    override fun onBackPressed() {
        if (this.isFinishing) {
            return
        }
        // While scanning, positive dismisses and negative exits. Otherwise positive exits and
        // negative only dismisses. On exit, a true AdPref.checkResultAdIsShow is cleared and the
        // activity exits at once. Otherwise the home-return interstitial runs with
        // ExitAdCloseListener for positive or StopAdCloseListener for negative.
        dialog = StopDialog.Builder(this)
            .setMessage(if (isScanning) R.string.sure_exit else R.string.scanning_sure_exit)
            .setPositive(if (isScanning) R.string.cancel else R.string.stop) {
                if (isScanning) {
                    it.dismiss()
                } else {
                    if (AdPref.checkResultAdIsShow) {
                        AdPref.checkResultAdIsShow = false
                        ExitActivityUtils.exitActivity(this)
                    } else {
                        FunctionStopBackHomeAdControl.isAdmobShow(
                            this@PermissionManagerActivity,
                            ExitAdCloseListener(this@PermissionManagerActivity),
                            "key_from_permission"
                        )
                    }
                }
            }
            .setNegative(if (isScanning) R.string.exit else R.string.cancel) {
                if (isScanning) {
                    if (AdPref.checkResultAdIsShow) {
                        AdPref.checkResultAdIsShow = false
                        ExitActivityUtils.exitActivity(this)
                    } else {
                        FunctionStopBackHomeAdControl.isAdmobShow(
                            this@PermissionManagerActivity,
                            StopAdCloseListener(this@PermissionManagerActivity),
                            "key_from_permission"
                        )
                    }
                }
                // Runs after either branch, so negative always closes the dialog.
                it.dismiss()
            }
            .build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate. Both subscribers run on the main thread. onDestroy
        // unregisters only if still registered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy, because a dialog still showing when its activity is
        // destroyed leaks its window.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppInstallBean) {
        Log.d(TAG, "onEvent: ${if (AppOpenManager.isBackground()) "后台" else "前台"}")
        // In the background, the refresh is deferred to onResume. Several installs seen there
        // collapse into one refresh.
        if (AppOpenManager.isBackground()) {
            resumeRefreshPending = true
        } else {
            refreshFragments()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LocalPushCloseBean) {
        // Finishes on any close event unless this instance came from a local push and has not yet
        // cleared the flag.
        if (!isFromLocalPush) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without "pkgName" clears the field and starts no scan. A later scan then
        // stays on the first tab.
        pkgName = intent?.getStringExtra("pkgName")
        pkgName?.let {
            viewModel.scanPackagePermissions(it)
        }
    }

    /**
     * Main-thread flag set by onEvent(AppInstallBean) and consumed once by onResume.
     */
    private var resumeRefreshPending = false

    override fun onResume() {
        super.onResume()
        if (resumeRefreshPending) {
            resumeRefreshPending = false
            refreshFragments()
        }
    }

    /**
     * Must run on the main thread, which is why scan() wraps it in withMainContext. reload takes
     * precedence over refresh when a fragment implements both interfaces. Other fragments are
     * skipped.
     */
    fun refreshFragments() {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ReloadableFragment) {
                fragment.reload()
            } else if (fragment is RefreshableFragment) {
                fragment.refresh()
            }
        }
    }

    //开始扫描
    private suspend fun scan() {
        // Set before the refresh so a back press during the scan already shows the scanning
        // buttons.
        isScanning = true
        withMainContext {
            refreshFragments()
        }
        // With a package, it waits 500 ms and then shows the by-app tab, index 1. Without one, the
        // pager stays put. pkgName is read again after the delay, so a change from onNewIntent in
        // between is respected.
        if (!pkgName.isNullOrBlank()) {
            delay(500)
        }
        withMainContext {
            if (!pkgName.isNullOrBlank()) {
                binding.viewPager.currentItem = 1
            }
        }
    }
}
