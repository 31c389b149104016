/*
 * Runs the launch in a fixed order. UMP.check resolves consent, and its callback may start the ad
 * load and then runs the progress animation. The animation's end calls showSplashAd, and the ad's
 * close callback routes onward and finishes. Everything after consent sits inside that callback,
 * so nothing moves until UMP answers.
 */
package com.obsavel.inshow.startpage.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.activity.viewModels
import app.animation.ProgressAnimationListener
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.mmkv.UserPref
import com.obsavel.framework.common.router.UnifiedDeepLinkRouter
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.core.BR
import com.obsavel.inshow.databinding.ActivitySplashBinding
import com.obsavel.inshow.settings.data.source.ISettingsRepository
import com.obsavel.lib_ad.listener.AdInterstitialListener
import com.obsavel.lib_ad.splashad.AdMobSplash
import com.obsavel.lib_ad.splashad.SplashAdControl
import com.obsavel.lib_ad.splashad.SplashAdsUtils
import com.obsavel.lib_ad.ump.UMP
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher: asks for ad consent, gives the splash ad the length of the progress animation to
 * load, shows it if it came, then opens the deep link or widget tap of the launching intent, or the
 * first-run guide on the first launch, or home.
 */
@AndroidEntryPoint
@Route(path = "/mainpage//splashpage")
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, MainViewModel>() {

    /**
     * Filled by Hilt_SplashActivity.inject during onCreate, before initData can run.
     */
    @Inject
    lateinit var settingsRepository: ISettingsRepository

    override val viewModel: MainViewModel by viewModels()

    override fun layoutResId(): Int = R.layout.activity_splash

    override fun viewModelId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        UMP.check(lifecycleScope, this) { agreed ->
            if (agreed && SplashAdControl.isShowSplashAd()) {
                // Without consent, or with splash ads switched off, no load starts, but the
                // animation and routing still run.
                AdMobSplash.onLoadAd(0)
            }
            ValueAnimator.ofFloat(0f, 100f).apply {
                duration = SPLASH_DURATION_MS
                // The listener gets each frame's value, from 0 to 100, across SPLASH_DURATION_MS.
                addUpdateListener(ProgressAnimationListener(this@SplashActivity, 1))
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = showSplashAd()
                })
                start()
            }
        }
    }

    private fun showSplashAd() {
        // An activity that is already finishing shows no ad and never routes.
        if (isFinishing) return
        SplashAdsUtils.showAds(this, object : AdInterstitialListener {
            // goNext is reached only through adClose, so leaving the splash depends on
            // SplashAdsUtils calling it even when it has no ad to show.
            override fun adClose(fullScreen: Boolean) = goNext()
            override fun adShowing() {}
        })
    }

    private fun goNext() {
        // A deep link or widget tap in the intent is routed first; the guide or home opens only
        // when the router reports false.
        if (!UnifiedDeepLinkRouter.routeUnifiedIntent(this, intent)) {
            // Shortcut extras travel on to the next screen.
            routeTo(if (UserPref.getAppFirstRun) "/mainpage/guideStart" else "/home/homepage") {
                with(intent.extras)
            }
        }
        // Finishing in both branches means back from the next screen never returns here.
        finish()
    }

    // The splash stays for the progress animation whatever happens to the ad.
    override fun onBackPressed() {}

    companion object {
        private const val SPLASH_DURATION_MS = 3000L
    }
}
