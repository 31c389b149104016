/*
 * Loads one AdMob interstitial through a lazily created shared instance and shows it on demand.
 * initInterstitialAd requests the ad with the shared AdContext.context. Its load callback stores
 * the ad, sets isLoaded, attaches full-screen callbacks and reports each outcome as an analytics
 * event. showAd records the calling Activity in mContext, and the dismiss callback later hands
 * that Activity to DialogUtils to open the purchase dialog. A failed load hands control back to
 * ShareResultScreenAdHandle.initAd.
 */
package com.obsavel.lib_ad.shareresultinterstitialad;

import android.app.Activity;
import android.content.Context;

import com.obsavel.libgeneral.log.EnToolLog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obsavel.framework.common.utils.StatisticsAgent;
import com.obsavel.framework.common.utils.Tools;
import com.obsavel.lib_ad.adutils.DialogUtils;
import com.obsavel.lib_ad.config.AdContext;
import com.obsavel.lib_ad.handle.ShareResultScreenAdHandle;

public class AdmobShareResultInterstitialAd {

    private Context mContext;
    private InterstitialAd mInterstitialAd;
    private static final String TAG = "AdmobInterstitialAdForShareResult";
    /**
     * Creates the object on the first call and returns the same one afterwards, so every caller
     * shares the loaded ad and flags.
     */
    public static AdmobShareResultInterstitialAd getInstance() {
        if (sInstance == null) {
            sInstance = new AdmobShareResultInterstitialAd();
        }
        return sInstance;
    }

    private static AdmobShareResultInterstitialAd sInstance;

    /**
     * Set true on a successful load and false on load failure or dismissal; showing alone does not
     * clear it, so it stays true while the ad is on screen.
     */
    private boolean isLoaded = false;

    public String mPalcementId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Writes an error-level log line only when the APK is debuggable; nothing appears on screen.
     */
    private void showToast(boolean isSuccess){
        if (Tools.isApkDebuggable()){
            EnToolLog.e("AdMob完成插屏广告加载"+(isSuccess?"成功":"失败")+"--AdId= "+mPalcementId);
        }
    }

    /**
     * Initialize the Google Admob interstitial ad components.
     */
    public void initInterstitialAd() {
        // Without an application context no request is made, and the previous ad and flag are left
        // as they were.
        if (AdContext.context == null) return;

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(AdContext.context,mPalcementId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                setIsLoaded(false);
                showToast(false);
                // A failed load hands control back to the share-result ad handle.
                ShareResultScreenAdHandle.getInstance().initAd();
                mInterstitialAd = null;
                String message = "清理完成插屏广告加载失败";
                StatisticsAgent.INSTANCE.onFbEvent(message, null);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                setIsLoaded(true);
                mInterstitialAd = interstitialAd;
                // Callbacks are attached before any show, so click, show, failure and dismiss
                // events all get reported.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        StatisticsAgent.INSTANCE.onFbEvent("清理完成插屏广告点击", null);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        setIsLoaded(false);
                        String message = "清理完成插屏广告关闭";
                        StatisticsAgent.INSTANCE.onFbEvent(message, null);
                        // mContext is the Activity stored by the most recent showAd call.
                        DialogUtils.INSTANCE.togglePurchasesDialog(mContext,null,null,null,"share_result_interstitial",false,null);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        String message = "清理完成插屏广告展示失败";
                        StatisticsAgent.INSTANCE.onFbEvent(message, null);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropping the reference after a show means later showAd calls do nothing
                        // until another load succeeds.
                        mInterstitialAd = null;
                        String message = "清理完成插屏广告展示成功";
                        StatisticsAgent.INSTANCE.onFbEvent(message, null);
                    }
                });
                showToast(true);
                String message = "清理完成插屏广告加载成功";
                StatisticsAgent.INSTANCE.onFbEvent(message, null);
            }
        });
    }

    /**
     * Whether the interstitial ad is already loaded.
     *
     * @return whether the Google Admob interstitial ad has loaded.
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * Show the Google Admob interstitial ad.
     */
    public void showAd(Context context) {
        // show needs an Activity, so other contexts are ignored and mContext only ever holds an
        // Activity.
        if (!(context instanceof Activity)) return;
        mContext = context;
        // If no ad is loaded, the call returns silently with no event.
        if (mInterstitialAd!=null){
            mInterstitialAd.show((Activity) context);
        }
    }
}
