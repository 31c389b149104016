/*
 * Wraps the AdManager and AdLoad calls that screens use: preloading placements, forwarding
 * lifecycle calls for a loaded ad, and showing a cached interstitial with the outcome reported
 * through a callback. It also offers a configuration check and a network probe. showInterstitialAd
 * calls preload after every attempt so the placement's cache can be refilled for the next show.
 * None of these functions keep state of their own.
 */
package com.obsavel.framework.common.ad

import android.util.Log
import com.sysalor.ad.AdLoad
import com.sysalor.ad.AdManager
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.NormalAdListener
import com.sysalor.ad.extensions.adExecutor
import com.obsavel.framework.common.vip.VipPlayTools
import com.obsavel.libgeneral.log.EnToolLog
import java.net.InetAddress

//预加载广告
fun preload(vararg placement: String) {
    // Super VIP users get no preload, and this also skips the refill step at the end of
    // showInterstitialAd.
    if (VipPlayTools.isSuperVip()) {
        return
    }
    // Hands the preload to adExecutor instead of running it on the caller's thread.
    adExecutor.submit(Runnable {
        AdManager.instance.preload(*placement)
    })
}

//销毁广告
fun destroyAd(adResult: AdResult.SuccessAdResult?) {
    AdLoad.destroy(adResult)
}

//恢复广告
fun resumeAd(adResult: AdResult.SuccessAdResult?) {
    AdLoad.resume(adResult)
}

//暂停广告
fun pauseAd(adResult: AdResult.SuccessAdResult?) {
    try {
        // A null result is skipped, and an exception from pausing is logged and swallowed;
        // destroyAd and resumeAd instead pass their argument straight to AdLoad.
        adResult?.let { AdLoad.pause(it) }
    } catch (e: Exception) {
        android.util.Log.w("AdExt", "pauseAd failed: ${e.message}")
    }
}

//显示插页广告
fun showInterstitialAd(placement: String, callback: ((success: Boolean) -> Unit)?) {
    // callback gets false when the placement is not configured or has no cached ad, and true only
    // from onAdClose after the ad was shown.
    if (AdManager.instance.isConfigured(placement)) {
        EnToolLog.b("Role", "showInterstitialAd->isConfigured")
        val cache = AdManager.instance.getCache(placement)
        if (cache == null){
            callback?.invoke(false)
        }else {
            //展示完自动发起预加载
            AdLoad.showInterstitialAd(
                null,
                cache,
                object : NormalAdListener() {
                    override fun onAdClose(adBean: AdBean) {
                        super.onAdClose(adBean)
                        callback?.invoke(true)
                    }
                },
            )
        }
    } else {
        EnToolLog.b("Role", "showInterstitialAd->isConfiguredNot")
        callback?.invoke(false)
    }
    // Reached on every branch, so a preload is queued even when nothing was shown.
    preload(placement)
}

// 验证广告是否链接成功
fun isAdLoadSuccess(adPlacementId: String): Boolean {
    // Checks only that the placement is configured, not that an ad is cached and ready.
    return AdManager.instance.isConfigured(adPlacementId)
}

// 验证是否Google是否可以访问
fun isGoogleReachable(): Boolean {
    return try {
        // Blocks the calling thread during the name lookup and for up to 1000 ms of probing; any
        // throwable, including a failed lookup, gives false.
        InetAddress.getByName("www.google.com").isReachable(1000)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        false
    }
}
