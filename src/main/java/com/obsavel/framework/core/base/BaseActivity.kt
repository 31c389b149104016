/*
 * Serves as the common base for activities that inflate a data-binding layout, attach a view model
 * to it and run a fixed setup sequence from onCreate. onCreate injects routed fields, makes the
 * navigation bar transparent, detects a display cutout and registers fragment lifecycle callbacks.
 * It then calls init, which runs initView (binding, then toolbar), initData, initObserver and
 * initListener in that order. Cutout detection stores its result in the shared NotchState, so
 * later activities reuse it instead of probing again.
 */
package com.obsavel.framework.core.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.framework.common.notch.NotchState
import com.obsavel.framework.common.notch.NotchUtils
import com.obsavel.framework.common.notch.RomUtils
import com.obsavel.framework.common.notch.SystemPropertiesUtils
import com.obsavel.framework.core.R
import com.obsavel.framework.core.util.LanguageInAppManageUtil

/**
 * @param V ViewDataBinding
 * @param H ViewModel
 */
abstract class BaseActivity<V : ViewDataBinding, H : BaseViewModel> : AppCompatActivity() {
    val TAG: String = javaClass.simpleName

    lateinit var binding: V
    /**
     * Set to this in onCreate and null before that.
     */
    private var mContext: AppCompatActivity? = null

    /**
     * Stays false until initHasCut runs from onCreate.
     */
    private var hasCutout: Boolean = false
    private var hasCutInitialized = false

    /**
     * Detects a display cutout by ROM vendor; the result is cached process-wide.
     */
    private fun initHasCut() {
        // Guards each instance so it probes at most once; NotchState.isChecked below guards the
        // whole process.
        if (hasCutInitialized) {
            return
        }
        hasCutInitialized = true

        // isChecked is set before probing, so a failed probe is never retried, and every later
        // instance copies NotchState.hasNotch.
        hasCutout = if (!NotchState.isChecked) {
            NotchState.isChecked = true
            // ROM checks are tried in order and the first match wins. Each reflective probe starts
            // at false and keeps false when the class, method or call fails, so a missing vendor
            // API reads as no cutout.
            NotchState.hasNotch = if (RomUtils.check("EMUI")) {
                var hasNotch = false
                try {
                    val hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                    // Invokes a static method through reflection and casts its result to Boolean.
                    hasNotch = hwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(hwNotchSizeUtil) as Boolean
                } catch (e: ClassNotFoundException) {
                    ARouter.logger.error(NotchUtils.TAG, "hasNotchInScreen ClassNotFoundException")
                } catch (e: NoSuchMethodException) {
                    ARouter.logger.error(NotchUtils.TAG, "hasNotchInScreen NoSuchMethodException")
                } catch (e: Exception) {
                    ARouter.logger.error(NotchUtils.TAG, "hasNotchInScreen Exception")
                }
                hasNotch
            } else if (RomUtils.check("OPPO")) {
                packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
            } else if (RomUtils.check("VIVO")) {
                var hasNotch = false
                try {
                    try {
                        val ftFeature = classLoader.loadClass("android.util.FtFeature")
                        hasNotch = ftFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
                            .invoke(ftFeature, 32) as Boolean
                    } catch (e: ClassNotFoundException) {
                        ARouter.logger.error(NotchUtils.TAG, "hasNotchInScreen ClassNotFoundException")
                    } catch (e: NoSuchMethodException) {
                        ARouter.logger.error(NotchUtils.TAG, "hasNotchInScreen NoSuchMethodException")
                    } catch (e: Exception) {
                        ARouter.logger.error(NotchUtils.TAG, "hasNotchInScreen Exception")
                    }
                } catch (e: Throwable) {
                    // Any other failure counts as no notch
                }
                hasNotch
            } else if (RomUtils.check("MIUI")) {
                var notch = 0
                try {
                    // A null SystemPropertiesUtils.clazz throws at !! inside the try and is
                    // caught, leaving notch at 0. Only a value of exactly 1 counts, so 0, 2 or a
                    // missing property all give false.
                    notch = SystemPropertiesUtils.clazz!!
                        .getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
                        .invoke(null, "ro.miui.notch", 0) as Int
                } catch (e: Exception) {
                    // Property unavailable, counts as no notch
                }
                notch == 1
            } else if ("706SH" == Build.MODEL) {
                true
            } else if (RomUtils.check("SAMSUNG")) {
                var hasNotch = false
                try {
                    val res = resources
                    // A resource id of 0 means the platform string is absent. A present but empty
                    // string also gives false, so only a non-empty value marks a cutout.
                    val resId = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
                    val spec = if (resId > 0) res.getString(resId) else null
                    hasNotch = spec != null && !TextUtils.isEmpty(spec)
                } catch (e: Exception) {
                    ARouter.logger.error(NotchUtils.TAG, "getFeature Exception")
                }
                hasNotch
            } else {
                false
            }
            // Reads back the value just stored, so both branches return the shared result.
            NotchState.hasNotch
        } else {
            NotchState.hasNotch
        }
    }

    /**
     * Per-instance values rather than constants. Both settings intents below use 3, so the result
     * arrives under 3 whichever screen opened.
     */
    val REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE: Int = 1
    val REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE_NEW: Int = 10
    val REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE_AGAIN: Int = 11
    val REQUEST_PERMISSION_SETTING: Int = 2
    val REQUEST_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION_SETTING: Int = 3


    /**
     * 获取逻辑处理类
     */
    abstract val viewModel: H

    /**
     * layout资源ID
     */
    abstract fun layoutResId(): Int

    /**
     * 绑定ViewModel
     */
    abstract fun viewModelId(): Int

    /**
     * Returns false if called before onCreate has run initHasCut, so read it from init or later.
     */
    open fun getIsHasCutout(): Boolean = hasCutout

    var toolbar: Toolbar? = null


    open fun initBinding() {
        // Must run before initToolbar, because the toolbar lookup searches this content view;
        // setVariable binds the view model under the id from viewModelId.
        binding = DataBindingUtil.setContentView(this, layoutResId())
        binding.lifecycleOwner = this
        binding.setVariable(viewModelId(), viewModel)
    }

    /**
     * 初始化Toolbar
     */
    @CallSuper
    open fun initToolbar(block: Toolbar.() -> Unit = {}) {
        // If the layout has no R.id.toolbar, nothing happens and toolbar stays null. block runs
        // before setSupportActionBar, so changes it makes are in place when the Toolbar becomes
        // the action bar.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationOnClickListener {
                onBackPressed()
            }
            block(this)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar = this
        }
    }

    /**
     * An override that skips super leaves the lateinit binding unset, and reading it then throws.
     */
    open fun initView() {
        initBinding()
        initToolbar()
    }

    open fun initData() {}

    open fun initObserver() {}

    open fun initListener() {}

    open fun init() {
        initView()
        initData()
        initObserver()
        initListener()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so routed fields are filled before restored
        // fragments or setup code read them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.TRANSPARENT

        mContext = this
        // Runs before init so getIsHasCutout returns the detected value during setup.
        initHasCut()

        // Passing true extends the callbacks to fragments nested in child fragment managers.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            BaseFragmentLifecycleCallbacks(TAG),
            true
        )

        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in initToolbar arrives as android.R.id.home and is treated as back;
        // returning true consumes the event.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun openManageALLFileSettingPage() {
        val settingIntent0 = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
        settingIntent0.data = Uri.parse("package:" + packageName)
        // Tries the per-app action with a package: URI first. If nothing resolves it, the general
        // all-files action is tried without data, and if that also fails to resolve, nothing
        // opens. runCatching discards any exception from the fallback launch.
        if (packageManager.resolveActivity(settingIntent0, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivityForResult(
                settingIntent0,
                REQUEST_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION_SETTING
            )
        } else {
            runCatching {
                val settingIntent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
                if (settingIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(
                        settingIntent,
                        REQUEST_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION_SETTING
                    )
                }
            }
        }
    }

    public override fun attachBaseContext(newBase: Context) {
        // The context returned by LanguageInAppManageUtil.setLocal, not newBase, becomes this
        // activity's base context.
        super.attachBaseContext(LanguageInAppManageUtil.setLocal(newBase))
    }
}
