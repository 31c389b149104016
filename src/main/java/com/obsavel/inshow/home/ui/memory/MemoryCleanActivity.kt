/*
 * Shows one of three app-scan screens (phone booster, cooler or power saving), chosen by the
 * injected fromType string, with a list of the user's installed non-system apps. initView logs
 * analytics for the launch source and sets up the header. initData picks the list adapter and
 * loads apps in an IO coroutine. initListener wires the clean button and scroll tracking, and
 * onNewIntent re-reads the extras and runs all three again. progressTimer fills the progress
 * button for the cooler and power-saving variants, and percentTimer counts the headline number
 * down. The cooler variant also reads battery temperature from broadcasts, and EventBus events
 * from other screens can close this one.
 */
package com.obsavel.inshow.home.ui.memory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import android.app.ActivityManager
import com.chad.library.adapter.base.BaseQuickAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onPreShow
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.eventbusbean.AppWidgetCacheClickEvent
import com.obsavel.framework.common.eventbusbean.AppWidgetMemoryClickEvent
import com.obsavel.framework.common.eventbusbean.LocalPushCenterCloseBean
import com.obsavel.framework.common.eventbusbean.LocalPushCloseBean
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.utils.AppUtil
import com.obsavel.framework.common.utils.DensityTools
import com.obsavel.framework.common.utils.DeviceUtil
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.base.AppBaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.inshow.home.data.entity.CleanAppInfo
import com.obsavel.inshow.home.databinding.HomeMemoryCleanActivityBinding
import com.obsavel.inshow.home.ui.adapter.SavePowerAdapter
import com.obsavel.inshow.home.ui.adapter.SpeedUpAdapter
import com.obsavel.lib_ad.R as AdR
import com.obsavel.lib_ad.homeinterstitialad.FunctionStopBackHomeAdControl
import com.obsavel.lib_ad.net.AdTrafficControl
import com.obsavel.lib_ad.splashad.AppOpenManager

import java.util.Random

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through this route path, with launch options injected into the fields below. fromType
 * decides which variant every method renders, and inside this class only onNewIntent reassigns it
 * after injection.
 */
@Route(path = "/home/memoryClean")
class MemoryCleanActivity : AppBaseActivity<HomeMemoryCleanActivityBinding, BaseViewModel>() {
    override fun layoutResId() = R.layout.home_memory_clean_activity

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val memoryViewModel: BaseViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = memoryViewModel

    override fun viewModelId(): Int {
        return 20
    }

    /*******应用是采用哪个功能进来的传递的参数*************/
    @JvmField
    @Autowired(name = "key_is_from_local_push_center")
    var fromLocalPushCenter = false //是否是通知中心打开

    @JvmField
    @Autowired(name = "key_is_from_local_push")
    var fromLocalPush = false //是否是本地推送打开

    @JvmField
    @Autowired(name = "key_is_from_regular_cleanup")
    var fromRegularCleanup = false //是否是常规清理打开

    @JvmField
    @Autowired(name = "key_is_from_app_widget")
    var fromAppWidget: String? = null //Widget打开

    @JvmField
    @Autowired(name = "key_is_from_shortcut")
    var fromShortcut: String? = null //Shortcut打开

    @JvmField
    @Autowired(name = "key_is_from_notification")
    var fromNotification: String? = null //文案打开

    /**
     * Compared as a raw string everywhere: key_from_phone_booster, key_from_phone_cooler or
     * key_from_power_saving. Any other value falls through the empty else branches, so initView
     * sets up no header and no timer.
     */
    @JvmField
    @Autowired(name = "key_from_type")
    var fromType = "key_from_phone_booster"//是哪个功能打开

    /**
     * Both push values are appended to analytics event names in initView and default to empty when
     * the extra is missing.
     */
    @JvmField
    @Autowired(name = "key_local_push_content_id")
    var localPushContentId: String = "" //本地通知ID

    @JvmField
    @Autowired(name = "key_local_push_deep_link")
    var localPushDeepLink: String = "" //本地通知链接

    /******cpu 降温使用***************/
    private var screenOn = true
    /**
     * Screen on/off broadcasts only toggle screenOn. Battery broadcasts update the temperature and
     * status text only while screenOn is true, so a reading that arrives with the screen off is
     * dropped.
     */
    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> {
                    screenOn = false
                }
                Intent.ACTION_SCREEN_ON -> {
                    screenOn = true
                }
            }
            if (screenOn) {
                if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                    // The battery temperature extra is in tenths of a degree Celsius. For example,
                    // 372 shows as 37.2 ℃, and because it is at least 350 the status reads high.
                    // When the extra is missing, -1 shows as -0.1 ℃.
                    val temperature = intent.getIntExtra("temperature", -1)
                    val centigrade = "%.1f ℃".format(temperature.toDouble().div(10))
                    binding.tvTemperature.text = centigrade
                    if (temperature >= 350) {
                        binding.tvStatus.text = resources.getString(AdR.string.high)
                    } else {
                        binding.tvStatus.text = resources.getString(AdR.string.normal)
                    }
                }
            }
        }
    }

    /**
     * Registers only for the cooler variant, and onDestroy unregisters under the same fromType
     * test, so the two conditions must match. ACTION_BATTERY_CHANGED is sticky, so
     * registerReceiver delivers the current battery intent at once and the temperature appears
     * without waiting for a change.
     */
    private fun registerBatteryReceiver() {
        //电池电量变化， 屏幕开，关
        if (fromType == "key_from_phone_cooler") {
            IntentFilter().also {
                it.addAction(Intent.ACTION_BATTERY_CHANGED)
                it.addAction(Intent.ACTION_SCREEN_ON)
                it.addAction(Intent.ACTION_SCREEN_OFF)
                registerReceiver(screenReceiver, it)
            }
        }
    }

    /**
     * 扫描应用进度提示总时长
     */
    private val progressDurationMs = 3000L

    /**
     * 随机生成的百分比数据
     */
    private val randomPercent =
        Random().nextInt(5) + 25f

    /**
     * 加速时减少的百分比
     */
    private var currentPercent = randomPercent

    /**
     * 初始百分比
     */
    private var initialPercent = 0

    /**
     * 需要扫描的应用数量
     */
    private var cleanAppCount = 0

    /**
     * Assigned in initData before the loading coroutine is launched; loadCleanAppList reads it on
     * the main thread when loading ends, so that order is required.
     */
    private lateinit var appAdapter: BaseQuickAdapter<CleanAppInfo, *>

    /**
     * Runs in this order: launch-source analytics, one-shot push bookkeeping, variant-specific
     * header setup, then toolbar and header sizing. onNewIntent calls it again, so every event
     * here is logged once per launch and once per new intent.
     */
    override fun initView() {
        super.initView()
        // Logs one event per feature, plus three widget events when fromAppWidget matches; only
        // the booster variant has a second widget case.
        when (fromType) {
            "key_from_phone_booster" -> {
                StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u52a0\u901f\u603b\u548c")
                when (fromAppWidget) {
                    "key_from_app_widget_all" -> {
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef6\u603b\u548c")
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef64x2\u52a0\u901f")
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef64x2\u52a0\u901f_\u68c0\u7d22\u4e2d")
                    }
                    "key_from_app_widget_battery" -> {
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef6\u603b\u548c")
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef64x1\u52a0\u901f")
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef64x1\u52a0\u901f_\u68c0\u7d22\u4e2d")
                    }
                }
            }
            "key_from_phone_cooler" -> {
                StatisticsAgent.onFbEvent("\u70b9\u51fbCPU\u964d\u6e29\u603b\u548c")
                when (fromAppWidget) {
                    "key_from_app_widget_all" -> {
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef6\u603b\u548c")
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef64x2\u964d\u6e29")
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef64x2\u964d\u6e29_\u68c0\u7d22\u4e2d")
                    }
                }
            }
            "key_from_power_saving" -> {
                StatisticsAgent.onFbEvent("\u70b9\u51fb\u8282\u80fd\u7701\u7535\u603b\u548c")
                when (fromAppWidget) {
                    "key_from_app_widget_all" -> {
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef6\u603b\u548c")
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef64x2\u7701\u7535")
                        StatisticsAgent.onFbEvent("\u684c\u9762\u70b9\u51fb\u5c0f\u7ec4\u4ef64x2\u7701\u7535_\u68c0\u7d22\u4e2d")
                    }
                }
            }
            else -> {

            }
        }
        // Shortcut and notification sources are logged independently of fromType. The notification
        // when runs even for a null value, which falls into the empty else branch.
        if (!fromShortcut.isNullOrBlank()) {
            StatisticsAgent.onFbEvent("\u684c\u9762\u957f\u6309\u548c\u5feb\u6377\u65b9\u5f0f\u603b\u548c")
            when (fromShortcut) {
                "key_from_shortcut_phone_boost" -> {
                    StatisticsAgent.onFbEvent("\u70b9\u51fb\u684c\u9762\u5feb\u6377\u65b9\u5f0f\u624b\u673a\u52a0\u901f")
                }
                "key_from_shortcut_power_saving" -> {
                    StatisticsAgent.onFbEvent("\u70b9\u51fb\u684c\u9762\u5feb\u6377\u65b9\u5f0f\u8282\u80fd\u7701\u7535")
                }
                "key_from_shortcut_cpu_cooler" -> {
                    StatisticsAgent.onFbEvent("\u70b9\u51fb\u684c\u9762\u5feb\u6377\u65b9\u5f0fCPU\u964d\u6e29")
                }
            }
        }
        if (!fromNotification.isNullOrEmpty()) {
            StatisticsAgent.onFbEvent("\u901a\u77e5\u680f\u6587\u6848\u63a8\u9001\u6253\u5f00\u6210\u529f\u603b\u548c")
        }
        when (fromNotification) {
            "key_from_notification_phone_boost" -> {
                StatisticsAgent.onFbEvent("\u901a\u77e5\u680f\u6587\u6848\u63a8\u9001\u624b\u673a\u52a0\u901f\u6253\u5f00\u6210\u529f")
            }
            "key_from_notification_cpu_hot" -> {
                StatisticsAgent.onFbEvent("\u901a\u77e5\u680f\u6587\u6848\u63a8\u9001CPU\u964d\u6e29\u8fc7\u70ed\u6253\u5f00\u6210\u529f")
            }
            "key_from_notification_cpu_cool" -> {
                StatisticsAgent.onFbEvent("\u901a\u77e5\u680f\u6587\u6848\u63a8\u9001CPU\u964d\u6e29\u7acb\u523b\u4fdd\u62a4\u6253\u5f00\u6210\u529f")
            }
            "key_from_notification_power_saving_low" -> {
                StatisticsAgent.onFbEvent("\u901a\u77e5\u680f\u6587\u6848\u63a8\u9001\u8282\u80fd\u7701\u7535\u4f4e\u7535\u91cf\u6253\u5f00\u6210\u529f")
            }
            "key_from_notification_power_saving_high" -> {
                StatisticsAgent.onFbEvent("\u901a\u77e5\u680f\u6587\u6848\u63a8\u9001\u8282\u80fd\u7701\u7535\u9ad8\u7535\u91cf\u6253\u5f00\u6210\u529f")
            }
            else -> {

            }
        }

        // The flag is cleared only after posting. EventBus MAIN delivery from the main thread is
        // synchronous, so a registered instance receives its own close event while its flag is
        // still true and stays open. Registered instances whose flag is false finish.
        if (fromLocalPushCenter) {
            AppOpenManager.setFromPushOrPushCenter(true)
            StatisticsAgent.onFbEvent(
                when (fromType) {
                    "key_from_phone_cooler" -> {
                        "\u901a\u77e5\u4e2d\u5fc3_\u624b\u673a\u964d\u6e29"
                    }
                    "key_from_power_saving" -> {
                        "\u901a\u77e5\u4e2d\u5fc3_\u8282\u80fd\u7701\u7535"
                    }
                    else -> {
                        "\u901a\u77e5\u4e2d\u5fc3_\u624b\u673a\u52a0\u901f"
                    }
                })
            EventBus.getDefault().post(LocalPushCenterCloseBean())
            fromLocalPushCenter = false
        }
        // Same post-then-clear pattern as above. Logs four events built from the deep link, the
        // content id and the content id plus the device language.
        if (fromLocalPush) {
            AppOpenManager.setFromPushOrPushCenter(true)
            StatisticsAgent.onFbEvent("\u672c\u5730\u901a\u77e5\u6253\u5f00\u603b\u548c")
            StatisticsAgent.onFbEvent("\u672c\u5730\u901a\u77e5\u6253\u5f00_${localPushDeepLink}")
            StatisticsAgent.onFbEvent("\u672c\u5730\u901a\u77e5\u6253\u5f00_${localPushContentId}")
            StatisticsAgent.onFbEvent("\u672c\u5730\u901a\u77e5\u6253\u5f00_${localPushContentId}_${DeviceUtil.getLanguageWithUnderline()}")
            EventBus.getDefault().post(LocalPushCloseBean())
            fromLocalPush = false
        }
        if (fromRegularCleanup) {
            StatisticsAgent.onFbEvent("\u667a\u80fd\u6e05\u7406_\u624b\u673a\u52a0\u901f")
        }

        //根据传入的功能渲染界面
        when (fromType) {
            "key_from_phone_booster" -> {
                StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u52a0\u901f_\u52a0\u901f\u754c\u9762\u5c55\u793a")
                if (fromRegularCleanup) {
                    StatisticsAgent.onFbEvent("\u667a\u80fd\u6e05\u7406_\u624b\u673a\u52a0\u901f_\u68c0\u7d22\u4e2d")
                }
                // Booster shows the usage block with real memory use and hides the progress
                // button.
                toolbar?.title = resources.getText(AdR.string.phone_boost_new)
                getActivityBinding(this).also {
                    it.lottieAnimation.setAnimation(R.raw.rocket) //设置动画
                    it.layoutHeader.setBackgroundResource(R.drawable.bg_phone_booster) //设置背景
                    it.tvStatus.text = resources.getString(AdR.string.already_use)
                    it.btnClean.text = resources.getString(AdR.string.speed_up)
                    it.layoutUsage.visibility = View.VISIBLE
                    it.progressButton.visibility = View.GONE

                    it.tvAppSizeTip.text = resources.getString(R.string.booster_app_size)
                    val memoryInfo = ActivityManager.MemoryInfo()
                    (getSystemService(ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
                    // Used memory as a whole percent, computed in Long division; coerceAtLeast(1)
                    // keeps the divisor above zero. For example, totalMem 8000 and availMem 3000
                    // give 5000*100/8000 = 62. percentTimer later counts down from this value.
                    initialPercent = ((memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem.coerceAtLeast(1)).toInt()
                    it.tvPercent.text = "$initialPercent%"
                }
            }

            "key_from_phone_cooler" -> {
                // Cooler and power saving hide the usage block, show the progress button and start
                // progressTimer. The timer fills the button over progressDurationMs whatever the
                // loading time is.
                StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u964d\u6e29_\u964d\u6e29\u754c\u9762\u5c55\u793a")
                toolbar?.title = resources.getText(AdR.string.cpu_cooler)
                getActivityBinding(this).also {
                    it.lottieAnimation.setAnimation(R.raw.cool) //设置动画
                    it.layoutHeader.setBackgroundResource(R.drawable.bg_phone_cooler) //设置背景
                    it.tvTemperatureLabel.visibility = View.VISIBLE
                    it.tvTemperatureLabel.text = resources.getString(AdR.string.temperature)
                    it.tvStatus.text = resources.getString(AdR.string.normal)
                    it.btnClean.text = resources.getString(R.string.one_key_cooler)
                    it.layoutUsage.visibility = View.GONE
                    it.progressButton.visibility = View.VISIBLE

                    it.tvAppSizeTip.text = resources.getString(R.string.cooler_app_size)
                }
                //设置进度
                progressTimer.start()
            }
            "key_from_power_saving" -> {
                StatisticsAgent.onFbEvent("\u70b9\u51fb\u7535\u6c60\u4f18\u5316_\u4f18\u5316\u754c\u9762\u5c55\u793a")
                toolbar?.title = resources.getText(AdR.string.power_saving)
                getActivityBinding(this).also {
                    it.lottieAnimation.setAnimation(R.raw.power) //设置动画
                    it.layoutHeader.setBackgroundResource(R.drawable.bg_power_saving) //设置背景
                    it.tvStatus.text = resources.getString(R.string.selected_apps)
                    // randomPercent is a Float from 25 to 29, fixed when the activity is
                    // constructed, so it prints with one decimal, e.g. 27.0%.
                    it.btnClean.text = String.format(
                        resources.getString(R.string.extend_usage_time),
                        "$randomPercent%"
                    )
                    it.layoutUsage.visibility = View.GONE
                    it.progressButton.visibility = View.VISIBLE

                    it.tvAppSizeTip.text = resources.getString(R.string.power_saving_app_size)
                }
                //设置进度
                progressTimer.start()
            }
        }

        // Installs the toolbar as the action bar with an up arrow; onOptionsItemSelected routes
        // that arrow to onBackPressed.
        toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
            }
            toolbar.setNavigationIcon(AdR.drawable.ic_back_black)
        }

        binding.also {
            // Header height keeps a 483:1125 ratio to the value from getScreenWeight in integer
            // math; 1080 gives 521640/1125 = 463. headerSpace gets the same height as
            // layoutHeader.
            val height = DensityTools.getScreenWeight(this) * 483 / 1125
            it.layoutHeader.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            it.headerSpace.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    /**
     * Chooses SavePowerAdapter for power saving and SpeedUpAdapter otherwise, then starts loading
     * on IO.
     */
    override fun initData() {
        super.initData()
        appAdapter = if (fromType == "key_from_power_saving") SavePowerAdapter() else SpeedUpAdapter()
        AdTrafficControl.initCleanResultAd()
        launchOnIO {
            loadCleanAppList(this@MemoryCleanActivity)
        }
    }

    override fun initListener() {
        super.initListener()
        // The clean button is handled by MemoryCleanClickListener, which is given this activity.
        binding.btnClean.setOnClickListener(MemoryCleanClickListener(this))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // firstScroll lets only the first scroll-state change log the event for the
                // current variant. It is never reset, so a new intent does not log it again.
                if (firstScroll) {
                    firstScroll = false
                    when (fromType) {
                        "key_from_phone_booster" -> {
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u52a0\u901f_\u52a0\u901f\u754c\u9762_\u7ffb\u9605\u83dc\u5355")
                        }
                        "key_from_phone_cooler" -> {
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u964d\u6e29_\u964d\u6e29\u754c\u9762_\u7ffb\u9605\u83dc\u5355")
                        }
                        "key_from_power_saving" -> {
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u7535\u6c60\u4f18\u5316_\u4f18\u5316\u754c\u9762_\u7ffb\u9605\u83dc\u5355")
                        }
                        else -> {

                        }
                    }

                }
            }
        })
    }

    /**
     * 首次滑动
     */
    private var firstScroll = true

    /**
     * EventBus registration comes after super.onCreate, so events posted during work inside
     * super.onCreate are not delivered to this instance. AppWidgetMemoryClickEvent is posted for
     * other subscribers; this class has no handler for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //注册事件
        EventBus.getDefault().register(this)

        //注册广播
        registerBatteryReceiver()
        EventBus.getDefault().post(AppWidgetMemoryClickEvent())
    }

    /**
     * Re-reads fromType, both push flags, the push ids and fromRegularCleanup, with the same
     * defaults as the injected fields. fromAppWidget, fromShortcut and fromNotification keep their
     * earlier values. It then reruns initView, initData and initListener, which reloads the list,
     * restarts the variant timer and adds another scroll listener, and calls
     * registerBatteryReceiver again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        fromType = intent?.getStringExtra("key_from_type")
            ?: "key_from_phone_booster"
        fromLocalPushCenter =
            intent?.getBooleanExtra("key_is_from_local_push_center", false) ?: false
        fromLocalPush =
            intent?.getBooleanExtra("key_is_from_local_push", false) ?: false
        localPushContentId = intent?.getStringExtra("key_local_push_content_id") ?: ""
        localPushDeepLink = intent?.getStringExtra("key_local_push_deep_link") ?: ""

        fromRegularCleanup =
            intent?.getBooleanExtra("key_is_from_regular_cleanup", false) ?: false

        initView()
        initData()
        initListener()
        registerBatteryReceiver()
        EventBus.getDefault().post(AppWidgetMemoryClickEvent())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Never calls super. Back only logs an event and shows a bottom confirm dialog, and leaving
     * depends on the stop-button path. The isFinishing check keeps the dialog from opening once
     * the activity is finishing.
     */
    override fun onBackPressed() {
        if (isFinishing) {
            return
        }
        when (fromType) {
            "key_from_phone_booster" -> {
                if (fromRegularCleanup) {
                    StatisticsAgent.onFbEvent("\u667a\u80fd\u6e05\u7406_\u624b\u673a\u52a0\u901f_\u68c0\u7d22\u4e2d_\u52a0\u901f\u5185\u5bb9\u5c55\u793a_\u8fd4\u56de")
                } else {
                    StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u52a0\u901f_\u52a0\u901f\u754c\u9762_\u8fd4\u56de")
                }
            }
            "key_from_phone_cooler" -> {
                StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u964d\u6e29_\u964d\u6e29\u754c\u9762_\u8fd4\u56de")
            }
            "key_from_power_saving" -> {
                StatisticsAgent.onFbEvent("\u70b9\u51fb\u7535\u6c60\u4f18\u5316_\u4f18\u5316\u754c\u9762_\u8fd4\u56de")
            }
            else -> {

            }
        }
        // After show returns, the stop button's text is recolored with colorAccent.
        MaterialDialog(this, ModalDialog).show {
            // 对话框显示在底部并上移
            onPreShow {
                // Moves the window to the bottom and lifts it 50 px before it appears.
                it.window?.setGravity(Gravity.BOTTOM)
                val attributes = it.window?.attributes
                attributes?.y = 50
                it.window?.attributes = attributes
            }
            title(R.string.is_stop_task)
            when (fromType) {
                "key_from_phone_booster" -> {
                    message(R.string.stop_task_phone_booster)
                }
                "key_from_phone_cooler" -> {
                    message(R.string.stop_task_phone_cooler)
                }
                "key_from_power_saving" -> {
                    message(R.string.stop_task_power_saving)
                }
                else -> {

                }
            }
            positiveButton(AdR.string.stop) {
                when (fromType) {
                    "key_from_phone_booster" -> {
                        StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u52a0\u901f_\u52a0\u901f\u754c\u9762_\u8fd4\u56de_\u505c\u6b62")
                    }
                    "key_from_phone_cooler" -> {
                        StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u964d\u6e29_\u964d\u6e29\u754c\u9762_\u8fd4\u56de_\u505c\u6b62")
                    }
                    "key_from_power_saving" -> {
                        StatisticsAgent.onFbEvent("\u70b9\u51fb\u7535\u6c60\u4f18\u5316_\u4f18\u5316\u754c\u9762_\u8fd4\u56de_\u505c\u6b62")
                    }
                    else -> {

                    }
                }
                it.dismiss()
                // After dismissing, control passes to FunctionStopBackHomeAdControl.isAdmobShow
                // with a StopBackHomeCallback bound to this activity. Nothing in this method
                // finishes the activity itself.
                FunctionStopBackHomeAdControl.isAdmobShow(
                    this@MemoryCleanActivity,
                    StopBackHomeCallback(this@MemoryCleanActivity)
                )
            }
            negativeButton(AdR.string.cancel) {
                when (fromType) {
                    "key_from_phone_booster" -> {
                        StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u52a0\u901f_\u52a0\u901f\u754c\u9762_\u8fd4\u56de_\u53d6\u6d88")
                    }
                    "key_from_phone_cooler" -> {
                        StatisticsAgent.onFbEvent("\u70b9\u51fb\u624b\u673a\u964d\u6e29_\u964d\u6e29\u754c\u9762_\u8fd4\u56de_\u53d6\u6d88")
                    }
                    "key_from_power_saving" -> {
                        StatisticsAgent.onFbEvent("\u70b9\u51fb\u7535\u6c60\u4f18\u5316_\u4f18\u5316\u754c\u9762_\u8fd4\u56de_\u53d6\u6d88")
                    }
                    else -> {

                    }
                }
                it.dismiss()
            }
        }.getActionButton(WhichButton.POSITIVE).updateTextColor(getColorInt(AdR.color.colorAccent))
    }

    private var pendingCount = 0

    /**
     * 省电模式总进度
     */
    private var powerSavingTotal = 0

    private fun getActivityBinding(activity: MemoryCleanActivity) = activity.binding

    /**
     * Unregisters from EventBus only if still registered. The receiver is unregistered under the
     * same cooler test used to register it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (fromType == "key_from_phone_cooler") {
            unregisterReceiver(screenReceiver)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppWidgetCacheClickEvent) {
        // Any cache-widget click event closes this screen, whatever its variant.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LocalPushCenterCloseBean) {
        // Finishes every instance whose flag is false; see initView for why the posting instance
        // stays open.
        if (!fromLocalPushCenter) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LocalPushCloseBean) {
        if (!fromLocalPush) {
            finish()
        }
    }

    /**
     * 进度条动画
     */
    private val progressTimer = object : CountDownTimer(progressDurationMs, progressDurationMs / 100) {
        // Ticks every progressDurationMs/100 = 30 ms, and progress is the elapsed percent in Long
        // math. For example, 1500 ms left gives (3000-1500)*100/3000 = 50. Both timers read
        // progressDurationMs when they are constructed, which works because it is declared earlier
        // and property initializers run in order. onFinish only cancels and writes no final value.
        override fun onTick(millisUntilFinished: Long) {
            getActivityBinding(this@MemoryCleanActivity).progressButton.setProgress(
                (progressDurationMs - millisUntilFinished) * 100 / progressDurationMs
            )
        }

        override fun onFinish() {
            cancel()
        }
    }

    /**
     * 文字刷新动画
     */
    internal val percentTimer =
        object : CountDownTimer(progressDurationMs, progressDurationMs / 100) {
            // Booster counts the headline down from initialPercent by up to currentPercent. With
            // 62 and 27.0, at 1500 ms left progress is 13.5, truncated to 13, so it shows 49%, and
            // it ends near 35%. Power saving counts apps down as left/total, e.g. 40 apps halfway
            // shows 20/40. Cooler leaves the text alone.
            override fun onTick(millisUntilFinished: Long) {
                when (fromType) {
                    "key_from_phone_booster" -> {
                        getActivityBinding(this@MemoryCleanActivity).also {
                            val progress =
                                (progressDurationMs - millisUntilFinished) * 1.0f / progressDurationMs * currentPercent
                            it.tvPercent.text = (initialPercent - progress.toInt()).toString() + "%"
                        }
                    }
                    "key_from_phone_cooler" -> {
                        //不需要填充数字
                    }
                    "key_from_power_saving" -> {
                        getActivityBinding(this@MemoryCleanActivity).also {
                            val progress =
                                (progressDurationMs - millisUntilFinished) * 1.0f / progressDurationMs * powerSavingTotal
                            it.tvPercent.text =
                                (powerSavingTotal - progress.toInt()).toString() + "/" + powerSavingTotal
                        }
                    }
                    else -> {

                    }
                }
            }

            override fun onFinish() {
                cancel()
            }
        }

    /**
     * Called inside launchOnIO. Builds the list off the main thread and touches views only inside
     * withMainContext.
     */
    private suspend fun loadCleanAppList(activity: MemoryCleanActivity) {
        try {
            val pm: PackageManager = activity.packageManager
            val applicationInfoList: List<ApplicationInfo> =
                pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)
            val startTime = System.currentTimeMillis()
            val appList = arrayListOf<CleanAppInfo>()
            applicationInfoList.forEach { applicationInfo ->
                val pkgName = applicationInfo.packageName
                // Skips system apps, any package name containing com.google, and any name
                // containing this app's own package name. Because that last check is a substring
                // test, longer names that include it are skipped too.
                if (AppUtil.isSystemApp(pkgName)) {
                    return@forEach
                }
                if (pkgName.contains("com.google")) {
                    return@forEach
                }
                if (pkgName.contains(activity.packageName)) {
                    return@forEach
                }
                // Icon and label are loaded here, on the IO thread, for each kept app.
                appList.add(
                    CleanAppInfo(
                        applicationInfo,
                        true,
                        applicationInfo.loadIcon(pm),
                        applicationInfo.loadLabel(pm).toString()
                    )
                )
            }
            cleanAppCount = appList.size
            // percentTimer reads powerSavingTotal; if it ticks before this assignment, it shows
            // 0/0.
            powerSavingTotal = cleanAppCount
            // Pads the wait so the list appears no earlier than progressDurationMs after
            // startTime; for example, 1200 ms of filtering waits another 1800 ms. startTime is
            // taken after getInstalledApplications returns, so that call is not counted.
            val loadAppMs = System.currentTimeMillis() - startTime
            if (loadAppMs < progressDurationMs) {
                delay(progressDurationMs - loadAppMs)
            }
            // Any exception above skips this block, leaving the count text and the list unset.
            withMainContext {
                getActivityBinding(activity).tvAppCount.text = cleanAppCount.toString()
                appAdapter.setList(appList)
                getActivityBinding(activity).recyclerView.adapter = appAdapter
            }
        } catch (e: Exception) {
        }
    }

}
