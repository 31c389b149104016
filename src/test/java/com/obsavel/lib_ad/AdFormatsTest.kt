package com.obsavel.lib_ad

import android.os.Looper
import com.obsavel.framework.common.eventbusbean.OlympicRewardedBean
import com.obsavel.framework.common.eventbusbean.SplashLanguageNativeAdBean
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.inshow.home.ui.home.HomeActivity
import com.obsavel.lib_ad.banner.AdmobExitBannerHigh
import com.obsavel.lib_ad.banner.AdmobPickerBanner
import com.obsavel.lib_ad.nativead.AdMobForLanguageNativeAd
import com.obsavel.lib_ad.nativead.ExitNativeAd
import com.obsavel.lib_ad.proprivilege.AdmobInterstitialVideo
import com.obsavel.lib_ad.rewardad.AdmobMediationOlympicRewardedAd
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Banner, native and rewarded ads when the network has no fill (home has set the ad context). */
@RunWith(RobolectricTestRunner::class)
class AdFormatsTest {
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    private fun events() = ShadowLog.getLogsForTag("StatisticsAgent").map { it.msg }

    class Beans {
        val states = mutableListOf<Boolean>()

        @Subscribe
        fun on(bean: OlympicRewardedBean) {
            states += bean.isAdState
        }
    }

    @Test
    fun bannerAndNativeWithoutFillEndInFailureAndKeepNothing() {
        home()
        AdmobPickerBanner.getInstance().load()
        AdmobExitBannerHigh.getInstance().load()
        AdMobForLanguageNativeAd.instance.onLoadAd()
        ExitNativeAd.instance.onLoadAd()
        idle()
        assertTrue(listOf("片段选择横幅加载失败", "退出应用原生加载失败").all { e -> events().any { it.startsWith(e) } })
        assertNull(AdmobPickerBanner.getInstance().bannerView)
        assertFalse(AdmobExitBannerHigh.getInstance().isLoaded)
        assertNull(ExitNativeAd.instance.getNativeAd())
        assertFalse(AdMobForLanguageNativeAd.instance.isLoaded())
        // The language screen is told only of a loaded ad.
        assertNull(EventBus.getDefault().getStickyEvent(SplashLanguageNativeAdBean::class.java))
        AdmobPickerBanner.getInstance().destroy()
    }

    @Test
    fun rewardedWithoutFillReportsNotReadyRetriesBoundedAndUnlocksNothing() {
        val home = home()
        val beans = Beans()
        EventBus.getDefault().register(beans)
        AdmobMediationOlympicRewardedAd.instance.showAdmobVideoAd(home)
        AdmobInterstitialVideo.getInstance().onLoadAd()
        idle()
        EventBus.getDefault().unregister(beans)
        assertEquals(listOf(false), beans.states)
        assertFalse(AdmobMediationOlympicRewardedAd.instance.isLoaded)
        // The first failure and two retries, then the handle stops.
        assertEquals(3, events().count { it == "普通激励加载失败" })
        AdmobInterstitialVideo.getInstance().showAdmobInterstitialForVIPAd(home, "photocompress")
        assertEquals(false, AdPref.getAdUnlockProPrivilege("photocompress"))
    }
}
