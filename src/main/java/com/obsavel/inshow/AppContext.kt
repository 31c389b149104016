/*
 * Startup is one chain: Hilt_AppContext.onCreate injects the application, BaseApplication.onCreate
 * follows, and only then does the body here configure each library in order. initRouter registers
 * the route tables by reflection before it calls ARouter.init. The package-added receiver and the
 * ad objects are tied to the application context, and nothing here releases them, so they last as
 * long as the process.
 */
package com.obsavel.inshow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Configuration
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.lornelio.ads.internal.core.GlobalConfig
import com.lornelio.ads.loader.NativeAdController
import com.obsavel.framework.common.utils.EnjoyStatisticsUtils
import com.obsavel.framework.common.utils.MyMmkv
import com.obsavel.lib_ad.config.AdContext
import com.obsavel.lib_ad.splashad.AppOpenManager
import com.obsavel.lib_ad.splashad.SplashAdWrapper
import com.obsavel.libenjoypay.EnjoyPay
import com.obsavel.libenjoypay.billing.EnjoyBilling
import com.obsavel.libenjoypay.data.EnjoyPayConfig
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: sets up, before any screen runs, the stores, the router, payments, statistics
 * and the ad layer. WorkManager is initialised on first use with the configuration given here.
 */
@HiltAndroidApp
class AppContext : Hilt_AppContext(), Configuration.Provider {

    override fun onCreate() {
        // This call must stay first, because through Hilt_AppContext it injects the application
        // before any line below runs.
        super.onCreate()
        MyMmkv.init(this)
        initRouter()
        EnjoyPay.init(this, EnjoyPayConfig())
        EnjoyBilling.init(this)
        EnjoyStatisticsUtils.getInstance().init(this, null, true)
        // The global ad context is set before AppOpenManager and SplashAdWrapper are constructed
        // on the next lines.
        AdContext.setGlobalContext(this)
        // adsinter: foreground tracking, and the app-open ad on a return to the app
        AppOpenManager(this)
        SplashAdWrapper(this)
        // xpromo: the cross-promotion SDK's context and app id; events left by the last run are sent,
        // and the install of a clicked app is reported at once (with the click)
        GlobalConfig.context = this
        GlobalConfig.appId = packageName
        NativeAdController().initReportAdsData()
        // The filter needs the package data scheme because ACTION_PACKAGE_ADDED broadcasts carry a
        // package: URI as their data, and without the scheme the filter would not match them. Each
        // delivery hands the intent to a new NativeAdController.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) =
                NativeAdController().recordAdsInstallEvent(context, intent)
        }, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") })
    }

    /**
     * ARouter finds route tables by scanning the dex files, which only works on a device; the
     * tables are handed to it the way its registration plugin does (LogisticsCenter.register), its
     * own service tables first, before init builds the interceptor service.
     */
    private fun initRouter() {
        // register is a private static method, so it is made accessible and invoked with a null
        // receiver. If the method is renamed, getDeclaredMethod throws NoSuchMethodException and
        // onCreate fails.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Root\$\$appwidget",
                "Root\$\$module_datarecovery", "Root\$\$module_galleryclean", "Root\$\$moudule_privatealbum", "Root\$\$settings")) {
            // Each name is appended to the routes prefix: for example, Root$$app becomes
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app. A module whose table is not
            // in the list above is not registered by this loop.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$name")
        }
        ARouter.init(this)
    }

    /** Storage permission granted: the device is registered with the statistics service. */
    override fun initAfterCheckPermit() {
        EnjoyStatisticsUtils.getInstance().appStartReportActiveAndRegisterDevice()
    }

    /**
     * No custom worker factory or executor is set, so WorkManager uses its defaults.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
