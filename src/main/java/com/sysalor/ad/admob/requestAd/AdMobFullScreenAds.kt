/*
 * Loads the app open, interstitial, rewarded and rewarded interstitial formats with each SDK's
 * static load call. On success, the SDK's ad object itself becomes adObject; on failure, the
 * LoadAdError's message is reported. Both go through onAdMobLoaded or onAdMobFailed, so the
 * listener hears the event before the result reaches back. Unlike the banner and native requests,
 * these keep no fields, so the listener is fixed when load is called.
 */
package com.sysalor.ad.admob.requestAd

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.sysalor.ad.ad.requestAd.RequestAd
import com.sysalor.ad.adbase.bean.AdBean
import com.sysalor.ad.adbase.interfaces.AdListener
import com.sysalor.ad.adbase.interfaces.AdLoadCallBackImpl

// The full-screen formats: the loaded AdMob ad object is the result's adObject, shown by AdMobLoader.

class AdmobSplash : RequestAd {
    /**
     * The app open ad is requested in portrait orientation.
     */
    override fun load(context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?) {
        AppOpenAd.load(context, bean.adId, AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) = onAdMobLoaded(bean, ad, back, listener)

                override fun onAdFailedToLoad(error: LoadAdError) = onAdMobFailed(bean, error, back, listener)
            })
    }
}

class AdMobInterstitial : RequestAd {
    /**
     * A new AdRequest is built for every load.
     */
    override fun load(context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?) {
        InterstitialAd.load(context, bean.adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = onAdMobLoaded(bean, ad, back, listener)

            override fun onAdFailedToLoad(error: LoadAdError) = onAdMobFailed(bean, error, back, listener)
        })
    }
}

class AdMobRewardedVideo : RequestAd {
    override fun load(context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?) {
        RewardedAd.load(context, bean.adId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) = onAdMobLoaded(bean, ad, back, listener)

            override fun onAdFailedToLoad(error: LoadAdError) = onAdMobFailed(bean, error, back, listener)
        })
    }
}

class AdmobRewardedInterstitial : RequestAd {
    override fun load(context: Context, bean: AdBean, back: AdLoadCallBackImpl, listener: AdListener?) {
        RewardedInterstitialAd.load(context, bean.adId, AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) = onAdMobLoaded(bean, ad, back, listener)

                override fun onAdFailedToLoad(error: LoadAdError) = onAdMobFailed(bean, error, back, listener)
            })
    }
}
