/*
 * Loads and shows the Google Mobile Ads interstitial for the clean-result placement, keeping at
 * most one ad in a lazily created singleton. initInterstitialAd requests an ad with
 * AdContext.context. On success it stores the ad, stamps an expiry from AdExpireUtils and attaches
 * paid-event and full-screen callbacks; on failure it hands the retry to
 * CleanResultScreenAdHandle.initAd. showAd passes the stored ad to the main thread only while it
 * is unexpired. The show callback clears the stored ad so it is never shown twice, and dismissal
 * or a failed show notifies the caller's listener and asks CleanResultScreenAdHandle to reload.
 */
package com.obsavel.lib_ad.cleanresultinterstitialad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obsavel.framework.common.utils.StatisticsAgent;
import com.obsavel.lib_ad.adutils.AdExpireUtils;
import com.obsavel.lib_ad.adutils.AdState;
import com.obsavel.lib_ad.config.AdContext;
import com.obsavel.lib_ad.handle.CleanResultScreenAdHandle;
import com.obsavel.lib_ad.listener.AdInterstitialListener;
import com.obsavel.lib_ad.paid.PaidEvent;

/**
 * Single instance holding at most one loaded clean-result interstitial. A failed load asks
 * CleanResultScreenAdHandle for another attempt (it caps them).
 */
public class AdmobCleanResultInterstitialAd {
    private static AdmobCleanResultInterstitialAd sInstance;
    public String mPalcementId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private InterstitialAd mInterstitialAd;
    private AdInterstitialListener mAdListener;
    private boolean isLoaded = false;
    private long expireTime = 0;

    public static AdmobCleanResultInterstitialAd getInstance() {
        if (sInstance == null) {
            sInstance = new AdmobCleanResultInterstitialAd();
        }
        return sInstance;
    }

    public void initInterstitialAd() {
        // Without a context no request is made and no retry is scheduled, so nothing loads until a
        // later call.
        if (AdContext.context == null) return;
        InterstitialAd.load(AdContext.context, mPalcementId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The expiry is set when the ad loads; showAd refuses the ad once
                // AdExpireUtils.isNotExpire(expireTime) turns false.
                expireTime = AdExpireUtils.resetExpireTime();
                isLoaded = true;
                mInterstitialAd = interstitialAd;
                // Each paid impression is reported with this placement id and an empty third
                // argument.
                interstitialAd.setOnPaidEventListener(adValue -> PaidEvent.INSTANCE.admobPaidEvent(adValue, mPalcementId, ""));
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Stays true from the moment the ad is on screen until
                        // onAdDismissedFullScreenContent clears it.
                        AdState.isShowInterstitialAd = true;
                        // Dropping the reference as soon as the ad is on screen makes a second
                        // showAd return false instead of showing the same ad again.
                        mInterstitialAd = null;
                        isLoaded = false;
                        StatisticsAgent.INSTANCE.onFbEvent("清理完成插屏广告展示成功", null);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdState.isShowInterstitialAd = false;
                        isLoaded = false;
                        if (mAdListener != null) {
                            mAdListener.adClose(true);
                            // The listener is cleared after one adClose, so a later dismissal
                            // cannot notify an earlier caller.
                            mAdListener = null;
                        }
                        // Once this ad is spent, CleanResultScreenAdHandle is asked for a fresh
                        // one.
                        CleanResultScreenAdHandle.getInstance().reloadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        mInterstitialAd = null;
                        // A failed show takes the dismissal path, so the caller still hears
                        // adClose(true), AdState is cleared and a reload is requested.
                        onAdDismissedFullScreenContent();
                    }
                });
                StatisticsAgent.INSTANCE.onFbEvent("清理完成插屏广告加载成功", null);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoaded = false;
                mInterstitialAd = null;
                // The decision to retry is left to CleanResultScreenAdHandle.initAd.
                CleanResultScreenAdHandle.getInstance().initAd();
                StatisticsAgent.INSTANCE.onFbEvent("清理完成插屏广告加载失败", null);
            }
        });
    }

    /**
     * Shows the loaded ad (on the main thread); the listener hears adClose(true) on dismissal. False: no ad was ready
     * (the listener is not called).
     */
    public boolean showAd(Activity activity, AdInterstitialListener listener) {
        // The check uses mInterstitialAd, not isLoaded. An expired ad stays stored but is refused
        // here, and the listener is not kept.
        if (mInterstitialAd == null || !isNotExpire() || activity.isFinishing()) return false;
        mAdListener = listener;
        // The ad is copied to a local so the posted task shows this ad even if the field is
        // cleared or replaced first.
        InterstitialAd ad = mInterstitialAd;
        // The show is only posted, so true means it was scheduled. It can still fail later and
        // then report adClose(true).
        new Handler(Looper.getMainLooper()).post(() -> ad.show(activity));
        return true;
    }

    /**
     * This flag ignores expiry; use isNotExpire for that.
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isNotExpire() {
        return AdExpireUtils.isNotExpire(expireTime);
    }
}
