/*
 * Keeps one shared instance that loads a Google Mobile Ads interstitial for the back-home slot and
 * holds it until it is shown. It reports load, show, click and failure events to StatisticsAgent.
 * showAd saves the Activity, shows a loading dialog and posts a message; 500 ms later the handler
 * closes the dialog and shows the ad. When the ad is closed, BackHomeAdHandle.reloadAd starts a
 * fresh load and the purchases dialog opens. A failed load calls BackHomeAdHandle.initAd, which
 * stops retrying after three attempts.
 */
package com.obsavel.lib_ad.backhomeinterstitialad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obsavel.libgeneral.log.EnToolLog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obsavel.framework.common.utils.StatisticsAgent;
import com.obsavel.framework.common.utils.Tools;
import com.obsavel.lib_ad.R;
import com.obsavel.lib_ad.adutils.DialogUtils;
import com.obsavel.lib_ad.config.AdContext;
import com.obsavel.lib_ad.handle.BackHomeAdHandle;

/**
 * 保存的广告数据 全局  保存起来方便在同一个会话session中使用
 */
public class BackHomeInterstitialAd {
    private static final String TAG = "AdmobInterstitialAdForBackHome";


    private static BackHomeInterstitialAd mFaceBookNativeAd;
    public AdView adView;
    /**
     * Set true on load and false on a failed load or on dismissal, so it stays true while the ad
     * is on screen even though mInterstitialAd is already cleared.
     */
    private boolean isLoaded = false;
    private ProgressDialog pd;
    /**
     * Activity from the most recent showAd call, used by both the delayed show and the purchases
     * dialog.
     */
    private Context mContext;

    /**
     * Non-null only between a successful load and the moment the ad appears; showAd and the
     * handler do nothing without it.
     */
    private InterstitialAd mInterstitialAd;

    //Google 返回主页插屏广告id
    public String mPalcementId = "ca-app-pub-0000000000000000/0000000000";


    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static BackHomeInterstitialAd getInstance() {
        if (mFaceBookNativeAd == null) {
            mFaceBookNativeAd = new BackHomeInterstitialAd();
        }
        return mFaceBookNativeAd;
    }

    /**
     * Only writes a log line with the ad unit id, and only when the app is debuggable.
     */
    private void showToast(boolean loadSuccess) {
        if (Tools.isApkDebuggable()) {
            EnToolLog.e("AdMob返回主界面广告加载" + (loadSuccess ? "成功" : "失败") + "--AdId= " + mPalcementId);
        }
    }

    /**
     * 获取下一个广告对象
     */
    public AdView getNextBannerAd() {
        if (adView != null) {
            return adView;
        } else {
            return null;
        }
    }

    /**
     * 初始化广告
     */
    public void initInterstitialAd() {
        // Without the application context in AdContext the load is skipped and no retry is
        // scheduled.
        if (AdContext.context==null){
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(AdContext.context, mPalcementId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                setIsLoaded(true);
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        StatisticsAgent.INSTANCE.onFbEvent("返回插屏广告点击", null);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the reference as soon as the ad appears makes each loaded ad
                        // single-use, so a second showAd does nothing until a new load finishes.
                        mInterstitialAd = null;
                        StatisticsAgent.INSTANCE.onFbEvent("返回插屏广告展示成功", null);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Closing the ad resets the retry counter and starts the next load.
                        // Pending handler messages are removed so a late message cannot try to
                        // show again.
                        BackHomeAdHandle.getInstance().reloadAd();
                        setIsLoaded(false);
                        if (handler!=null){
                            handler.removeCallbacksAndMessages(null);
                        }
                        //广告关闭后弹出内购弹窗
                        DialogUtils.INSTANCE.togglePurchasesDialog(mContext,null,null,null, "back_home_interstitial",false,null);
                    }
                });
                showToast(true);
                StatisticsAgent.INSTANCE.onFbEvent("返回插屏广告加载成功", null);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                setIsLoaded(false);
                showToast(false);
                // Retries through initAd, which counts attempts. After three failures no more
                // loads start until reloadAd resets the count.
                BackHomeAdHandle.getInstance().initAd();
                mInterstitialAd = null;
                StatisticsAgent.INSTANCE.onFbEvent("返回插屏广告加载失败", null);
            }
        });
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    /**
     * Runs on the main looper, so it can dismiss the dialog and show the ad from the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 处理消息
            if (pd != null && pd.isShowing()) {
                // dismiss can throw if the window has already gone away; the error is ignored so
                // the show still goes ahead.
                try {
                    pd.dismiss();
                } catch (Exception e) {
                }
            }
            if (mContext != null && mContext instanceof Activity) {
                // The ad is checked again here because it may have been shown or cleared during
                // the 500 ms delay.
                if (mInterstitialAd!=null){
                    mInterstitialAd.show((Activity) mContext);
                }
            }
        }
    };


    /**
     * 展示广告
     */
    public void showAd(Context context) {
        // A context that is not an Activity is ignored and leaves mContext unchanged.
        if (context instanceof Activity) {
            mContext = context;
        } else {
            return;
        }
        if (mInterstitialAd!=null){
            // The dialog is shown first; the message sent after it closes the dialog and then
            // shows the ad.
            pd = ProgressDialog.show(context, "", context.getString(R.string.loading));//弹出加载框
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, 500);
            }
            // The showing is counted when it is scheduled, not when the ad actually appears.
            BackHomeAdControl.INSTANCE.addOpenBackHomeInterTimes();
        }
    }
}
