/*
 * Holds one AdMob interstitial for the home screen: it loads it, tracks whether it is loaded and
 * when it expires, and shows it on request. A load comes from initInterstitialAd, usually
 * scheduled by HomeInterstitialAdHandle. The load callback stores the ad, records the expiry time
 * and the mediation adapter name, and attaches the show callbacks. showAd records the show type,
 * keeps the caller's listener and posts the show to the main thread. When the adapter is the
 * Facebook one, it also opens a mask page and closes it after a delay through EventBus. The
 * dismiss and failure callbacks reset the shared flags, tell the listener and update daily show
 * counts in AdPref.
 */
package com.obsavel.lib_ad.homeinterstitialad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obsavel.framework.common.eventbusbean.MaskCloseBean;
import com.obsavel.framework.common.mmkv.AdPref;
import com.obsavel.framework.common.router.ARouterExtKt;
import com.obsavel.framework.common.utils.StatisticsAgent;
import com.obsavel.framework.common.utils.Tools;
import com.obsavel.framework.common.utils.UIBusyDrawingUtils;
import com.obsavel.lib_ad.adutils.AdExpireUtils;
import com.obsavel.lib_ad.adutils.AdState;
import com.obsavel.lib_ad.config.AdContext;
import com.obsavel.lib_ad.handle.AdHandle;
import com.obsavel.lib_ad.handle.HomeInterstitialAdHandle;
import com.obsavel.lib_ad.listener.AdInterstitialListener;
import com.obsavel.lib_ad.paid.PaidEvent;

import org.greenrobot.eventbus.EventBus;

import com.obsavel.libgeneral.log.EnToolLog;

public class AdmobInterstitialAdForHome {
    private final static String TAG = "AdmobInterstitialAdForHome";
    private static AdmobInterstitialAdForHome mFaceBookNativeAd;
    public String mPalcementId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private InterstitialAd mInterstitialAd;
    private AdInterstitialListener mAdListener;
    /**
     * Set true only in onAdLoaded. It is cleared on show, dismiss, failure to show, failure to
     * load, and when showAd finds no ad.
     */
    private boolean isLoaded = false;
    /**
     * Set from AdExpireUtils when a load succeeds; isNotExpire passes it back to AdExpireUtils to
     * check.
     */
    private long expireTime = 0;

    /**
     * Empty string means no adapter is known; isFaceBookAd then returns false.
     */
    private String mMediationAdapterClassName = "";

    public static AdmobInterstitialAdForHome getInstance() {
        if (mFaceBookNativeAd == null) {
            mFaceBookNativeAd = new AdmobInterstitialAdForHome();
        }
        return mFaceBookNativeAd;
    }

    private boolean isFaceBookAd() {
        if (TextUtils.isEmpty(mMediationAdapterClassName)) {
            return false;
        }
        // The comparison ignores case, so only this adapter class counts as Facebook for the mask
        // page and the FB analytics events.
        return mMediationAdapterClassName.equalsIgnoreCase("com.google.ads.mediation.facebook.FacebookMediationAdapter");
    }

    public void initInterstitialAd() {
        // Without an application context no load is requested, and isLoaded stays unchanged.
        if (AdContext.context == null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(AdContext.context, mPalcementId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                expireTime = AdExpireUtils.resetExpireTime();
                setIsLoaded(true);
                mInterstitialAd = interstitialAd;
                // The callbacks are attached before anything can show the ad, because showAd needs
                // mInterstitialAd, which is set on the line above.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clears the shared showing and UI-busy flags that
                        // onAdShowedFullScreenContent and showAd set.
                        AdState.isShowInterstitialAd = false;
                        UIBusyDrawingUtils.isUIDrawNotBusy = true;
                        if (mAdListener != null) {
                            mAdListener.adClose(true);
                            // The listener is dropped after one close, so a later dismiss cannot
                            // notify the same caller twice.
                            mAdListener = null;
                        }
                        setIsLoaded(false);
                        setmMediationAdapterClassName("");
                        StatisticsAgent.INSTANCE.onFbEvent("首页插屏广告关闭", null);
                        AdHandle.INSTANCE.updateAd("home_interstitial");
                        // Counting runs only when the stored last-show date is not today.
                        if (!DateUtils.isToday(AdPref.getNoAdsLastShowDate())) {
                            // Trace: if the no-ads flag is set and the last show was more than
                            // seven days ago, the flag is cleared and the count restarts from 0.
                            if (AdPref.getNoAdsRemain() && AdPref.getNoAdsLastShowDate() < (System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * 7)) {
                                AdPref.setNoAdsRemain(false);
                                AdPref.setCountInterstitialShowed(0);
                            }
                            // The count cycles from 1 to 5; for example, a stored 5 is reset to 0
                            // and then written as 1 below.
                            if (AdPref.getCountInterstitialShowed() >= 5) {
                                AdPref.setCountInterstitialShowed(0);
                            }
                            AdPref.setCountInterstitialShowed(AdPref.getCountInterstitialShowed() + 1);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        AdState.isShowInterstitialAd = false;
                        UIBusyDrawingUtils.isUIDrawNotBusy = true;
                        if (isFaceBookAd()) {
                            StatisticsAgent.INSTANCE.onFbEvent("首页插屏FB展示失败", null);
                        }
                        StatisticsAgent.INSTANCE.onFbEvent("首页插屏广告展示失败", null);
                        setIsLoaded(false);
                        setmMediationAdapterClassName("");
                        // Falls through to the dismiss handler so the listener still gets
                        // adClose(true) and the counts update; an exception from it is only
                        // printed.
                        try {
                            onAdDismissedFullScreenContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AdState.isShowInterstitialAd = true;
                        if (isFaceBookAd()) {
                            StatisticsAgent.INSTANCE.onFbEvent("首页插屏FB展示成功", null);
                        }
                        StatisticsAgent.INSTANCE.onFbEvent("首页插屏广告展示成功", null);
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        // Cleared at show time, so isAdSuccess reports false while the ad is on
                        // screen.
                        setIsLoaded(false);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (isFaceBookAd()) {
                            StatisticsAgent.INSTANCE.onFbEvent("首页插屏FB点击", null);
                        }
                        // Clearing the adapter name here means the FB-specific events stop after a
                        // click.
                        setmMediationAdapterClassName("");
                        StatisticsAgent.INSTANCE.onFbEvent("首页插屏广告点击", null);
                    }
                });
                showToast(true);
                StatisticsAgent.INSTANCE.onFbEvent("首页插屏广告加载成功", null);
                // The adapter name is read after the callbacks are attached, so isFaceBookAd only
                // sees it once this line has run.
                if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                    setmMediationAdapterClassName(interstitialAd.getResponseInfo().getMediationAdapterClassName());
                }
                interstitialAd.setOnPaidEventListener(adValue -> {
                    // The adapter name is read each time a paid event fires, not captured at load
                    // time.
                    PaidEvent.INSTANCE.admobPaidEvent(adValue, mPalcementId, getmMediationAdapterClassName());
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                setIsLoaded(false);
                setmMediationAdapterClassName("");
                showToast(false);
                // Asks the handle for a retry; the handle's counter stops it after three attempts
                // per reset.
                HomeInterstitialAdHandle.getInstance().initAd();
                mInterstitialAd = null;
                StatisticsAgent.INSTANCE.onFbEvent("首页插屏广告加载失败", null);
            }
        });
    }

    private void showToast(boolean success) {
        if (Tools.isApkDebuggable()) {
            EnToolLog.e("AdMob首页插屏广告加载" + (success ? "成功" : "失败") + "--AdId= " + mPalcementId);
        }
    }


    /**
     * 展示相关广告
     *
     * @param type 0:功能插屏广告  1:tab插屏广告  2:清理完成返回首页广告  3:功能停止返回首页广告  4:完美状态功能点击广告  5:清理完成广告
     */
    public void showAd(Context context, AdInterstitialListener listener, int type) {
        // Both early exits answer adClose(false) when a listener is given.
        if (!(context instanceof Activity) || mInterstitialAd == null) {
            // The loaded flag is cleared only when no ad object exists; a non-Activity context
            // leaves it as it is.
            if (mInterstitialAd == null) setIsLoaded(false);
            if (listener != null) listener.adClose(false);
            return;
        }
        // Marks the UI as busy until a dismiss or a failure to show resets it.
        UIBusyDrawingUtils.isUIDrawNotBusy = false;

        // Each type from 0 to 5 increments its own control object's counter; any other value
        // increments none.
        if (type == 0) {
            HomeAdControl.INSTANCE.addOpenHomeInterTimes();
        } else if (type == 1) {
            HomeTabAdControl.INSTANCE.addHomeInterAdOpenTimes();
        } else if (type == 2) {
            CleanResultBackHomeAdControl.INSTANCE.addHomeInterAdOpenTimes();
        } else if (type == 3) {
            FunctionStopBackHomeAdControl.INSTANCE.addHomeInterAdOpenTimes();
        } else if (type == 4) {
            FunctionPerfectStateClickAdControl.INSTANCE.addHomeInterAdOpenTimes();
        } else if (type == 5) {
            CleanResultAdControl.INSTANCE.addHomeInterAdOpenTimes();
        }
        // Stored for the dismiss callback, which calls adClose(true) and then clears it.
        mAdListener = listener;
        if (isFaceBookAd()) {
            // FB 广告显示遮罩页，4 秒后关闭遮罩
            new Handler(Looper.getMainLooper()).post(() -> showInterstitialWithMask(context));
            // Sends the mask close event 4000 ms later, whether or not the ad was shown by then.
            new Handler(Looper.getMainLooper()).postDelayed(AdmobInterstitialAdForHome::sendMaskCloseEvent, 4000);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showInterstitialOnly(context));
        }
    }

    private void showInterstitialOnly(Context context) {
        // Checked again because the posted runnable runs later, when the ad may have been cleared
        // or the activity may be finishing.
        if (mInterstitialAd != null && context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                mInterstitialAd.show((Activity) context);
            }
        }
    }

    private void dismissDialog() {

    }

    private void showInterstitialWithMask(Context context) {
        if (mInterstitialAd != null && context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                mInterstitialAd.show(activity);
                // The mask page is opened right after the ad's show call, and only on this
                // Facebook path.
                ARouterExtKt.routeTo(activity, "/ad/mask_page", postcard -> null, () -> null);
            }
        }
    }

    private String getmMediationAdapterClassName() {
        return mMediationAdapterClassName;
    }

    private void setmMediationAdapterClassName(String mMediationAdapterClassName) {
        this.mMediationAdapterClassName = mMediationAdapterClassName;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isNotExpire() {
        // Only meaningful after a successful load, since expireTime starts at 0 and changes only
        // in onAdLoaded.
        return AdExpireUtils.isNotExpire(expireTime);
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * Static so it can be posted as a method reference; a subscriber for MaskCloseBean is expected
     * to close the mask page.
     */
    private static void sendMaskCloseEvent() {
        // 关闭遮罩
        EventBus.getDefault().post(new MaskCloseBean());
    }
}
