/*
 * Shows the screen that guides the user to add a home-screen widget, and handles entry from local
 * or remote push notifications. When a local push opens it, it logs events and posts a close event
 * over EventBus, which finishes the other open instances. It also records the day of use and wires
 * four buttons to listener classes. requestAddWidget asks the launcher to pin a given provider. It
 * runs a success coroutine or shows a failure dialog with follow-up actions. Registration with
 * EventBus happens in onCreate and is undone in onDestroy.
 */
package com.obsavel.clean.appwidget.ui.guide

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels

import com.obsavel.clean.appwidget.databinding.AppwidgetActivityGuideBinding as ActivityGuideBinding


import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.eventbusbean.LocalPushCloseBean
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.mmkv.KeepPref
import com.obsavel.framework.common.utils.DeviceUtil
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.TimeUtil
import com.obsavel.framework.common.widget.dialog.LoadingDialogBehavior
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.lib_ad.splashad.AppOpenManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 小组件引导页
 */
@Route(path = "/appwidget/guide_page")
class AppWidgetGuideActivity : BaseActivity<ActivityGuideBinding, BaseViewModel>() {

	companion object {
		/**
		 * Used as the request code of the pin-callback PendingIntent.
		 */
		const val DEFAULT_VALUE = 0
	}

	private val viewModelDelegate: Lazy<BaseViewModel> = viewModels()

	/**
	 * 通过启动intent
	 * 是否由本地push进入app
	 */
	@JvmField
	@Autowired(name = "key_is_from_local_push")
	var isFromLocalPush: Boolean = false

	/**
	 * 通过启动intent
	 * 本地推送的内容ID
	 */
	@JvmField
	@Autowired(name = "key_local_push_content_id")
	var localPushContentId: String = ""

	/**
	 * 通过启动intent
	 * 本地推送的内容跳转链接
	 */
	@JvmField
	@Autowired(name = "key_local_push_deep_link")
	var localPushDeepLink: String = ""

	/**
	 * 通过启动intent
	 * 是否由远程push进入app
	 */
	@JvmField
	@Autowired(name = "key_is_from_remote_push")
	var isFromRemotePush: Boolean = false

	/**
	 * 通过启动intent
	 * 来源页面
	 */
	@JvmField
	@Autowired(name = "key_from_type_appwidget")
	var fromType: String? = null

	override fun layoutResId() = R.layout.appwidget_activity_guide

	override fun viewModelId(): Int = 20

	override val viewModel: BaseViewModel get() = viewModelDelegate.value

	override fun initView() {
		super.initView()
		// Either push source marks the launch as an outside entry; the events specific to local
		// pushes follow below.
		if (isFromLocalPush || isFromRemotePush) {
			AppOpenManager.setFromOutsideEnter(true)
			StatisticsAgent.onFbEvent("\u5916\u90e8\u5165\u53e3\u8fdb\u5165\u5e94\u7528")
			StatisticsAgent.onFbEvent("\u672c\u5730\u901a\u77e5\u6253\u5f00\u603b\u548c")
		}
		if (isFromLocalPush) {
			StatisticsAgent.onFbEvent("\u672c\u5730\u901a\u77e5\u6253\u5f00_${localPushDeepLink}")
			StatisticsAgent.onFbEvent("\u672c\u5730\u901a\u77e5\u6253\u5f00_${localPushContentId}")
			StatisticsAgent.onFbEvent("\u672c\u5730\u901a\u77e5\u6253\u5f00_${localPushContentId}_${DeviceUtil.getLanguageWithUnderline()}")
			// The close event is posted while isFromLocalPush is still true, so this instance, if
			// already registered, sees true in its own onEvent and stays open. Other registered
			// instances, whose flag is false, finish. Clearing the flag afterwards lets a later
			// close event finish this instance too.
			EventBus.getDefault().post(LocalPushCloseBean())
			isFromLocalPush = false
		}
		//设置导航和指示图标
		toolbar?.let {
			it.title = getString(com.obsavel.lib_ad.R.string.widgets)
			it.setTitleTextColor(this.getColorInt(com.obsavel.lib_ad.R.color.main_page_title))
			setSupportActionBar(it)
			supportActionBar?.setDisplayHomeAsUpEnabled(true)
			it.setNavigationIcon(com.obsavel.lib_ad.R.drawable.ic_back_black)
		}
	}

	override fun initListener() {
		super.initListener()
		binding.let {
			it.firstButton.setOnClickListener(FirstButtonClickListener(this))
			it.secondButton.setOnClickListener(SecondButtonClickListener(this))
			it.addWidgetButton.setOnClickListener(AddWidgetClickListener(this))
			it.fourthButton.setOnClickListener(FourthButtonClickListener(this))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Registering before super.onCreate puts the subscription in place before anything the
		// base class runs during creation.
		EventBus.getDefault().register(this)
		super.onCreate(savedInstanceState)
		StatisticsAgent.onFbEvent("\u70b9\u51fb\u8fdb\u5165\u5c0f\u7ec4\u4ef6\u603b\u548c")
		// The use date is stored off the main thread as a yyyy-MM-dd string.
		launchOnIO {
			val currentDate = TimeUtil.getFormaurrentDate("yyyy-MM-dd")
			KeepPref.setFunctionUseLastDate(currentDate)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// The toolbar's home arrow acts like Back; other items go to the default handling.
			android.R.id.home -> {
				onBackPressed()
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
		// fromType selects one return event; null or any other value logs nothing.
		when (fromType) {
			"from_type_appwidget_home" -> {
				StatisticsAgent.onFbEvent("\u9996\u9875_\u5c0f\u7ec4\u4ef6\u8fd4\u56de")
			}
			"from_type_appwidget_tools" -> {
				StatisticsAgent.onFbEvent("\u5de5\u5177\u7bb1_\u5c0f\u7ec4\u4ef6_\u8fd4\u56de")
			}
		}
	}

	/**
	 * 收到关闭本地推送的事件时，若不是由本地push进入则关闭当前页面
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: LocalPushCloseBean) {
		if (!isFromLocalPush) {
			finish()
			return
		}
	}

	/**
	 * 发起到桌面添加小组件的方法
	 */
	fun requestAddWidget(providerClass: Class<out AppWidgetProvider>,
	                     addSuccessAction: () -> Unit,
	                     addFailedAction: () -> Unit,
	                     moreAction: () -> Unit) {
		StatisticsAgent.onFbEvent("\u5c0f\u7ec4\u4ef6_\u70b9\u51fb\u6dfb\u52a0\u5230\u4e3b\u5c4f\u5e55\u6309\u94ae\u603b\u548c")
		// Receives the outcome as Any? and casts it to Boolean, so only Boolean arguments are
		// valid. True starts AddWidgetCoroutine with the success action; false shows the failure
		// dialog and then runs addFailedAction.
		val successOrFailedNoSpecialCallback: (Any?) -> Unit = {
			//申请是否成功
			if (it as Boolean) {
				launchOnIO(AddWidgetCoroutine(addSuccessAction))
			} else {
				//不支持或桌面返回false时，弹出添加失败的对话框
				StatisticsAgent.onFbEvent("\u5c0f\u7ec4\u4ef6_\u70b9\u51fb\u6dfb\u52a0_\u4e0d\u652f\u6301\u65f6\u5931\u8d25\u603b\u548c")
				val view = View.inflate(this, R.layout.appwidget_dialog_add_failed, null)
				val dialog = MaterialDialog(this, LoadingDialogBehavior)
				dialog.customView(view = view, noVerticalPadding = true)
				dialog.cornerRadius(16f)
				// The More button gets moreAction and the dialog, while Close gets only the
				// dialog.
				view.findViewById<View>(R.id.actionMore)
						.setOnClickListener(ActionMoreClickListener(this, moreAction, dialog))
				view.findViewById<View>(R.id.actionClose)
						.setOnClickListener(CloseClickListener(dialog))
				dialog.show()
				addFailedAction()
			}
		}
		when {
			// Pinning needs API 26. For example, on API 25 the outer branch is taken but the inner
			// check fails, and on API 22 the else branch runs; both reach the failure dialog.
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
				val appWidgetManager: AppWidgetManager = getSystemService(AppWidgetManager::class.java)
				val myProvider = ComponentName(this, providerClass)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					if (appWidgetManager.isRequestPinAppWidgetSupported) {
						// 添加成功后的广播回调
						val successCallback = PendingIntent.getBroadcast(this, DEFAULT_VALUE, intent,
								PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
						// FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
						// requestPinAppWidget returns true once the launcher accepts the request,
						// not when the user actually places the widget.
						successCallback?.let {
							successOrFailedNoSpecialCallback(appWidgetManager.requestPinAppWidget(myProvider, null, it))
						}
					} else {
						successOrFailedNoSpecialCallback(false)
					}
				} else {
					successOrFailedNoSpecialCallback(false)
				}
			}
			else -> {
				successOrFailedNoSpecialCallback(false)
			}
		}
	}

}
