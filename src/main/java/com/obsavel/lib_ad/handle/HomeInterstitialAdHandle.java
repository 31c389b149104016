/*
 * Defers loading of the home interstitial ad until the main thread is idle, and limits load
 * attempts with a counter that reloadAd sets back to zero. The home ad's load-failure callback
 * calls initAd again, so failed loads retry through this class until the cap stops them. The
 * status checks ask the ad singleton whether it is loaded and not expired.
 */
package com.obsavel.lib_ad.handle;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.obsavel.framework.common.utils.StatisticsAgent;
import com.obsavel.lib_ad.homeinterstitialad.AdmobInterstitialAdForHome;

public class HomeInterstitialAdHandle {

    private final String TAG = "HomeInterstitialAdHandle";

    private int mAdListIndex = 0;

    private static HomeInterstitialAdHandle mMaterialStoreAdHandle;

    private HomeInterstitialAdHandle() {

    }

    public static HomeInterstitialAdHandle getInstance() {
        if (mMaterialStoreAdHandle == null) {
            mMaterialStoreAdHandle = new HomeInterstitialAdHandle();
        }
        return mMaterialStoreAdHandle;
    }

    /**
     * 加载相关广告
     */
    public void initAd() {
        // Trace after reloadAd: the first load sets the counter to 1, a failure retries and sets
        // it to 2, another sets it to 3, and the next failure returns here, giving three attempts
        // per reset.
        if (getAdListIndex() >= 3) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, so this adds the one-shot handler to the main queue.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        AdmobInterstitialAdForHome.getInstance().initInterstitialAd();
                        // The counter advances when the load actually starts, not when initAd is
                        // called.
                        setAdListIndex(getAdListIndex() + 1);
                        StatisticsAgent.INSTANCE.onFbEvent("首页插屏广告开始加载", null);
                        return false;
                    }
                });

            }
        });
    }

    /**
     * 强制重新加载广告
     */
    public void reloadAd() {
        setAdListIndex(0);
        initAd();
    }

    public int getAdListIndex() {
        return mAdListIndex;
    }

    public boolean isAdSuccess() {
        return AdmobInterstitialAdForHome.getInstance().isLoaded();
    }

    public boolean isAdSuccessAndNotExpired() {
        return AdmobInterstitialAdForHome.getInstance().isLoaded() && AdmobInterstitialAdForHome.getInstance().isNotExpire();
    }

    public void setAdListIndex(int mAdListIndex) {
        this.mAdListIndex = mAdListIndex;
    }
}
