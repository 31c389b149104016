/*
 * Schedules loading of the clean-result interstitial ad on the main thread, waiting until that
 * thread goes idle, and caps how many loads start. initAd checks a counter, posts to the main
 * looper and registers a one-shot idle handler there; that handler starts the load and increments
 * the counter. reloadAd sets the counter to zero first, so a new round of loads can begin. The two
 * status checks only read the loaded and expiry state of the ad singleton.
 */
package com.obsavel.lib_ad.handle;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.obsavel.framework.common.utils.StatisticsAgent;
import com.obsavel.lib_ad.cleanresultinterstitialad.AdmobCleanResultInterstitialAd;

public class CleanResultScreenAdHandle {

    private final String TAG = "CleanResultScreenAdHandle";

    /**
     * Counts loads started since the last reset; initAd starts no more once it reaches 3.
     */
    private int mAdListIndex = 0;

    private static CleanResultScreenAdHandle mMaterialStoreAdHandle;

    private CleanResultScreenAdHandle() {

    }

    public static CleanResultScreenAdHandle getInstance() {
        if (mMaterialStoreAdHandle == null) {
            mMaterialStoreAdHandle = new CleanResultScreenAdHandle();
        }
        return mMaterialStoreAdHandle;
    }

    /**
     * 加载相关广告
     */
    public void initAd() {
        // At 3 or more, three loads have already started since the last reset, so nothing is
        // scheduled until reloadAd runs.
        if (getAdListIndex() >= 3) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The idle handler is added from inside the posted runnable, so Looper.myQueue()
                // is the main thread's queue.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        AdmobCleanResultInterstitialAd.getInstance().initInterstitialAd();
                        setAdListIndex(getAdListIndex() + 1);
                        StatisticsAgent.INSTANCE.onFbEvent("清理完成插屏广告开始加载", null);
                        // Returning false removes the handler after one run, so each scheduled
                        // call starts a single load.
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
        return AdmobCleanResultInterstitialAd.getInstance().isLoaded();
    }

    public boolean isAdSuccessAndNotExpired() {
        return AdmobCleanResultInterstitialAd.getInstance().isLoaded() && AdmobCleanResultInterstitialAd.getInstance().isNotExpire();
    }

    public void setAdListIndex(int mAdListIndex) {
        this.mAdListIndex = mAdListIndex;
    }
}
