/*
 * Starts back-home interstitial loads when the main thread is idle, allowing at most three
 * attempts in a row. initAd checks the attempt cap and BackHomeAdControl.isShowBackHomeInter. It
 * then posts to the main looper an idle handler that starts one load and raises the counter.
 * BackHomeInterstitialAd calls initAd after each failed load and reloadAd after the ad is closed;
 * reloadAd sets the counter back to 0 first.
 */
package com.obsavel.lib_ad.handle;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.obsavel.framework.common.utils.StatisticsAgent;
import com.obsavel.lib_ad.backhomeinterstitialad.BackHomeAdControl;
import com.obsavel.lib_ad.backhomeinterstitialad.BackHomeInterstitialAd;

/**
 * 返回主页插屏广告请求控制
 * 连续请求最多3次，重新加载时重置计数
 */

public class BackHomeAdHandle {
    private static BackHomeAdHandle mMaterialStoreAdHandle;
    private final String TAG = "ShareResultScreenAdHandle";
    /**
     * Number of loads started since the last reset; after three failed loads it is 3 and initAd
     * returns at once.
     */
    private int mAdListIndex = 0;

    private BackHomeAdHandle() {
    }

    public static BackHomeAdHandle getInstance() {
        if (mMaterialStoreAdHandle == null) {
            mMaterialStoreAdHandle = new BackHomeAdHandle();
        }
        return mMaterialStoreAdHandle;
    }

    public int getAdListIndex() {
        return mAdListIndex;
    }

    public void setAdListIndex(int adListIndex) {
        this.mAdListIndex = adListIndex;
    }

    public void initAd() {
        // The attempt cap is checked before the daily show limit.
        if (getAdListIndex() >= 3) {
            return;
        }

        if (!BackHomeAdControl.INSTANCE.isShowBackHomeInter()) {
            return;
        }

        //在消息队列空闲的时候加载下一个广告
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        //在消息队列空闲时执行的操作
                        //初始化广告
                        BackHomeInterstitialAd.getInstance().initInterstitialAd();
                        // The counter goes up when a load starts, not when it finishes, so two
                        // initAd calls before the queue goes idle count as two attempts.
                        setAdListIndex(getAdListIndex() + 1);
                        StatisticsAgent.INSTANCE.onFbEvent("返回插屏广告开始加载", null);
                        //返回 false，执行一次后移除该空闲处理程序
                        return false;
                    }
                });
            }
        });
    }


    public boolean isAdSuccess() {
        return BackHomeInterstitialAd.getInstance().isLoaded();
    }


    /**
     * Setting the counter to 0 first allows three new attempts, even after the cap was reached.
     */
    public void reloadAd() {
        setAdListIndex(0);
        initAd();
    }
}
